/*
 * Entry point of the libGDX game: stores itself and the platform request handler in statics, opens
 * a LoadingScreen on create, and clears to black each frame before the active screen draws. It
 * also pauses and restarts the background music with the app, and releases Assets on dispose.
 */
package com.zenvevan.candyburst;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.FPSLogger;
import com.badlogic.gdx.graphics.GL20;

public class CandyBlast extends Game {

	FPSLogger fps;
	
	public static CandyBlast game;
	
	public static IActivityRequestHandler myRequestHandler;
	
	public static boolean hasLogin = false;
	
	public static boolean hasShowSigninPrompt = false;
	
	public CandyBlast(IActivityRequestHandler handler){
		myRequestHandler = handler;
	}
	
	@Override
	public void create(){
		game = this;
		// Delivers the system back key as an input event instead of letting it close the app.
		Gdx.input.setCatchBackKey(true);

		setScreen(new LoadingScreen(this));

		fps = new FPSLogger();
	}

	boolean firstTimeCreate = true;

	@Override
	public void render() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		super.render();

        
	}


	public void dispose() {
		super.dispose();
		
		Assets.dispose();
	}

	@Override
	public void resume() {
		super.resume();
		// bgMusic stays null until Assets.getMusic runs, and a missing MUSIC_ON preference counts
		// as on.
		if(Settings.prefs.getBoolean(Settings.MUSIC_ON, true) && Assets.bgMusic != null && !Assets.bgMusic.isPlaying()){
			Assets.bgMusic.setLooping(true);
			Assets.bgMusic.play();
		}
	}

	@Override
	public void pause() {

		super.pause();
		if(Settings.prefs.getBoolean(Settings.MUSIC_ON, true) && Assets.bgMusic != null && Assets.bgMusic.isPlaying()){
			Assets.bgMusic.pause();

		}
	}
}
