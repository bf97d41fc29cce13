package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Umeng analytics (the versions served lack updateOnlineConfig): it keeps, in order,
 * the events it is told, and sends nothing anywhere.
 */
public class MobclickAgent {

	public static final List<String> events = Collections.synchronizedList(new ArrayList<String>());

	public static void updateOnlineConfig(Context context) {
	}

	public static void setSessionContinueMillis(long millis) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onEvent(Context context, String eventId) {
		events.add(eventId);
	}

	public static void onKillProcess(Context context) {
	}
}
