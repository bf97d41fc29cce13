package com.zenvevan.device;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.zenvevan.candyburst.CandyBlast;
import com.zenvevan.candyburst.MenuScreen;
import com.zenvevan.adserver.AdServer;
import com.zenvevan.candyburst.R;
import com.zenvevan.mysdk.SDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * The starts, run under Robolectric on the device stand-in: `mvn -q test -Dtest=Launch`. Each
 * method starts one program and prints what it reached.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	/** The game, from its launcher activity until its menu shows. */
	@Test
	public void game() throws Exception {
		ActivityController<com.zenvevan.candyburst.MainActivity> controller =
				Robolectric.buildActivity(com.zenvevan.candyburst.MainActivity.class).setup();
		com.zenvevan.candyburst.MainActivity activity = controller.get();
		ViewGroup surface = (ViewGroup) activity.findViewById(R.id.surface);
		ViewGroup adView = (ViewGroup) activity.findViewById(R.id.adView);
		System.out.println("game: activity resumed; surface holds " + surface.getChildAt(0).getClass().getName()
				+ ", adView holds " + adView.getChildAt(0).getClass().getName()
				+ ", wake lock held: " + ShadowPowerManager.getLatestWakeLock().isHeld());

		Device.start(activity);
		final Set<String> screens = new LinkedHashSet<String>();
		boolean menu = Device.waitFor(60000, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				if (CandyBlast.game != null && CandyBlast.game.getScreen() != null) {
					screens.add(CandyBlast.game.getScreen().getClass().getSimpleName());
				}
				return CandyBlast.game != null && CandyBlast.game.getScreen() instanceof MenuScreen;
			}
		});
		System.out.println("game: screens seen " + screens);
		controller.pause().stop().destroy();
		Device.stop();
		assertTrue("the menu shows", menu);
	}

	/** The ad SDK's own activity, against the ad server stand-in on this machine. */
	@Test
	public void sdk() throws Exception {
		AdServer server = new AdServer();
		String setting = System.getProperty("mysdk.json_url");
		System.setProperty("mysdk.json_url", server.url());
		try {
			ActivityController<com.zenvevan.mysdk.MainActivity> controller =
					Robolectric.buildActivity(com.zenvevan.mysdk.MainActivity.class).setup();
			final com.zenvevan.mysdk.MainActivity activity = controller.get();
			ViewGroup root = (ViewGroup) activity.findViewById(com.zenvevan.mysdk.R.id.root);
			ViewGroup adLayout = (ViewGroup) root.getChildAt(root.getChildCount() - 1);
			final Intent[] splash = new Intent[1];
			boolean filled = Device.waitFor(20000, new Callable<Boolean>() {
				@Override
				public Boolean call() {
					Intent started = shadowOf(activity).getNextStartedActivity();
					if (started != null) splash[0] = started;
					return splash[0] != null && SDK.bannerImage.size() >= 4 && SDK.moreiconImage.size() >= 2
							&& SDK.halfImageV.size() >= 4;
				}
			});
			System.out.println("sdk: activity resumed; root holds the ad layout with "
					+ adLayout.getChildAt(0).getClass().getName());
			System.out.println("sdk: after init, " + SDK.fullImage.size() + " full, " + SDK.halfImageV.size()
					+ " half, " + SDK.bannerImage.size() + " banner and " + SDK.moreiconImage.size()
					+ " more-games images; splash started: " + (splash[0] == null ? null : splash[0].getComponent().getClassName()));
			controller.pause().stop().destroy();
			assertTrue("the SDK's lists fill and the splash starts", filled);
		} finally {
			System.setProperty("mysdk.json_url", setting);
			server.stop();
		}
	}
}
