package com.zenvevan.mysdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.RelativeLayout;

import com.zenvevan.adserver.AdServer;
import com.zenvevan.device.Device;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The SDK's own activity started against the ad server stand-in, with its downloads done; what an
 * earlier run in this JVM left in the SDK's static lists and image folder is cleared first.
 */
class SdkRun {

	final AdServer server;
	private final String setting;
	ActivityController<MainActivity> controller;
	MainActivity activity;
	Intent splash;

	SdkRun() throws Exception {
		// The static lists outlive a test in one JVM; leftovers would throw off the size checks in
		// start.
		SDK.fullImage.clear();
		SDK.halfImageV.clear();
		SDK.halfImageH.clear();
		SDK.bannerImage.clear();
		SDK.moreiconImage.clear();
		File[] images = new File(SDK.IMAGE_DIR).listFiles();
		if (images != null) {
			for (File image : images) image.delete();
		}
		server = new AdServer();
		// Kept so stop can put it back.
		setting = System.getProperty("mysdk.json_url");
		System.setProperty("mysdk.json_url", server.url());
	}

	/** Starts the activity and waits until every ad list is filled and the splash is started. */
	SdkRun start() throws Exception {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		if (!Device.waitFor(20000, () -> {
			// getNextStartedActivity consumes the intent, so the first one seen is kept.
			if (splash == null) splash = shadowOf(activity).getNextStartedActivity();
			// Four full, half and banner ads and two more-games entries mean the downloads are
			// complete.
			return splash != null && SDK.fullImage.size() == 4 && SDK.halfImageV.size() == 4
					&& SDK.bannerImage.size() == 4 && SDK.moreiconImage.size() == 2;
		})) {
			throw new AssertionError("the ads were not downloaded");
		}
		return this;
	}

	/** Waits until the latest dialog is one of that class and showing, and hands it back. */
	static <T extends Dialog> T shown(Class<T> type) throws Exception {
		if (!Device.waitFor(3000, () -> type.isInstance(ShadowDialog.getLatestDialog())
				&& ShadowDialog.getLatestDialog().isShowing())) {
			throw new AssertionError("no " + type.getSimpleName() + " showing");
		}
		return type.cast(ShadowDialog.getLatestDialog());
	}

	RelativeLayout ads() {
		return activity.adLayout;
	}

	void stop() {
		// controller is null when start never ran.
		if (controller != null) controller.pause().stop().destroy();
		System.setProperty("mysdk.json_url", setting);
		server.stop();
	}
}
