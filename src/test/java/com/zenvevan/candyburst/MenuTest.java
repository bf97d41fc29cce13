/*
 * Taps the menu's sound button at (280, 184) and music button at (370, 184) and waits for each
 * setting to reach Settings.prefs.
 */
package com.zenvevan.candyburst;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenvevan.device.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The menu's sound and music buttons. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	private GameRun game;

	@After
	public void tearDown() throws Exception {
		game.stop();
	}

	@Test
	public void soundAndMusicButtonsFlipAndStoreTheirSetting() throws Exception {
		game = new GameRun().toMenu();
		Device.tap(280, 184);
		assertTrue(Device.waitFor(3000, () -> !Settings.prefs.getBoolean("sound_on", true)));

		Device.tap(370, 184);
		assertTrue(Device.waitFor(3000, () -> !Settings.prefs.getBoolean("music_on", true)));
		assertFalse(Assets.bgMusic.isPlaying());

		// A second music tap turns the music back on and restarts it, while the sound setting from
		// the first tap stays off.
		Device.tap(370, 184);
		assertTrue(Device.waitFor(3000, () -> Settings.prefs.getBoolean("music_on", false) && Assets.bgMusic.isPlaying()));
		assertFalse(Settings.prefs.getBoolean("sound_on", true));
	}
}
