/*
 * Opens the level screen with the menu tap at (240, 395) and checks it through its actors: the
 * paged scroll pane, each page's LevelButton and the Indicator. The helpers judge a button's state
 * from the sizes and regions of its images, so the tests check what is drawn, not the saved
 * progress.
 */
package com.zenvevan.candyburst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.zenvevan.device.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The level screen. */
@RunWith(RobolectricTestRunner.class)
public class LevelSelectTest {

	private GameRun game;

	@After
	public void tearDown() throws Exception {
		game.stop();
	}

	/** The scroll pane of the level screen. */
	private static LevelScreen.PagedScrollPane pane(LevelScreen screen) {
		// Searches only the stage's top-level actors for the first PagedScrollPane, and fails the
		// test if there is none.
		for (Actor actor : screen.stage.getActors()) {
			if (actor instanceof LevelScreen.PagedScrollPane) return (LevelScreen.PagedScrollPane) actor;
		}
		throw new AssertionError("no scroll pane");
	}

	/** The button of a level, counted from 0. */
	private static LevelScreen.Page.LevelButton button(LevelScreen screen, int level) {
		// Twelve buttons to a page, in level order: level 13 is on page 1, child 1.
		Group page = (Group) ((Group) pane(screen).getWidget()).getChildren().get(level / 12);
		return (LevelScreen.Page.LevelButton) page.getChildren().get(level % 12);
	}

	/** The region a level's button shows: btn_level[0] when open, [1] when locked. */
	private static Object face(LevelScreen.Page.LevelButton button) {
		for (Actor actor : button.getChildren()) {
			// The face is the first Image child that is 100 wide; null if there is none.
			if (actor instanceof Image && actor.getWidth() == 100) {
				return ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion();
			}
		}
		return null;
	}

	private static boolean glows(LevelScreen.Page.LevelButton button) {
		// A button glows when its first child is the light image, at the light region's width.
		return ((Image) button.getChildren().get(0)).getWidth() == Assets.light.getRegionWidth();
	}

	@Test
	public void playShowsSixtyLevelsOnFivePagesAndOpensTheCurrentOne() throws Exception {
		game = new GameRun().toMenu();
		// There is no progress file until the level screen opens; opening it writes one.
		assertFalse(Gdx.files.local("level.txt").exists());
		Device.tap(240, 395);
		LevelScreen screen = game.waitForScreen(LevelScreen.class);
		assertTrue(Gdx.files.local("level.txt").exists());
		// 60 levels at twelve to a page make five pages.
		assertEquals(5, ((Group) pane(screen).getWidget()).getChildren().size);
		for (int level = 0; level < 60; level++) {
			assertSame("level " + level, Assets.btn_level[level == 0 ? 0 : 1], face(button(screen, level)));
		}
		assertTrue(glows(button(screen, 0)));

		// 146 to the right of level 0's button is level 1's, which is still locked, so the tap
		// leaves the same screen showing.
		Device.tap(93 + 146, 687.5f);
		Device.run(500);
		assertSame(screen, game.screen());
		Device.tap(93, 687.5f);
		assertEquals(0, game.waitForScreen(GameScreen.class).current_level);
	}

	@Test
	public void savedProgressOpensLevelsUpToTheCurrentOneAndShowsTheirStars() throws Exception {
		game = new GameRun();
		// Progress with level 3 current and only level 0 listed; on load the array is filled out
		// to 60, levels 0 to 3 are open and level 3 glows.
		Gdx.files.local("level.txt").writeString(
				"{\"current\":3,\"total_score\":3800,\"levs\":[{\"level\":0,\"stars\":2,\"best_score\":1800}]}", false);
		game.toMenu();
		Device.tap(240, 395);
		LevelScreen screen = game.waitForScreen(LevelScreen.class);
		assertEquals(60, LevelScreen.mLevelInfo.levs.length);
		assertSame(Assets.btn_level[0], face(button(screen, 3)));
		assertSame(Assets.btn_level[1], face(button(screen, 4)));
		assertTrue(glows(button(screen, 3)));
		assertFalse(glows(button(screen, 0)));
		int filled = 0;
		for (Actor actor : button(screen, 0).getChildren()) {
			if (actor instanceof Image && ((Image) actor).getDrawable() instanceof TextureRegionDrawable
					&& ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion() == Assets.littlestar[0]) {
				filled++;
			}
		}
		assertEquals(2, filled);
	}

	@Test
	public void aSwipeSnapsToAWholePageAndMovesTheDot() throws Exception {
		game = new GameRun().toMenu();
		Device.tap(240, 395);
		final LevelScreen screen = game.waitForScreen(LevelScreen.class);
		// A 250-pixel drag to the left; once settled, the scroll rests on a whole multiple of the
		// 480-wide page, to within half a pixel.
		Device.drag(400, 450, 150, 450);
		Device.run(1500);
		float scrollX = game.onGl(() -> pane(screen).getScrollX());
		assertTrue("scrolled " + scrollX, scrollX > 0);
		assertEquals(0, scrollX % 480, 0.5f);
		LevelScreen.Indicator dots = null;
		for (Actor actor : screen.stage.getActors()) {
			if (actor instanceof LevelScreen.Indicator) dots = (LevelScreen.Indicator) actor;
		}
		assertNotNull(dots);
		assertEquals(5, dots.dots.size());
		// The lit dot is the page index; for example, scrollX 480 gives dot 1.
		assertEquals(Math.round(scrollX / 480), dots.current);
	}

	@Test
	public void theBackButtonAndBackReturnToTheMenu() throws Exception {
		game = new GameRun().toMenu();
		Device.tap(240, 395);
		game.waitForScreen(LevelScreen.class);
		// The on-screen back button first, then the device back key, each leading to the menu.
		Device.tap(60, 140);
		game.waitForScreen(MenuScreen.class);
		Device.tap(240, 395);
		game.waitForScreen(LevelScreen.class);
		Device.back();
		game.waitForScreen(MenuScreen.class);
	}
}
