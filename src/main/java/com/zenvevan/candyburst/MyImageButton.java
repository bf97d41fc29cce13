/*
 * Push button that shows a pressed drawable while touched and runs its stored Action, with a click
 * sound, when the touch ends over it. The enable flag gates all three touch handlers. setDisable
 * swaps in a separate image until setEnable restores the released one.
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

public class MyImageButton extends Image {

	Action action = null;
	Drawable touchup, touchdown;
	MyImageButton mybutton = this;
	boolean enable = true;

	public MyImageButton(Drawable image1, Drawable image2) {
		super(image1);
		touchup = image1;
		touchdown = image2;

		addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchDown(event, x, y, pointer, button);
				if (enable)
					setDrawable(touchdown);
				// Returning true keeps this listener receiving the drag and up events for this
				// touch.
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				super.touchDragged(event, x, y, pointer);
				// While dragging, the pressed image shows only while the pointer is still over the
				// button.
				if (enable)
					if (mybutton.hit(x, y, true) != null) {
						setDrawable(touchdown);
					} else {
						setDrawable(touchup);
					}
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				if (enable) {
					if (mybutton.hit(x, y, true) != null
							&& action != null) {
						Utilities.playSound(Assets.sound_click);
						mybutton.addAction(action);
					}
					// The released image is restored whether or not the action ran.
					setDrawable(touchup);
				}
			}

		});
	}

	
	/**
	 * Needs at least two regions: the first is the released image and the second the pressed one.
	 */
	public MyImageButton(TextureAtlas.AtlasRegion... image) {
		this(new TextureRegionDrawable(image[0]), new TextureRegionDrawable(
				image[1]));
	}

	public MyImageButton(TextureAtlas.AtlasRegion image1) {
		this(new TextureRegionDrawable(image1), new TextureRegionDrawable(image1));
	}

	
	public MyImageButton(TextureAtlas.AtlasRegion image1, TextureAtlas.AtlasRegion image2) {
		this(new TextureRegionDrawable(image1), new TextureRegionDrawable(image2));
	}

	public void setAction(Action mAction) {
		action = mAction;
	}

	public void setDisable(TextureRegion texture) {
		enable = false;
		setDrawable(new TextureRegionDrawable(texture));

	}

	public void setEnable() {
		enable = true;
		setDrawable(touchup);

	}

}
