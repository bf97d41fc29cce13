/*
 * Two-image toggle button: setOn chooses which drawable is shown, and a click listener runs the
 * stored Action on release. Clicking does not change isOn; the on state comes only from setOn.
 */
package com.zenvevan.candyburst;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class MyCheckButton extends Image {

	Action action = null ;
	Drawable upDrawable, downDrawable;
	boolean isOn = false;
	MyCheckButton mybutton = this;
	
	public MyCheckButton(Drawable imageUp, Drawable imageDown) {
		super(imageUp);
		upDrawable = imageUp;
		downDrawable = imageDown;
		
		addListener(new ClickListener() {
			

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);
				// hit with local coordinates checks that the touch was released over the button,
				// so dragging off before release skips the action.
				if (mybutton.hit(x, y, true) != null) {
						if (action != null) {
							mybutton.addAction(action);
						}
					}
				
			}
			
			
		});
	}
	
	public MyCheckButton(TextureAtlas.AtlasRegion imageDown) {
		this(new TextureRegionDrawable(imageDown), new TextureRegionDrawable(imageDown));
	}
	
	/**
	 * Needs at least two regions: the first is the on image and the second the off image.
	 */
	public MyCheckButton(TextureAtlas.AtlasRegion... image) {
		this(new TextureRegionDrawable(image[0]), new TextureRegionDrawable(image[1]));
	}

	public MyCheckButton( TextureRegion textureRegion,TextureRegion textureRegion2) {
		this(new TextureRegionDrawable(textureRegion), new TextureRegionDrawable(textureRegion2));
	}
	
	public void setAction(Action mAction) {
		action = mAction;
	}

	public void setOn(boolean on) {
		isOn = on;
		// True shows the first constructor drawable and false the second.
		setDrawable(isOn ? upDrawable : downDrawable);
	}
	
	
}
