/*
 * Stage that runs its normal key handling, then also passes each key press to an optional
 * MyKeyAction callback set through setMyKeyAction.
 */
package com.zenvevan.candyburst;

import com.badlogic.gdx.scenes.scene2d.Stage;

public class MyStage extends Stage {

	public MyStage(int width, int height, boolean keepAspectRatio) {
		super(width, height, keepAspectRatio);
	}

	interface MyKeyAction {
		void keyDownAction(int keycode);
	}

	@Override
	public boolean keyDown(int keycode) {
		boolean ret = super.keyDown(keycode);
		if (myKeyAction != null)
			myKeyAction.keyDownAction(keycode);
		// The result reflects only the stage's own handling, not the callback.
		return ret;
	}

	private MyKeyAction myKeyAction;

	public void setMyKeyAction(MyKeyAction mAction) {
		myKeyAction = mAction;
	}

}
