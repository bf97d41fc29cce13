/*
 * Plays a frame animation as a scene2d Image. Each draw advances the elapsed time and swaps in the
 * matching key frame. setStop pauses this advance, reset rewinds to the first frame, and the
 * setVitualPosition methods centre the actor on a grid slot.
 */
package com.zenvevan.candyburst;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

public class MyAnimation extends Image {

	Animation animation;
	float stateTime;
	TextureRegionDrawable firstDrawable;
	boolean STOP_ANIMATION = false;

	/**
	 * The key frame list must hold at least one region, because the first one sizes the actor and
	 * is the image reset returns to.
	 */
	public MyAnimation(float framDuration, Array<TextureRegion> keyFrames) {
		animation = new Animation(framDuration, keyFrames);
		stateTime = 0;
		init(keyFrames.get(0));
	}

	public MyAnimation(float frametime, TextureRegion... keyFrames) {
		animation = new Animation(frametime, keyFrames);
		stateTime = 0;
		init(keyFrames[0]);
	}
	
	private void init(TextureRegion background){
		Image img = new Image(background);
		firstDrawable = new TextureRegionDrawable(background);
		setDrawable(firstDrawable);
		setSize(img.getWidth(), img.getHeight());
		setPlayMode(Animation.NORMAL);

	}

	@Override
	public void setSize(float width, float height) {
		setWidth(width);
		setHeight(height);
	}
	
	
	public void setPlayMode(int playMode) {
		animation.setPlayMode(playMode);
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// The current drawable is drawn before stateTime moves on, so each draw shows the frame
		// chosen during the previous draw.
		super.draw(batch, parentAlpha);
		if(!STOP_ANIMATION){
			stateTime += Gdx.graphics.getDeltaTime();
			setDrawable(new TextureRegionDrawable(animation.getKeyFrame(stateTime)));
		}
	}

	public void reset() {
		stateTime = 0;
		setDrawable(firstDrawable);
	}

	public boolean isFinish() {

		// A LOOP animation never reports finished; other modes depend on the elapsed stateTime.
		return animation.getPlayMode() == Animation.LOOP ? false : animation
				.isAnimationFinished(stateTime);
	}

	/**
	 * Centres the actor in grid column x, row y. For example, with slot width 80 and actor width
	 * 60, column 2 puts its left edge at 160 plus the margins and padding, plus 40, minus 30.
	 */
	public void setVitualPosition(int x, int y) {
		this.setPosition(GameScreen.slotWidth * x
				+ Settings.HORIZONTAL_MARGIN + Settings.CANDY_PADDING
				+ GameScreen.slotWidth / 2 - getWidth() / 2
				,GameScreen.slotHeight * y + Settings.BOTTOM_MARGIN + Settings.CANDY_PADDING
				+ GameScreen.slotHeight / 2 - getHeight() / 2);
	}
	
	public void setVitualPosition2(int x, int y) {
		this.setPosition(x
				,GameScreen.slotHeight * y + Settings.BOTTOM_MARGIN + Settings.CANDY_PADDING
				+ GameScreen.slotHeight / 2 - getHeight()/2);
	}
	
	public void setVitualPosition3(int x, int y) {
		this.setPosition(GameScreen.slotWidth * x
				+ Settings.HORIZONTAL_MARGIN + Settings.CANDY_PADDING
				+ GameScreen.slotWidth / 2 - getWidth()/2
				,y);
	}
	
	public void setStop(boolean STOP_ANIMATION) {
		this.STOP_ANIMATION = STOP_ANIMATION;
	}
	
	public boolean isStop() {
		return this.STOP_ANIMATION;
	}


}
