package com.zenvevan.mysdk;

import android.view.animation.ScaleAnimation;

/**
 * Brings the half-screen ad in, growing it from its centre.
 */
public class GameAdInAnimation extends ScaleAnimation {

	public GameAdInAnimation() {
		// Scales from 0 to full size in 300 ms, pivoting at the ad's centre.
		super(0f, 1f, 0f, 1f, RELATIVE_TO_SELF, 0.5f, RELATIVE_TO_SELF, 0.5f);
		setDuration(300);
	}
}
