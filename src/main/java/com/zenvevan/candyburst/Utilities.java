/*
 * Static helpers shared by the game. They center actors on their own origin or within the Settings
 * screen size, fill arrays or maps with numbered atlas regions, and play sound or music only when
 * the matching preference is on. They also load linearly filtered textures and build the
 * high-score panel with its leaderboard button. The sound and music checks treat a never-saved
 * preference as on.
 */
package com.zenvevan.candyburst;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.HashMap;

public class Utilities {
	//**************set origin or position at the center
	public static void setCenterOrigin( Actor actor ) {
		actor.setOrigin( actor.getWidth()/2, actor.getHeight()/2 );
	}
	
	public static void setScreenCenter( Actor actor )
	{
		// Places the actor so its middle matches the screen middle; a 100-wide actor on a 480-wide
		// screen gets x = 190.
		actor.setPosition( (Settings.WIDTH - actor.getWidth())/2, (Settings.HEIGHT - actor.getHeight())/2);
	}
	
	//***********get multiple Region from atlas
	public static void getMultRegion( TextureAtlas textureAtlas, TextureAtlas.AtlasRegion[] atlasRegions, String name, int num )
	{
		getMultRegion(textureAtlas, atlasRegions, name, num, 0);
	}
	/**
	 * Fills atlasRegions[0..num-1] with the regions called name at indexes offset..offset+num-1,
	 * so the array must hold at least num entries. With offset 1 and num 3 it looks up indexes 1,
	 * 2 and 3.
	 */
	public static void getMultRegion( TextureAtlas textureAtlas, TextureAtlas.AtlasRegion[] atlasRegions, String name, int num, int offset )
	{
		for ( int i = 0; i < num; i++ ) {
			atlasRegions[i] = textureAtlas.findRegion(name, i + offset);
		}
	}
	
	public static void getMultFontRegion( TextureAtlas atlas, HashMap<String, TextureRegionDrawable> fontHash, String name, int num )
	{
		for ( int i = 0; i < num; i++ ) {
			// The keys are the index strings "0" through num-1, each mapped to the atlas region
			// with that index.
			fontHash.put("" + i, new TextureRegionDrawable( atlas.findRegion(name, i) ));
		}
	}
	
	public static void playSound( Sound sound ) {
		if ( Settings.prefs.getBoolean(Settings.SOUND_ON, true) ) {
			sound.play();
		}
	}
	
	public static void playMusic( Music music ) {
		// Skips a null or already playing track, so repeated calls do not restart music that is
		// running.
		if ( Settings.prefs.getBoolean(Settings.MUSIC_ON, true) && music != null && !music.isPlaying() ) {
			music.setLooping(true);
			music.play();
		}
	}
	
	public static void stopMusic( Music music ) {
		if ( music != null && music.isPlaying() ) {
			music.pause();
			music.stop();
		}
	}
	
	public static Texture getTexture( String path ) {
		Texture texture = new Texture(Gdx.files.internal(path));
		// Linear filtering for both minification and magnification smooths the texture when it is
		// drawn scaled.
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		return texture;
	}
	
	//********display the high score
	public static Group showHighScore(Group window, int score)
	{
		Group highscoreGroup = new Group();
		
		Image highscore = new Image(Assets.high_score);
		ImageFont scoreLabel = new ImageFont(Assets.levelHashMap,8,32);
		scoreLabel.setText(""+score);
		scoreLabel.setPosition(130, 33);
		
		MyImageButton btn_rank = new MyImageButton(Assets.btn_leaderboard);
		
		// Tapping the leaderboard button calls signIn(true) on the request handler; returning true
		// ends the action after one run.
		btn_rank.setAction(new Action(){
			public boolean act(float delta) {
				CandyBlast.myRequestHandler.signIn(true);
				return true;
			}});
		// The group takes the background image's size, so the button at x = 320 can be centred
		// vertically against it.
		highscoreGroup.setSize(highscore.getWidth(), highscore.getHeight());
		btn_rank.setPosition(320,(highscoreGroup.getHeight()-btn_rank.getHeight())/2);
		highscoreGroup.addActor(highscore);
		highscoreGroup.addActor(scoreLabel);
		highscoreGroup.addActor(btn_rank);
		return highscoreGroup;
	}
	
}
