package com.zenvevan.candyburst;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.zenvevan.device.Device;
import com.zenvevan.mysdk.SDK;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

/**
 * The game started from MainActivity on the device stand-in, with what an earlier run in this
 * JVM left in static fields set back as a new process would have it.
 */
class GameRun {

	final ActivityController<MainActivity> controller;
	final MainActivity activity;

	GameRun() {
		// setup() takes the activity through create, start and resume.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		// The statics are set after setup(), once this run's Gdx.app exists; values left by an
		// earlier test would point at the last run's.
		Settings.prefs = Gdx.app.getPreferences(Settings.pref_file);
		Assets.assetManager = new AssetManager();
		LevelScreen.mLevelInfo = null;
		CandyBlast.hasLogin = false;
		CandyBlast.hasShowSigninPrompt = false;
		SDK.fullImage.clear();
		SDK.moreiconImage.clear();
	}

	/** Turns the device on and waits until the menu shows, its music playing. */
	GameRun toMenu() throws Exception {
		Device.start(activity);
		// 30 s leaves time to load every atlas and sound before the menu shows.
		if (!Device.waitFor(30000, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return screen() instanceof MenuScreen && Assets.bgMusic != null && Assets.bgMusic.isPlaying();
			}
		})) {
			throw new AssertionError("the menu did not show");
		}
		return this;
	}

	/** Runs the task on the GL thread, between frames, and hands back its result. */
	<T> T onGl(final Callable<T> task) throws Exception {
		// One-slot arrays carry the result back, since the runnable can only capture effectively
		// final locals.
		final Object[] result = new Object[1];
		final Exception[] failure = new Exception[1];
		final boolean[] done = new boolean[1];
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				try {
					result[0] = task.call();
				} catch (Exception e) {
					failure[0] = e;
				}
				done[0] = true;
			}
		});
		// Fails after 5 s instead of waiting forever. An exception thrown by the task is rethrown
		// here, on the test thread.
		if (!Device.waitFor(5000, () -> done[0])) throw new AssertionError("the GL thread did not run the task");
		if (failure[0] != null) throw failure[0];
		@SuppressWarnings("unchecked")
		T t = (T) result[0];
		return t;
	}

	/** Waits until the game shows a screen of that class, and hands it back. */
	<T> T waitForScreen(final Class<T> type) throws Exception {
		return waitForScreen(type, null);
	}

	/** Waits until the game shows a screen of that class other than the one it is leaving. */
	<T> T waitForScreen(final Class<T> type, final Object leaving) throws Exception {
		// leaving lets a retry wait for the new screen even when the old one is of the same class.
		if (!Device.waitFor(10000, () -> type.isInstance(screen()) && screen() != leaving)) {
			throw new AssertionError("no " + type.getSimpleName());
		}
		// 100 ms more lets the new screen run some frames before it is handed back.
		Device.run(100);
		return type.cast(screen());
	}

	/**
	 * Opens the level directly, with the progress the level screen reads, and waits for its board
	 * to settle.
	 */
	GameScreen play(final int level) throws Exception {
		onGl(() -> {
			// Progress is loaded first, since the new GameScreen reads it.
			LevelScreen.getLevelData();
			CandyBlast.game.setScreen(new GameScreen(CandyBlast.game, level));
			return null;
		});
		GameScreen screen = waitForScreen(GameScreen.class);
		// 1.5 s lets the first board's fall settle.
		Device.run(1500);
		return screen;
	}

	/**
	 * Lays the board out, top row first, one digit a candy (1 to 5), every candy at rest in its
	 * cell.
	 */
	void board(final GameScreen screen, final String... rows) throws Exception {
		onGl(() -> {
			lay(screen, rows);
			return null;
		});
	}

	/** Lays the board out as board() does, from a task already on the GL thread. */
	static void lay(GameScreen screen, String[] rows) {
		// rows[0] is the top row, so j counts up from the bottom: with 7 rows, j = 0 reads
		// rows[6].
		for (int j = 0; j < GameScreen.ROWS; j++) {
			for (int i = 0; i < GameScreen.COLUMNS; i++) {
				CandyCube cube = screen.candyArray[i][j];
				cube.clearActions();
				// '3' - '0' gives 3. A row shorter than COLUMNS throws
				// StringIndexOutOfBoundsException.
				cube.init(rows[GameScreen.ROWS - 1 - j].charAt(i) - '0');
				cube.setPos(i, j);
				// The board's origin is at stage (8, 99), as in cellX and cellY. Clearing actions
				// first keeps a running fall from moving the candy off this spot.
				cube.setPosition(8 + GameScreen.slotWidth * i, 99 + GameScreen.slotHeight * j);
				cube.setVisible(true);
			}
		}
	}

	/** The board's colours, top row first. */
	String[] values(final GameScreen screen) throws Exception {
		return onGl(() -> {
			String[] rows = new String[GameScreen.ROWS];
			for (int j = 0; j < GameScreen.ROWS; j++) {
				StringBuilder row = new StringBuilder();
				for (int i = 0; i < GameScreen.COLUMNS; i++) {
					row.append(screen.candyArray[i][j].originValue());
				}
				// Filled from the bottom into the last slot, so the result reads top row first, as
				// board() takes it.
				rows[GameScreen.ROWS - 1 - j] = row.toString();
			}
			return rows;
		});
	}

	/** Stage point at the centre of board cell (column, row), row 0 at the bottom. */
	static float cellX(int column) {
		// With a slotWidth of 64, column 2 centres at 8 + 128 + 32 = 168.
		return 8 + GameScreen.slotWidth * column + GameScreen.slotWidth / 2f;
	}

	static float cellY(int row) {
		return 99 + GameScreen.slotHeight * row + GameScreen.slotHeight / 2f;
	}

	/** True when the stage shows an image of that region, at any depth. */
	static boolean shows(Group group, TextureRegion region) {
		for (Actor actor : group.getChildren()) {
			// read once: the GL thread may free a pooled image, its drawable set to null, meanwhile
			Drawable drawable = actor instanceof Image ? ((Image) actor).getDrawable() : null;
			if (drawable instanceof TextureRegionDrawable && ((TextureRegionDrawable) drawable).getRegion() == region) {
				return true;
			}
			// Depth first: a match in a nested group counts as well.
			if (actor instanceof Group && shows((Group) actor, region)) return true;
		}
		return false;
	}

	/** Ends the level's time now. */
	void timeUp(final GameScreen screen, final int score) throws Exception {
		onGl(() -> {
			screen.current_score = score;
			// Score and progress change in one task, so no frame sees the time up with the old
			// score.
			screen.progress = 0;
			return null;
		});
	}

	Object screen() {
		// null before the game exists, so waits can poll from the very start.
		return CandyBlast.game == null ? null : CandyBlast.game.getScreen();
	}

	void stop() throws Exception {
		// The activity goes through pause, stop and destroy before Device is stopped.
		controller.pause().stop().destroy();
		Device.stop();
	}
}
