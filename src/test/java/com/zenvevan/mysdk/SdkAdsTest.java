/*
 * Each test gets a new SdkRun, so the SDK's static lists hold just what the ad server served, and
 * tearDown stops it. The tests open the splash, game ad, pause banners, more-games list and both
 * exit dialogs, click their parts, and read which intent was started. After noAppForLinks,
 * starting a link throws. The later checks then show that the click starts nothing and the screen
 * still closes or stays as expected.
 */
package com.zenvevan.mysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.zenvevan.mysdk.SdkRun.shown;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;
import com.zenvevan.device.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The SDK's own ads, shown from what it downloaded from the ad server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SdkAdsTest {

	private SdkRun run;
	private SDK sdk;

	@Before
	public void setUp() throws Exception {
		run = new SdkRun().start();
		sdk = run.activity.sdk;
	}

	@After
	public void tearDown() {
		run.stop();
	}

	private static Intent started(Activity activity) {
		Intent intent;
		Intent last = null;
		while ((intent = shadowOf(activity).getNextStartedActivity()) != null) last = intent;
		return last;
	}

	/** From now on, starting an activity that no installed app handles throws, as on a device. */
	private static void noAppForLinks() {
		// Robolectric then checks each started intent against the activities it knows.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
	}

	@Test
	public void theSplashShowsAFullImageClosesAfterItsDurationAndATapOpensItsLink() throws Exception {
		// The splash SdkRun caught is aimed at FullImageActivity.
		assertEquals(FullImageActivity.class.getName(), run.splash.getComponent().getClassName());
		final FullImageActivity splash = Robolectric.buildActivity(FullImageActivity.class).setup().get();
		ImageView image = (ImageView) splash.findViewById(R.id.fullimg);
		assertTrue(image.getDrawable() instanceof BitmapDrawable);
		assertFalse(splash.isFinishing());
		// The splash closes by itself within five seconds.
		assertTrue(Device.waitFor(5000, splash::isFinishing));

		ActivityController<FullImageActivity> second = Robolectric.buildActivity(FullImageActivity.class).setup();
		second.get().findViewById(R.id.fullimg).performClick();
		Intent link = started(second.get());
		assertTrue(link.getDataString().startsWith("market://details?id=com.example."));
		// A tap on the image opens its market link and finishes the activity.
		assertTrue(second.get().isFinishing());

		FullImageActivity third = Robolectric.buildActivity(FullImageActivity.class).setup().get();
		third.findViewById(R.id.close).performClick();
		assertTrue(third.isFinishing());

		noAppForLinks();
		FullImageActivity fourth = Robolectric.buildActivity(FullImageActivity.class).setup().get();
		fourth.findViewById(R.id.fullimg).performClick();
		// With no app for the link, the tap still finishes the activity.
		assertTrue(fourth.isFinishing());
	}

	@Test
	public void showFullAdWithoutAnInterstitialShowsTheGameAdWhichOpensItsLinkAndClosesAnimated() throws Exception {
		View banner = run.ads().getChildAt(0);
		assertTrue(banner instanceof AdView);
		Device.run(100);
		sdk.showFullAd();
		GameAdDialog dialog = shown(GameAdDialog.class);
		// Showing the game ad empties the ad layout.
		assertEquals(0, run.ads().getChildCount());
		assertTrue(((ImageView) dialog.findViewById(R.id.adimg)).getDrawable() instanceof BitmapDrawable);
		dialog.findViewById(R.id.adimg).performClick();
		assertTrue(started(run.activity).getDataString().startsWith("market://details?id=com.example."));
		noAppForLinks();
		dialog.findViewById(R.id.adimg).performClick();
		// With no app, the click starts nothing and throws nothing.
		assertNull(started(run.activity));

		dialog.findViewById(R.id.close).performClick();
		// Close does not dismiss at once, so the test waits for the dialog to go.
		assertTrue(dialog.isShowing());
		assertTrue(Device.waitFor(3000, () -> !dialog.isShowing()));

		sdk.gameAd();
		GameAdDialog again = shown(GameAdDialog.class);
		again.onBackPressed();
		assertTrue(Device.waitFor(3000, () -> !again.isShowing()));
	}

	@Test
	public void gamePauseShowsOwnBannersFlippingAndGameAgainBringsTheAdMobBannerBack() throws Exception {
		// With three banners left, gamePause shows a single banner with a title.
		SDK.AppData fourth = SDK.bannerImage.remove(3);
		sdk.gamePause();
		Device.run(100);
		View single = run.ads().getChildAt(0);
		assertNotNull(single.findViewById(R.id.title));
		assertTrue(single.getAnimation() instanceof RotateAnimation);
		single.performClick();
		assertTrue(started(run.activity).getDataString().startsWith("market://details?id=com.example."));
		noAppForLinks();
		single.performClick();
		assertNull(started(run.activity));

		SDK.bannerImage.add(fourth);
		boolean multi = false;
		// With all four back, the four-image banner comes up only on some calls, so gamePause is
		// retried up to 40 times.
		for (int i = 0; i < 40 && !multi; i++) {
			sdk.gamePause();
			Device.run(20);
			multi = run.ads().getChildAt(0).findViewById(R.id.image4) != null;
		}
		assertTrue(multi);
		assertTrue(run.ads().getChildAt(0).getAnimation() instanceof RotateAnimation);
		run.ads().getChildAt(0).findViewById(R.id.image1).performClick();
		// No app handles the link, so image1 starts nothing.
		assertNull(started(run.activity));

		sdk.gameAgain();
		Device.run(100);
		// gameAgain leaves one child in the ad layout, the AdMob view.
		assertEquals(1, run.ads().getChildCount());
		assertTrue(run.ads().getChildAt(0) instanceof AdView);
	}

	@Test
	public void thePromoExitDialogAnswersYesNoMoreAndBack() throws Exception {
		// An array, so the lambda can write to it.
		final boolean[] exited = new boolean[1];
		OnExitListener listener = () -> exited[0] = true;

		sdk.exit(listener);
		FullExitDialog dialog = shown(FullExitDialog.class);
		dialog.findViewById(R.id.no).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(exited[0]);

		sdk.exit(listener);
		dialog = shown(FullExitDialog.class);
		dialog.findViewById(R.id.more).performClick();
		Intent more = started(run.activity);
		assertEquals(MoreGamesActivity.class.getName(), more.getComponent().getClassName());
		MoreGamesActivity games = Robolectric.buildActivity(MoreGamesActivity.class, more).setup().get();
		ListView list = (ListView) games.findViewById(R.id.gamelist);
		// Two games, the two entries SdkRun waited for in moreiconImage.
		assertEquals(2, list.getAdapter().getCount());
		list.getAdapter().getView(1, null, list).performClick();
		// Row 1 opens the url of moreiconImage entry 1.
		assertEquals(SDK.moreiconImage.get(1).url, started(games).getDataString());
		// A null entry added to the list gives row 2, whose click starts nothing.
		SDK.moreiconImage.add(null);
		list.getAdapter().getView(2, null, list).performClick();
		assertNull(started(games));
		noAppForLinks();
		list.getAdapter().getView(0, null, list).performClick();
		assertNull(started(games));
		dialog.findViewById(R.id.getit).performClick();
		// After noAppForLinks, getit starts nothing.
		assertNull(started(run.activity));

		dialog.onBackPressed();
		assertFalse(dialog.isShowing());
		Device.run(100);
		// Once the dialog is closed with BACK, the AdMob banner comes back.
		assertTrue(run.ads().getChildAt(0) instanceof AdView);

		sdk.exit(listener);
		shown(FullExitDialog.class).findViewById(R.id.yes).performClick();
		// Only yes calls the listener.
		assertTrue(exited[0]);
	}

	@Test
	public void withoutAFullImageTheSimpleExitDialogAnswersYesNoMoreAndBack() throws Exception {
		// With no full image, exit shows KingExitDialog instead.
		SDK.fullImage.clear();
		final int[] exits = new int[1];
		OnExitListener listener = () -> exits[0]++;

		sdk.exit(listener);
		KingExitDialog dialog = shown(KingExitDialog.class);
		dialog.no.performClick();
		assertFalse(dialog.isShowing());

		sdk.exit(listener);
		dialog = shown(KingExitDialog.class);
		dialog.more.performClick();
		assertFalse(dialog.isShowing());
		assertEquals(MoreGamesActivity.class.getName(), started(run.activity).getComponent().getClassName());

		sdk.exit(listener);
		dialog = shown(KingExitDialog.class);
		dialog.onBackPressed();
		assertFalse(dialog.isShowing());
		Device.run(100);
		assertTrue(run.ads().getChildAt(0) instanceof AdView);
		// No, more and BACK never call the listener.
		assertEquals(0, exits[0]);

		sdk.exit(listener);
		dialog = shown(KingExitDialog.class);
		dialog.yes.performClick();
		assertFalse(dialog.isShowing());
		assertEquals(1, exits[0]);
		// yes closes the dialog and opens no other.
		assertSame(dialog, ShadowDialog.getLatestDialog());
	}
}
