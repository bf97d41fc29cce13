/*
 * Builds the main menu each time it is shown: a title, a play button that leads to level select,
 * and buttons for rating, leaderboard, sound and music. The sound and music toggles read and write
 * booleans in Settings.prefs, with on as the default, and music starts or stops to match. The back
 * key asks the platform to exit.
 */
package com.zenvevan.candyburst;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class MenuScreen implements Screen {
	Game mGame;
	MyStage stage;
	public MenuScreen(Game game) {
		this.mGame=game;
	}
	@Override
	public void render(float delta) {
		stage.act();
		stage.draw();
		
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		// Asks the platform for a banner ad each time the menu appears.
		CandyBlast.myRequestHandler.showAds();
		
		stage=new MyStage(Settings.WIDTH, Settings.HEIGHT, false);
		Image title=new Image(Assets.title);
		title.setPosition((Settings.WIDTH-title.getWidth())/2, 500);
		
		
		BeatButton btn_play=new BeatButton(new TextureRegion(Assets.play), new Action() {
			
			@Override
			public boolean act(float delta) {
				mGame.setScreen(new LevelScreen(mGame));
				return true;
			}
		});
	
	
		MyImageButton btn_rate=new MyImageButton(Assets.btn_rate);
		btn_rate.setAction(new Action() {
			
			@Override
			public boolean act(float delta) {
				CandyBlast.myRequestHandler.rate();
				return true;
				}
		});	
		
		final MyImageButton btn_rank=new MyImageButton(Assets.btn_leaderboard);
		final MyCheckButton btn_sound=new MyCheckButton(Assets.btn_sound);
		final MyCheckButton btn_music=new MyCheckButton(Assets.btn_music);
		btn_rank.setAction(new Action() {
			@Override
			public boolean act(float delta) {
				// With true, the activity opens the leaderboard once sign-in succeeds.
				CandyBlast.myRequestHandler.signIn(true);	
				return true;
			}
		});
		btn_rank.setPosition(60, 144);
		btn_play.setPosition((Settings.WIDTH-btn_play.getWidth())/2, 350);
		// The bottom-row buttons are spaced 90 apart from the leaderboard button at x 60: rate at
		// 150, sound at 240, music at 330.
		btn_rate.setPosition(btn_rank.getX()+90, 144);
		btn_sound.setOn(Settings.prefs.getBoolean(Settings.SOUND_ON, true));
		btn_sound.setAction(new Action() {
			@Override
			public boolean act(float delta) {
				// Writes and flushes the inverse of the current state before flipping the button,
				// so the saved value and the button end up agreeing.
				Settings.prefs.putBoolean(Settings.SOUND_ON, !btn_sound.isOn);
				Settings.prefs.flush();
				btn_sound.setOn(!btn_sound.isOn);
				return true;
			}
		});
		btn_sound.setPosition(btn_rank.getX()+180, 144);
		btn_music.setOn(Settings.prefs.getBoolean(Settings.MUSIC_ON, true));
		// Music starts on entering the menu when the saved setting is on.
		if(btn_music.isOn)Utilities.playMusic(Assets.bgMusic);
		
		btn_music.setAction(new Action() {
			@Override
			public boolean act(float delta) {
				Settings.prefs.putBoolean(Settings.MUSIC_ON, !btn_music.isOn);
				Settings.prefs.flush();
				btn_music.setOn(!btn_music.isOn);
				if(btn_music.isOn){
					Utilities.playMusic(Assets.bgMusic);
				}
				else {
					Utilities.stopMusic(Assets.bgMusic);
				}
				return true;
			}
		});
		btn_music.setPosition(btn_rank.getX()+270, 144);
		Gdx.input.setInputProcessor(stage);
		
		stage.setMyKeyAction(new MyStage.MyKeyAction() {
			@Override
			public void keyDownAction(int keycode) {
				if (keycode == Keys.BACK) {
					CandyBlast.myRequestHandler.exit();
				}
			}
		});
		// Actors are drawn in the order they are added, so the background goes first.
		stage.addActor(new Image(Assets.menu_bg));
		 stage.addActor(title);
		 stage.addActor(btn_sound);
		 stage.addActor(btn_music);
		stage.addActor(btn_play);
		stage.addActor(btn_rate);
		stage.addActor(btn_rank);
	}

	@Override
	public void hide() {
		dispose();

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		stage.dispose();

	}

}
