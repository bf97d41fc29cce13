package com.zenvevan.candyburst;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Pool;

/**
 * Actors that are kept in a Pool and reused.
 */
public class PoolableClass {

	/**
	 * Image that takes the size of each drawable it is given, and no size without one.
	 */
	public static class PoolImage extends Image implements Pool.Poolable {

		@Override
		public void setDrawable(Drawable drawable) {
			super.setDrawable(drawable);
			// A null drawable leaves the image 0 by 0. reset() relies on this to free the image's
			// size.
			if (drawable == null) {
				setSize(0, 0);
			} else {
				setSize(drawable.getMinWidth(), drawable.getMinHeight());
			}
		}

		@Override
		public void reset() {
			// Actions are cleared first, so a reused image runs nothing left over from its last
			// use.
			clearActions();
			setDrawable(null);
		}
	}
}
