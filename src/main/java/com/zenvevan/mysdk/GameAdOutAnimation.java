package com.zenvevan.mysdk;

import android.view.animation.ScaleAnimation;

/**
 * Takes the half-screen ad out, shrinking it into its centre; it stays hidden at the end.
 */
public class GameAdOutAnimation extends ScaleAnimation {

	public GameAdOutAnimation() {
		super(1f, 0f, 1f, 0f, RELATIVE_TO_SELF, 0.5f, RELATIVE_TO_SELF, 0.5f);
		setDuration(300);
		// Keeps the final scale of 0, so the ad stays hidden once the 300 ms are over.
		setFillAfter(true);
	}
}
