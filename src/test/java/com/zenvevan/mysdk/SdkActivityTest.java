/*
 * Starts MainActivity through SdkRun, which fills the SDK's ad lists, and stops it in finally even
 * when a check fails. The first test clicks the activity's buttons by their text and checks which
 * dialog shows and what sits in the ad layout. The second builds device info JSON from shadowed
 * Wi-Fi and telephony services.
 */
package com.zenvevan.mysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.zenvevan.mysdk.SdkRun.shown;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.gms.ads.AdView;
import com.zenvevan.device.Device;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's own activity, its buttons, BACK and device info. */
@RunWith(RobolectricTestRunner.class)
public class SdkActivityTest {

	private static Button button(ViewGroup root, String text) {
		// Only direct children of root are searched; a missing button fails the test.
		for (int i = 0; i < root.getChildCount(); i++) {
			View child = root.getChildAt(i);
			if (child instanceof Button && ((Button) child).getText().toString().equals(text)) return (Button) child;
		}
		throw new AssertionError("no button " + text);
	}

	@Test
	public void theButtonsShowTheGameAdAndThePauseBannersAndBackAsksToExit() throws Exception {
		SdkRun run = new SdkRun().start();
		try {
			ViewGroup root = (ViewGroup) run.activity.findViewById(R.id.root);
			button(root, "Splash").performClick();
			// shown waits for the dialog, and BACK closes it before the next button is pressed.
			shown(GameAdDialog.class).onBackPressed();
			Device.run(500);
			button(root, "GameAd").performClick();
			shown(GameAdDialog.class).onBackPressed();
			Device.run(500);

			Button pause = button(root, "GamePause");
			pause.performClick();
			Device.run(100);
			// The button's text toggles, and while paused the ad layout's first child is not the
			// AdMob view.
			assertEquals("GameAgain", pause.getText().toString());
			assertFalse(run.ads().getChildAt(0) instanceof AdView);
			pause.performClick();
			Device.run(100);
			assertEquals("GamePause", pause.getText().toString());
			assertTrue(run.ads().getChildAt(0) instanceof AdView);

			run.activity.onBackPressed();
			// With full images downloaded, BACK brings up FullExitDialog.
			shown(FullExitDialog.class);
		} finally {
			run.stop();
		}
	}

	@Test
	public void deviceInfoIsJsonWithTheMacAndADeviceIdFallingBackToTheMac() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Granted so the device id can be read.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		shadowOf(wifi.getConnectionInfo()).setMacAddress("02:11:22:33:44:55");
		// The changed connection info is put back on the Wi-Fi shadow.
		shadowOf(wifi).setConnectionInfo(wifi.getConnectionInfo());
		TelephonyManager phone = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

		shadowOf(phone).setDeviceId("358240051111110");
		JSONObject info = new JSONObject(MainActivity.getDeviceInfo(context));
		assertEquals("02:11:22:33:44:55", info.getString("mac"));
		assertEquals("358240051111110", info.getString("device_id"));

		// With no device id, device_id takes the MAC.
		shadowOf(phone).setDeviceId(null);
		info = new JSONObject(MainActivity.getDeviceInfo(context));
		assertEquals("02:11:22:33:44:55", info.getString("device_id"));
	}
}
