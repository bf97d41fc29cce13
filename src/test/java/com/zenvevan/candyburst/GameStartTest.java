/*
 * Drives one full start of the game through GameRun and checks it in three stages: what the
 * activity's setup alone puts in place, what loading has finished by the time the menu shows, and
 * how pausing and resuming the activity reach the wake lock and the music.
 */
package com.zenvevan.candyburst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.chartboost.sdk.Chartboost;
import com.fourlogiclabs.revmodule.AdView;
import com.zenvevan.device.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.concurrent.Callable;

/** The game starts on the device stand-in and reaches its menu. */
@RunWith(RobolectricTestRunner.class)
public class GameStartTest {

	private GameRun game;

	@After
	public void tearDown() throws Exception {
		game.stop();
	}

	@Test
	public void startLoadsEverythingShowsTheMenuAndFollowsPauseAndResume() throws Exception {
		game = new GameRun();
		// Checked before toMenu, so the surface, the ad container's first child and the held wake
		// lock all come from the activity's setup, before Device.start runs any frame.
		assertTrue(((ViewGroup) game.activity.findViewById(R.id.surface)).getChildAt(0) instanceof android.opengl.GLSurfaceView);
		assertTrue(((ViewGroup) game.activity.findViewById(R.id.adView)).getChildAt(0) instanceof AdView);
		assertEquals("YOUR_CHARTBOOST_APP_ID", Chartboost.appId);
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

		game.toMenu();
		// AssetManager.get throws for a name that is not loaded, so each lookup fails the test if
		// that asset was not loaded by the time the menu showed.
		for (String atlas : new String[] { "tupian1.txt", "tupian2.txt", "tupian3.txt", "tupian4.txt" }) {
			assertNotNull(Assets.assetManager.get(atlas, TextureAtlas.class));
		}
		for (String sound : new String[] { "click.wav", "pass.mp3", "fail.mp3", "select.wav", "clear.wav",
				"supercandy.mp3", "bigbomb.wav", "addtime.mp3", "thunder.mp3" }) {
			assertNotNull(Assets.assetManager.get("sound/" + sound, Sound.class));
		}
		assertNotNull(Assets.assetManager.get("sound/bgmusic.mp3", Music.class));
		assertNotNull(Assets.CANDY[5]);

		game.controller.pause();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		// Polled for up to five seconds, because the music need not stop in the same step as the
		// pause.
		assertTrue(Device.waitFor(5000, () -> !Assets.bgMusic.isPlaying()));
		game.controller.resume();
		assertTrue(Device.waitFor(5000, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return Assets.bgMusic.isPlaying();
			}
		}));
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
	}
}
