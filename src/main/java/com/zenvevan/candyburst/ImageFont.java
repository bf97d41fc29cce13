/*
 * Draws a string as a row of pooled Images, one per character, each drawable looked up in a map
 * keyed by one-character strings. setText returns the previous images to the pool and lays the new
 * ones out left to right, and remove empties the pool.
 */
package com.zenvevan.candyburst;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Pool;

import java.util.HashMap;

public class ImageFont extends Group {

	private HashMap<String, TextureRegionDrawable> mCharacterHashMap;

	private float HorizontalSpace = 1;

	private ImagePool imagePool;

	public ImageFont(
			HashMap<String, TextureRegionDrawable> characterHashMap,
			int initialCapacity, int max) {
		mCharacterHashMap = characterHashMap;
		imagePool = new ImagePool(initialCapacity, max);
	}

	public ImageFont(
			HashMap<String, TextureRegionDrawable> characterHashMap,
			int initialCapacity, int max, float value) {

		this(characterHashMap, initialCapacity, max);
		setHorizontalSpace(value);

	}

	public void setHorizontalSpace(float value) {

		HorizontalSpace = value;

	}

	public void setText(String str) {

		clearChildrenDeeply();

		int width = 0;

		for (int i = 0; i < str.length(); i++) {
			final Image image = imagePool.obtain();
			// A character missing from the map gets a null drawable from HashMap.get.
			image.setDrawable(mCharacterHashMap.get(str.charAt(i) + ""));
			image.setPosition(width, 0);
			// width is an int, so each step is truncated: with images 25 wide and spacing 0.9,
			// each one adds 22, not 22.5.
			width += (image.getWidth() * HorizontalSpace);
			addActor(image);
		}

		setWidth(width);

	}

	public void clearChildrenDeeply() {
		// Iterates over a snapshot of the children and casts each one to PoolImage, so only images
		// from this pool may be added to the group.
		Actor[] children = getChildren().begin();
		for (int i = 0; i < getChildren().size; i++) {
			imagePool.free((PoolableClass.PoolImage) children[i]);
		}
		getChildren().end();
		clearChildren();
	}

	@Override
	public boolean remove() {
		imagePool.clear();
		return super.remove();
	}

	public class ImagePool extends Pool<PoolableClass.PoolImage> {

		public ImagePool(int initialCapacity, int max) {
			// max caps how many freed images the pool keeps; images freed beyond that are dropped.
			super(initialCapacity, max);
		}

		@Override
		protected PoolableClass.PoolImage newObject() {
			return new PoolableClass.PoolImage();
		}

	}

}
