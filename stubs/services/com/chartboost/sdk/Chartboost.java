package com.chartboost.sdk;

import android.app.Activity;

/**
 * Stand-in for the Chartboost ad SDK, which cannot be had here: it keeps the app id it was started
 * with, and an interstitial it is asked for has no ad to show.
 */
public class Chartboost {

	public static String appId;

	public static void startWithAppId(Activity activity, String id, String signature) {
		appId = id;
	}

	public static void onCreate(Activity activity) {
	}

	public static void onStart(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void showInterstitial(String location) {
	}
}
