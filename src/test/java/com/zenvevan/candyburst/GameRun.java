package com.zenvevan.candyburst;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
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
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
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

	Object screen() {
		return CandyBlast.game == null ? null : CandyBlast.game.getScreen();
	}

	void stop() throws Exception {
		controller.pause().stop().destroy();
		Device.stop();
	}
}
