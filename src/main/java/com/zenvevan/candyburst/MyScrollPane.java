package com.zenvevan.candyburst;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

/**
 * ScrollPane whose fling is sped up by the scroll speed rate and stops moving once the fling stop
 * time has passed.
 */
public class MyScrollPane extends ScrollPane {

	private float scrollSpeedRate = 1;
	private float flingStopTime = 0;
	private float flingElapsed;
	private boolean wasFlinging;

	public MyScrollPane(Actor widget) {
		super(widget);
	}

	public void setScrollSpeedRate(float rate) {
		scrollSpeedRate = rate;
	}

	public void setFlingStopTime(float time) {
		flingStopTime = time;
	}

	@Override
	public void act(float delta) {
		if (isFlinging()) {
			// The velocity is scaled only on the first frame of a fling, so a rate of 2 doubles it
			// once rather than on every frame.
			if (!wasFlinging) {
				flingElapsed = 0;
				setVelocityX(getVelocityX() * scrollSpeedRate);
				setVelocityY(getVelocityY() * scrollSpeedRate);
			}
			flingElapsed += delta;
			// A stop time of 0 or less never cuts the fling short. With 0.5, the fling stops on
			// the first frame past 0.5 s.
			if (flingStopTime > 0 && flingElapsed > flingStopTime) {
				setVelocityX(0);
				setVelocityY(0);
			}
		}
		wasFlinging = isFlinging();
		super.act(delta);
	}
}
