package com.zenvevan.candyburst;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenvevan.device.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Playing a level with taps and drags. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {

	/** A board with no line and no swap that makes one. */
	static final String[] QUIET = { "1212121", "3434343", "1212121", "3434343", "1212121", "3434343", "1212121" };

	private GameRun game;

	@After
	public void tearDown() throws Exception {
		game.stop();
	}

	/** True when some row or column holds three equal candies in a line. */
	static boolean hasLine(String[] rows) {
		// Every cell is checked rightward and downward, so lines longer than three are found too.
		// All rows must be the same length.
		for (int r = 0; r < rows.length; r++) {
			for (int c = 0; c < rows[r].length(); c++) {
				char v = rows[r].charAt(c);
				if (c + 2 < rows[r].length() && rows[r].charAt(c + 1) == v && rows[r].charAt(c + 2) == v) return true;
				if (r + 2 < rows.length && rows[r + 1].charAt(c) == v && rows[r + 2].charAt(c) == v) return true;
			}
		}
		return false;
	}

	@Test
	public void aTappedSwapThatMakesALineClearsItScoresAndRefills() throws Exception {
		game = new GameRun().toMenu();
		Device.tap(240, 395);
		game.waitForScreen(LevelScreen.class);
		Device.tap(93, 687.5f);
		final GameScreen screen = game.waitForScreen(GameScreen.class);
		Device.run(1500);
		String[] start = game.values(screen);
		assertEquals(7, start.length);
		assertFalse(String.join("/", start), hasLine(start));

		// Swapping the 1 at column 2, row 0 with the 5 above it turns the bottom row into 5552121.
		game.board(screen, "1212121", "3434343", "1212121", "3434343", "1212121", "3454343", "5512121");
		Device.tap(GameRun.cellX(2), GameRun.cellY(0));
		Device.tap(GameRun.cellX(2), GameRun.cellY(1));
		// Three candies cleared score at least 30.
		assertTrue(Device.waitFor(3000, () -> screen.current_score >= 30));
		// the refill and any cascade it sets off settle into a full board with no line
		assertTrue(Device.waitFor(5000, () -> {
			String[] rows = game.values(screen);
			return !hasLine(rows) && !String.join("", rows).contains("0");
		}));
		// values()[5] is row 1. Column 2 fell one row, so it now holds the 1 that was in row 2.
		assertEquals('1', game.values(screen)[5].charAt(2));
		// Time is running: progress has dropped below 1.
		assertTrue(screen.progress < 1);
	}

	@Test
	public void aDraggedSwapClearsAndASwapThatClearsNothingSwapsBack() throws Exception {
		game = new GameRun().toMenu();
		final GameScreen screen = game.play(0);
		game.board(screen, QUIET);
		Device.tap(GameRun.cellX(0), GameRun.cellY(0));
		assertTrue(screen.state.hasSelected);
		// On QUIET, this swap of the two bottom-left candies makes no line, so the candies go
		// back.
		Device.tap(GameRun.cellX(1), GameRun.cellY(0));
		Device.run(800);
		assertArrayEquals(QUIET, game.values(screen));
		assertEquals(0, screen.current_score);

		game.board(screen, "1212121", "3434343", "1212121", "3434343", "1212121", "3454343", "5512121");
		// A drag from row 1 down to row 0 makes the same swap as the two taps.
		Device.drag(GameRun.cellX(2), GameRun.cellY(1), GameRun.cellX(2), GameRun.cellY(0));
		assertTrue(Device.waitFor(3000, () -> screen.current_score >= 30));

		// a line left elsewhere, as a cascade leaves one, clears, falls and refills under a swap
		// that clears nothing; the swapped candies go back and fall a row with their columns
		Device.run(3000);
		final int before = screen.current_score;
		// The bottom row already holds 333, and the swap in the top row, 1212121 to 2112121, makes
		// no line.
		game.board(screen, "1212121", "3434343", "1212121", "3434343", "1212121", "3434343", "3332121");
		Device.tap(GameRun.cellX(0), GameRun.cellY(6));
		Device.tap(GameRun.cellX(1), GameRun.cellY(6));
		assertTrue(Device.waitFor(3000, () -> screen.current_score >= before + 30));
		// Each check runs on the GL thread, so no frame changes the cubes while it reads them.
		assertTrue(Device.waitFor(3000, () -> game.onGl(() -> {
			for (CandyCube[] column : screen.candyArray) {
				for (CandyCube cube : column) {
					if (cube.isExplode() || cube.isMoving) return false;
				}
			}
			return true;
		})));
		// The top row's 1, 2 and 1, swapped back, fall into row 5 over columns 0 to 2, giving
		// 1214343.
		assertEquals("1214343", game.values(screen)[1]);
	}

	@Test
	public void clearsInQuickSuccessionCountCombos() throws Exception {
		game = new GameRun().toMenu();
		final GameScreen screen = game.play(0);
		game.board(screen, "1212121", "3434343", "1212121", "3434343", "1212121", "3454343", "5512121");
		Device.tap(GameRun.cellX(2), GameRun.cellY(0));
		Device.tap(GameRun.cellX(2), GameRun.cellY(1));
		assertTrue(Device.waitFor(3000, () -> screen.current_score >= 30));
		// The second clear comes 1.2 s after the first, soon enough to count as a combo.
		Device.run(1200);
		game.board(screen, "1212121", "3434343", "1212121", "3434343", "1212121", "3454343", "5512121");
		Device.tap(GameRun.cellX(2), GameRun.cellY(0));
		Device.tap(GameRun.cellX(2), GameRun.cellY(1));
		assertTrue(Device.waitFor(3000, () -> screen.getCombosRate() > 0));
		// read between frames: the swap's step raises the combo before it shows the letter
		assertTrue(game.onGl(() -> screen.mCombosLetter.isVisible()));
	}

	@Test
	public void aHintHandShowsAfterIdlingOverASwapThatWorks() throws Exception {
		game = new GameRun().toMenu();
		final GameScreen screen = game.play(0);
		game.board(screen, "1212121", "3434343", "1212121", "3434343", "1212121", "3454343", "5512121");
		// 15 s of idling leaves time for the hint hand to be added to the stage.
		assertTrue(Device.waitFor(15000, () -> screen.handsImage.getStage() != null));
		// the first swap that works is column 2's, rows 0 and 1: the hand stands over column 2
		assertEquals(GameScreen.slotWidth * 2 + 8 + 20, game.onGl(() -> screen.handsImage.getX()), 0.01f);
	}
}
