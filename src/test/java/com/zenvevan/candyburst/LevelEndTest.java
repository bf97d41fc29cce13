/*
 * Ends level 0 on a quiet board by setting the score and emptying the time with GameRun.timeUp.
 * The tests then check the dialog shown, the stars, best score and unlocked level, the saved
 * preference and level.txt, and test the star and total-score rules directly through addNewRecord.
 */
package com.zenvevan.candyburst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Json;
import com.zenvevan.device.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The end of a level, passed or failed, and the progress it saves. */
@RunWith(RobolectricTestRunner.class)
public class LevelEndTest {

	private GameRun game;

	@After
	public void tearDown() throws Exception {
		game.stop();
	}

	/**
	 * True while any cube on the board is still a super candy; used to see that the specials went
	 * off before the dialog.
	 */
	private static boolean anySpecial(GameScreen screen) {
		for (CandyCube[] column : screen.candyArray) {
			for (CandyCube cube : column) {
				if (cube.isSuperCandy()) return true;
			}
		}
		return false;
	}

	@Test
	public void timeUpFiresTheSpecialsThenAPassSavesTheBestAndUnlocksTheNextLevel() throws Exception {
		game = new GameRun().toMenu();
		final GameScreen screen = game.play(0);
		game.board(screen, PlayTest.QUIET);
		game.onGl(() -> {
			screen.candyArray[3][3].setSuperCandy(2);
			return null;
		});
		game.timeUp(screen, 1950);
		assertTrue(Device.waitFor(10000, () -> GameRun.shows(screen.frontstage.getRoot(), Assets.complete_bg)));
		assertFalse(anySpecial(screen));
		int score = screen.current_score;
		// The special placed above adds at least 70 to the 1950 set by timeUp, so the best that is
		// kept is the larger final score read here.
		assertTrue(score >= 1950 + 70);
		assertEquals(1, LevelScreen.mLevelInfo.current);
		assertEquals(3, LevelScreen.mLevelInfo.levs[0].stars);
		assertEquals(score, LevelScreen.mLevelInfo.levs[0].best_score);
		assertEquals(score, Settings.prefs.getInteger("best_score", 0));
		assertEquals(score, game.activity.mOutbox.getScore());
		assertTrue(GameRun.shows(screen.frontstage.getRoot(), Assets.high_score));

		// The button on the complete dialog opens level 1 as a new GameScreen, which waitForScreen
		// tells apart from the old one.
		Device.tap(240, 355);
		assertEquals(1, game.waitForScreen(GameScreen.class, screen).current_level);
		LevelInfo saved = new Json().fromJson(LevelInfo.class, Gdx.files.local("level.txt").readString());
		assertEquals(1, saved.current);
		assertEquals(score, saved.levs[0].best_score);
	}

	@Test
	public void aScoreUnderTheTargetFailsAndAsksToSignInOnlyOnce() throws Exception {
		game = new GameRun().toMenu();
		GameScreen screen = game.play(0);
		game.board(screen, PlayTest.QUIET);
		game.timeUp(screen, 100);
		final GameScreen first = screen;
		assertTrue(Device.waitFor(10000, () -> GameRun.shows(first.frontstage.getRoot(), Assets.fail_bg)));
		assertTrue(GameRun.shows(screen.frontstage.getRoot(), Assets.high_score));
		// The first fail in this run sets hasLogin within three seconds; clearing it below lets a
		// second prompt show up as a new true.
		assertTrue(Device.waitFor(3000, () -> CandyBlast.hasLogin));
		assertEquals(0, LevelScreen.mLevelInfo.current);

		CandyBlast.hasLogin = false;
		Device.tap(355, 320);
		final GameScreen second = game.waitForScreen(GameScreen.class, first);
		game.board(second, PlayTest.QUIET);
		game.timeUp(second, 100);
		assertTrue(Device.waitFor(10000, () -> GameRun.shows(second.frontstage.getRoot(), Assets.fail_bg)));
		// Half a second for any prompt after the second fail; hasLogin staying false shows the
		// prompt comes only once per run.
		Device.run(500);
		assertFalse(CandyBlast.hasLogin);
	}

	@Test
	public void passingAnEarlierLevelAgainKeepsLaterLevelsOpen() throws Exception {
		game = new GameRun();
		// Written before toMenu, so the game loads progress with level 3 already open.
		Gdx.files.local("level.txt").writeString("{\"current\":3,\"total_score\":0}", false);
		game.toMenu();
		final GameScreen screen = game.play(0);
		game.board(screen, PlayTest.QUIET);
		game.timeUp(screen, 1600);
		assertTrue(Device.waitFor(10000, () -> GameRun.shows(screen.frontstage.getRoot(), Assets.complete_bg)));
		assertEquals(3, LevelScreen.mLevelInfo.current);
	}

	@Test
	public void starsCountTheScoreAgainstTheTargetAndOnlyABetterScoreIsKept() throws Exception {
		game = new GameRun().toMenu();
		final GameScreen screen = game.play(0);
		// Score against expected stars: up to 1650 gives one, 1651 to 1800 two, and above 1800
		// three; best_score is zeroed each time so every case counts as a new record.
		int[][] cases = { { 1650, 1 }, { 1651, 2 }, { 1800, 2 }, { 1801, 3 } };
		for (final int[] c : cases) {
			int stars = game.onGl(() -> {
				LevelScreen.mLevelInfo.levs[0].best_score = 0;
				screen.current_score = c[0];
				screen.addNewRecord(new Group());
				return LevelScreen.mLevelInfo.levs[0].stars;
			});
			assertEquals("score " + c[0], c[1], stars);
		}
		// Traced: with a best of 1600, scoring 1750 adds the 150 gained to the total, 5000 to
		// 5150, and becomes the best; 1700 after that is below 1750 and changes neither.
		int total = game.onGl(() -> {
			LevelScreen.mLevelInfo.total_score = 5000;
			LevelScreen.mLevelInfo.levs[0].best_score = 1600;
			screen.current_score = 1750;
			screen.addNewRecord(new Group());
			screen.current_score = 1700;
			screen.addNewRecord(new Group());
			return LevelScreen.mLevelInfo.total_score;
		});
		assertEquals(5150, total);
		assertEquals(1750, LevelScreen.mLevelInfo.levs[0].best_score);

		// Saving, dropping the in-memory info and loading again shows the numbers survive the
		// file, and the loaded array is filled out to all 60 levels.
		game.onGl(() -> {
			LevelScreen.saveDataToFile();
			LevelScreen.mLevelInfo = null;
			LevelScreen.getLevelData();
			return null;
		});
		assertEquals(5150, LevelScreen.mLevelInfo.total_score);
		assertEquals(1750, LevelScreen.mLevelInfo.levs[0].best_score);
		assertEquals(60, LevelScreen.mLevelInfo.levs.length);
	}
}
