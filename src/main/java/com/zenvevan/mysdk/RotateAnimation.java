package com.zenvevan.mysdk;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Flips a view about the horizontal line through (centerX, centerY): it turns in from edge-on
 * (90 degrees) to flat, or, with rotateIn false, out from flat to edge-on.
 */
public class RotateAnimation extends Animation {

	/**
	 * Told the animation's progress, from 0 to 1, on every frame.
	 */
	public interface InterpolatedTimeListener {
		void interpolatedTime(float interpolatedTime);
	}

	private final float mCenterX;
	private final float mCenterY;
	private final boolean mRotateIn;
	private Camera mCamera;

	public RotateAnimation(float centerX, float centerY, boolean rotateIn) {
		mCenterX = centerX;
		mCenterY = centerY;
		mRotateIn = rotateIn;
		setDuration(600);
	}

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		// A new Camera on each initialize, so one exists before the first applyTransformation.
		mCamera = new Camera();
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		// With rotateIn, the angle goes from 90 at time 0 down to 0 at time 1; otherwise it goes
		// from 0 up to 90. At 0.5, both give 45.
		float degrees = mRotateIn ? 90 * (1 - interpolatedTime) : 90 * interpolatedTime;
		Matrix matrix = t.getMatrix();
		// save and restore keep each frame's rotateX from adding to the one before.
		mCamera.save();
		mCamera.rotateX(degrees);
		mCamera.getMatrix(matrix);
		mCamera.restore();
		// pre moves the centre to the origin before the turn, and post moves it back, so the view
		// turns about (centerX, centerY).
		matrix.preTranslate(-mCenterX, -mCenterY);
		matrix.postTranslate(mCenterX, mCenterY);
	}
}
