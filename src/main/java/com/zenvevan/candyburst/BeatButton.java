package com.zenvevan.candyburst;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * SingleButton that beats, growing and shrinking by 5 %, for as long as it is shown.
 */
public class BeatButton extends SingleButton {

	public BeatButton(TextureRegion texture, final Action futureAction) {
		super(texture, futureAction);
		// One beat takes 0.8 s: 0.4 s up to 1.05, then 0.4 s back to 1. forever repeats it until
		// the action is removed.
		addAction(Actions.forever(Actions.sequence(
				Actions.scaleTo(1.05f, 1.05f, 0.4f),
				Actions.scaleTo(1f, 1f, 0.4f))));
	}
}
