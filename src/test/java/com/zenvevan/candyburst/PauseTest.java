/*
 * Pauses level 0 through the pause button, the back key and the app leaving the foreground, then
 * uses the pause dialog's buttons to resume, retry and leave.
 */
package com.zenvevan.candyburst;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.zenvevan.device.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pausing a level. */
@RunWith(RobolectricTestRunner.class)
public class PauseTest {

	private GameRun game;
	private GameScreen screen;

	@Before
	public void setUp() throws Exception {
		game = new GameRun().toMenu();
		screen = game.play(0);
	}

	@After
	public void tearDown() throws Exception {
		game.stop();
	}

	private boolean paused() {
		// Paused means both the flag and the pause_window actor on the front stage, so the state
		// and the dialog shown must agree.
		return screen.isGamePause && screen.frontstage.getRoot().findActor("pause_window") != null;
	}

	@Test
	public void thePauseButtonAndBackOpenTheDialogAndLeavingTheAppSavesAndPauses() throws Exception {
		Device.tap(425, 730);
		assertTrue(Device.waitFor(3000, this::paused));
		Device.back();
		assertTrue(Device.waitFor(3000, () -> !screen.isGamePause && screen.frontstage.getRoot().findActor("pause_window") == null));
		Device.back();
		assertTrue(Device.waitFor(3000, this::paused));
		// This tap resumes play.
		Device.tap(240, 420);
		assertTrue(Device.waitFor(3000, () -> !screen.isGamePause));

		// A value in the total score that the save made when the activity pauses must carry into
		// level.txt.
		game.onGl(() -> LevelScreen.mLevelInfo.total_score = 1234);
		game.controller.pause();
		assertTrue(Device.waitFor(3000, () -> paused() && !Assets.bgMusic.isPlaying()));
		assertTrue(Gdx.files.local("level.txt").readString().contains("1234"));
		game.controller.resume();

		// Retry opens a fresh GameScreen for the same level; screen is swapped so that paused()
		// reads the new one.
		Device.tap(145, 315);
		GameScreen retried = game.waitForScreen(GameScreen.class, screen);
		assertEquals(0, retried.current_level);
		screen = retried;
		Device.tap(425, 730);
		assertTrue(Device.waitFor(3000, this::paused));
		Device.tap(335, 315);
		game.waitForScreen(LevelScreen.class);
	}

	@Test
	public void aDragUnderThePauseDialogMovesNoCandy() throws Exception {
		// Dragging column 2 from row 1 to row 0 would make a line of 5s on this board; under the
		// dialog the board and the score stay as laid.
		String[] line = { "1212121", "3434343", "1212121", "3434343", "1212121", "3454343", "5512121" };
		game.board(screen, line);
		Device.tap(GameRun.cellX(2), GameRun.cellY(1));
		assertTrue(screen.state.hasSelected);
		Device.tap(425, 730);
		assertTrue(Device.waitFor(3000, this::paused));
		Device.drag(GameRun.cellX(2), GameRun.cellY(1), GameRun.cellX(2), GameRun.cellY(0));
		Device.run(800);
		assertArrayEquals(line, game.values(screen));
		assertEquals(0, screen.current_score);
	}
}
