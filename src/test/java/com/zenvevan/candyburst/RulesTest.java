/*
 * Checks GameScreen's match rules by laying boards through GameRun and running each call on the GL
 * thread with onGl. Tests then read back which candies are marked to explode, which specials form,
 * how the score grows and where the hint hand lands. setUp goes to the menu and plays level 0
 * before every test, and tearDown stops the run, so each test starts from a new screen. Boards are
 * rows of digits, top row first, and quietWith and none fill in the rows a test leaves out.
 */
package com.zenvevan.candyburst;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** The rules of play, on boards the tests lay out, run on the GL thread between frames. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	private GameRun game;
	private GameScreen screen;

	@Before
	public void setUp() throws Exception {
		// toMenu returns the GameRun itself, so play can be chained; play(0) hands back the screen
		// every test drives.
		game = new GameRun().toMenu();
		screen = game.play(0);
	}

	@After
	public void tearDown() throws Exception {
		game.stop();
	}

	/** QUIET with its bottom rows replaced; rows are given top first. */
	private static String[] quietWith(String... bottomRows) {
		// Cloned so the arraycopy below never writes into the shared QUIET array.
		String[] rows = PlayTest.QUIET.clone();
		// Rows run top first, so the given rows land at the end; one row given goes to index
		// rows.length - 1, the bottom row.
		System.arraycopy(bottomRows, 0, rows, rows.length - bottomRows.length, bottomRows.length);
		return rows;
	}

	/**
	 * What calWillExplodeCandys marks, top row first: x for a candy that explodes, the type of a
	 * special made, . for the rest.
	 */
	private String[] marks(String[] rows, final int[] special, final int x, final int y, final int savex,
			final int savey) throws Exception {
		game.board(screen, rows);
		return game.onGl(() -> {
			// special is {column, row, super type}, set after the board is laid and before the
			// marking, so the special is part of the line.
			if (special != null) screen.candyArray[special[0]][special[1]].setSuperCandy(special[2]);
			// x, y and savex, savey are the two cells of the swap; all -1 stands for a clear with
			// no swap.
			screen.calWillExplodeCandys(x, y, savex, savey);
			String[] out = new String[GameScreen.ROWS];
			for (int j = 0; j < GameScreen.ROWS; j++) {
				StringBuilder row = new StringBuilder();
				for (int i = 0; i < GameScreen.COLUMNS; i++) {
					CandyCube cube = screen.candyArray[i][j];
					// Exploding wins over special, so a special that also explodes shows as x; '0'
					// + type gives one digit for types 0 to 9.
					row.append(cube.getWillExplode() ? 'x' : cube.isSuperCandy() ? (char) ('0' + cube.getSuperType()) : '.');
				}
				// j counts up from the bottom row, so row j goes to ROWS - 1 - j; row 0 becomes
				// the last string.
				out[GameScreen.ROWS - 1 - j] = row.toString();
			}
			return out;
		});
	}

	private static String[] none(String... bottomRows) {
		String[] rows = { ".......", ".......", ".......", ".......", ".......", ".......", "......." };
		System.arraycopy(bottomRows, 0, rows, rows.length - bottomRows.length, bottomRows.length);
		return rows;
	}

	@Test
	public void linesOfThreeOrMoreExplodeAndLongerOnesMakeSpecialsAtTheSwappedCell() throws Exception {
		// Swapping (0,0) and (1,0) on 5551212 marks only the three 5s.
		assertArrayEquals(none("xxx...."), marks(quietWith("5551212"), null, 0, 0, 1, 0));
		// Four 5s: the swapped cell (2,0) keeps a type 1 special and the other three explode.
		assertArrayEquals(none("xx1x..."), marks(quietWith("5555121"), null, 2, 0, 2, 1));
		assertArrayEquals(none("xx4xx.."), marks(quietWith("5555521"), null, 2, 0, 2, 1));
		// Four 5s down column 0 with the swap at row 1 give a type 2 at (0,1), the third string
		// from the top.
		assertArrayEquals(none("x......", "x......", "2......", "x......"),
				marks(quietWith("5434343", "5212121", "5434343", "5212121"), null, 0, 1, 1, 1));
		// Column 0 rows 0-2 and row 0 columns 0-2 share (0,0), which becomes a type 3.
		assertArrayEquals(none("x......", "x......", "3xx...."),
				marks(quietWith("5212121", "5434343", "5551212"), null, 0, 0, 1, 0));
		assertArrayEquals(none(), marks(PlayTest.QUIET, null, 0, 0, 1, 0));
	}

	@Test
	public void aCascadesLongLineStillMakesItsSpecial() throws Exception {
		// With no swap cell the special goes to the first cell of the line, column 0.
		assertArrayEquals(none("1xxx..."), marks(quietWith("5555121"), null, -1, -1, -1, -1));
		assertArrayEquals(none("4xxxx.."), marks(quietWith("5555521"), null, -1, -1, -1, -1));
	}

	@Test
	public void specialsInALineFireTheirBlast() throws Exception {
		// striped across: the whole row; striped down: the whole column; bomb: the 3x3 around it
		assertArrayEquals(none("xxxxxxx"), marks(quietWith("5551212"), new int[] { 1, 0, 1 }, 0, 0, 2, 0));
		assertArrayEquals(new String[] { ".x.....", ".x.....", ".x.....", ".x.....", ".x.....", ".x.....", "xxx...." },
				marks(quietWith("5551212"), new int[] { 1, 0, 2 }, 0, 0, 2, 0));
		// On the bottom edge the 3x3 around (1,0) holds only rows 0 and 1, columns 0 to 2.
		assertArrayEquals(none("xxx....", "xxx...."), marks(quietWith("5551212"), new int[] { 1, 0, 3 }, 0, 0, 2, 0));
	}

	@Test
	public void clearsScoreTenACandyRaisedByTheComboRateAndAColourBombTakesAColour() throws Exception {
		// Swapping (2,0) with (2,1) brings the 5 down, making 555 on row 0.
		final String[] line = quietWith("3454343", "5512121");
		int[] scores = game.onGl(new Callable<int[]>() {
			@Override
			public int[] call() throws Exception {
				int[] out = new int[3];
				for (int n = 0; n < 3; n++) {
					// The board is laid again in each pass, all within one GL call, so the clears
					// come one after another.
					GameRun.lay(screen, line);
					screen.switchCandys(2, 0, 2, 1);
					screen.dismissCandy(2, 0, 2, 1);
					out[n] = screen.current_score;
				}
				return out;
			}
		});
		// Three candies a pass at 10, 11 and then 12 a candy, the rate rising by one with each
		// clear; the score adds up.
		assertArrayEquals(new int[] { 30, 30 + 33, 30 + 33 + 36 }, scores);

		// The score and rate carry over from the passes above, so before is taken to count only
		// the bomb's clear.
		game.board(screen, PlayTest.QUIET);
		int bombScore = game.onGl(() -> {
			int before = screen.current_score;
			screen.candyArray[2][0].setSuperCandy(4);
			screen.switchCandys(2, 0, 2, 1);
			screen.dismissCandy(2, 0, 2, 1);
			return screen.current_score - before;
		});
		// every 3 on the board (twelve) and the bomb, at the fourth clear's combo rate
		assertEquals(13 * 13, bombScore);
	}

	@Test
	public void theHintLooksForSwapsAcrossFirstAndShowsNoneWhenThereIsNone() throws Exception {
		game.board(screen, PlayTest.QUIET);
		assertFalse(game.onGl(() -> {
			for (int i = 0; i < GameScreen.COLUMNS; i++) {
				for (int j = 0; j < GameScreen.ROWS; j++) {
					// The bounds keep each neighbour on the board: across is tried only below the
					// last column, down only below the top row.
					if (i < GameScreen.COLUMNS - 1 && screen.tryHExchange(i, j)) return true;
					if (j < GameScreen.ROWS - 1 && screen.tryVExchange(i, j)) return true;
				}
			}
			screen.showPromt(true);
			// With no move on the board, showPromt(true) leaves the hand off the stage.
			return screen.handsImage.getStage() != null;
		}));

		// 5 5 3 5 in row 0 works across; column 0's 5 over 1 over 5 5 works down
		game.board(screen, quietWith("5212121", "1434343", "5212121", "5535121"));
		float[] hand = game.onGl(() -> {
			screen.showPromt(false);
			// Swapping columns 2 and 3 of row 0 turns 5535 into 5553.
			boolean across = screen.tryHExchange(2, 0);
			// Column 0 reads 5, 5, 1, 5 from the bottom; swapping rows 2 and 3 gives three 5s.
			boolean down = screen.tryVExchange(0, 2);
			screen.showPromt(true);
			return new float[] { across ? 1 : 0, down ? 1 : 0 };
		});
		assertArrayEquals(new float[] { 1, 1 }, hand, 0);
		// the hand's first action puts it over the swap across, at column 2 of row 0
		float[] at = game.onGl(() -> new float[] { screen.handsImage.getX(), screen.handsImage.getY() });
		assertArrayEquals(new float[] { GameScreen.slotWidth * 2 + 28, 99 - 14 }, at, 0);
	}
}
