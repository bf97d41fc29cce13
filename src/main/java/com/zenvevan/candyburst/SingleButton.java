/*
 * Image that acts as a button. Pressing it grows it by 0.1 on each scale axis over 0.2 s and plays
 * the click sound when sound is on. Releasing it shrinks it back and then runs the action passed
 * to the constructor. setDisable swaps in another texture and turns off these effects until
 * setEnable restores the original drawable.
 */
package com.zenvevan.candyburst;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class SingleButton extends Image {
	
	boolean gamePause = false;
	/**
	 * While true, touchDown still returns true, so the listener keeps taking the press, but no
	 * scaling, sound or action follows.
	 */
	boolean disable = false;
	TextureRegionDrawable normalDrawable;
	
	public SingleButton( TextureRegion texture, final Action futureAction ) {
		super(texture);
		normalDrawable = new TextureRegionDrawable(texture);
		// Centering the origin makes the scale animations grow and shrink the button around its
		// middle rather than its lower-left corner.
		setOrigin(getWidth() / 2, getHeight() / 2);
		

		addListener( new ClickListener(  ) {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchDown(event, x, y, pointer, button);
				
				if ( !disable ) {
					Action action = Actions.scaleBy(+0.1f, +0.1f, 0.2f);
					addAction( action );
					
					if(Settings.prefs.getBoolean(Settings.SOUND_ON,true))Assets.sound_click.play(1.0f);
				}
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);
				
				if ( !disable ) {
					SequenceAction sequenceAction = new SequenceAction();
					Action action = Actions.scaleBy(-0.1f, -0.1f, 0.2f);
					sequenceAction.addAction(action);
					// The action runs only after the shrink finishes, and the same futureAction
					// instance is added on every release.
					sequenceAction.addAction(futureAction);
					
					addAction(sequenceAction);
				}
				
			}
		} );
	}
	
	public void setDisable( TextureRegion texture ) {
		disable = true;
		setDrawable( new TextureRegionDrawable(texture) );
	}
	
	public void setEnable() {
		disable = false;
		setDrawable( normalDrawable );
	}
}
