/*
 * Runs from the menu and checks what the game hands to Android and the games service: the ad view,
 * the rate intent, the exit dialog ending the process, sign-in on restart and from the leaderboard
 * button, and a best score kept while signed out and sent after signing in.
 */
package com.zenvevan.candyburst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.view.ViewGroup;

import com.google.android.gms.games.GamesClient;
import com.zenvevan.device.Device;
import com.zenvevan.mysdk.KingExitDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.util.concurrent.Callable;

/** The game's platform side: ads, rating, exit, sign-in, leaderboard and scores. */
@RunWith(RobolectricTestRunner.class)
public class PlatformTest {

	private GameRun game;

	@Before
	public void setUp() throws Exception {
		game = new GameRun().toMenu();
	}

	@After
	public void tearDown() throws Exception {
		game.stop();
	}

	/**
	 * Drains started activities for up to five seconds until one has the action; others are
	 * dropped, and null comes back if none turns up.
	 */
	private Intent nextStarted(final String action) throws Exception {
		final Intent[] found = new Intent[1];
		Device.waitFor(5000, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				Intent intent = shadowOf(game.activity).getNextStartedActivity();
				if (intent != null && action.equals(intent.getAction())) found[0] = intent;
				return found[0] != null;
			}
		});
		return found[0];
	}

	@Test
	public void theMenuAsksForAdsAndRateOpensThisAppsStorePage() throws Exception {
		final ViewGroup ads = (ViewGroup) game.activity.findViewById(R.id.adView);
		assertTrue(Device.waitFor(5000, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// The last child of the ad container becomes a Google ads AdView once the menu
				// asks for an ad.
				return ads.getChildAt(ads.getChildCount() - 1) instanceof com.google.android.gms.ads.AdView;
			}
		}));

		Device.tap(190, 184);
		Intent rate = nextStarted(Intent.ACTION_VIEW);
		assertEquals("https://play.google.com/store/apps/details?id=" + game.activity.getPackageName(),
				rate.getDataString());
	}

	@Test
	public void backOnTheMenuAsksToExitAndYesEndsTheProcess() throws Exception {
		Device.back();
		assertTrue(Device.waitFor(5000, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				Dialog dialog = ShadowDialog.getLatestDialog();
				return dialog instanceof KingExitDialog && dialog.isShowing();
			}
		}));
		// Not killed before Yes, so the kill comes from the button and not from Back.
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		((KingExitDialog) ShadowDialog.getLatestDialog()).yes.performClick();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void aFailedSilentSignInClearsTheLoginAndTheLeaderboardButtonSignsInThenShowsIt() throws Exception {
		CandyBlast.hasLogin = true;
		// Stopping and starting again runs onStart's silent connect; its failure, through
		// onSignInFailed, is expected to clear hasLogin.
		game.controller.pause().stop().start().resume();
		assertTrue(Device.waitFor(3000, () -> !CandyBlast.hasLogin));
		// The leaderboard button, pressed while signed out, signs in first; the intent then
		// carries this activity's leaderboard id.
		Device.tap(100, 184);
		Intent board = nextStarted(GamesClient.ACTION_SHOW_LEADERBOARD);
		assertEquals(game.activity.getLeaderboard(), board.getStringExtra(GamesClient.EXTRA_LEADERBOARD_ID));
		assertTrue(CandyBlast.hasLogin);
	}

	@Test
	public void aNewBestIsKeptAndSentOnceSignedIn() throws Exception {
		// While signed out, the score is kept in the Candy preferences and the leaderboard still
		// reads 0.
		CandyBlast.myRequestHandler.submitScore(4321);
		assertEquals(4321, game.activity.getSharedPreferences("Candy", Context.MODE_PRIVATE).getInt("best_score", 0));
		String board = game.activity.getLeaderboard();
		assertEquals(0L, game.activity.getGamesClient().getLeaderboardIntent(board).getLongExtra(GamesClient.EXTRA_SCORE, -1));

		CandyBlast.myRequestHandler.signIn(false);
		assertTrue(Device.waitFor(5000, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return CandyBlast.hasLogin;
			}
		}));
		// After sign-in the kept 4321 has reached the leaderboard, and no activity was started, so
		// signIn(false) opens no leaderboard.
		assertEquals(4321L, game.activity.getGamesClient().getLeaderboardIntent(board).getLongExtra(GamesClient.EXTRA_SCORE, -1));
		assertEquals(null, shadowOf(game.activity).getNextStartedActivity());
	}
}
