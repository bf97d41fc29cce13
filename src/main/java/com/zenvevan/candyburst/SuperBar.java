/*
 * Draws a row of six images spaced WIDTH apart and marks the first p of them through setProgress.
 * Each image is a TwoStateImage that switches between a normal and a selected drawable; here both
 * come from the same progress region. setMyPosition lays the row out from a left x. draw paints
 * the images itself, since they are not children of the bar.
 */
package com.zenvevan.candyburst;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class SuperBar extends Actor {

	TwoStateImage[] progressImage;
	float WIDTH;
	int progress;
	
	public SuperBar() {
		progressImage = new TwoStateImage[6]; 
		for ( int i = 0; i < progressImage.length; i++ ) {
			progressImage[i] = new TwoStateImage( new TextureRegionDrawable(Assets.progress), new TextureRegionDrawable(Assets.progress) );
		}
		
		// Sets the distance between image left edges to half a game slot; with a slotWidth of 80
		// the images sit at x, x+40, x+80 and so on.
		WIDTH = GameScreen.slotWidth * 2f / 4;
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		
		for ( int i = 0; i < progressImage.length; i++ ) {
			progressImage[i].draw(batch, parentAlpha);
		}
	}
	
	public void setMyPosition( float x, float y ) {
		for ( int i = 0; i < progressImage.length; i++ ) {
			progressImage[i].setPosition( i * WIDTH + x, y );
		}
	}
	
	public void setProgress( int p ) {
		progress = p;
		for ( int i = 0; i < progressImage.length; i++ ) {
			// A p of 0 or less leaves all six normal, and 6 or more selects them all; p = 2
			// selects indices 0 and 1.
			if ( i < p ) {
				progressImage[i].setState(TwoStateImage.SELECTED);
			} else {
				progressImage[i].setState(TwoStateImage.NORMAL);
			}
		}
	}
	
	static class TwoStateImage extends Image {
		public static final int NORMAL = 0;
		public static final int SELECTED = 1;
		
		TextureRegionDrawable normalDrawable;
		TextureRegionDrawable selectedDrawable;
		public TwoStateImage( TextureRegionDrawable normal, TextureRegionDrawable selected ) {		
			// The size comes from the normal drawable's minimum size, so the selected drawable is
			// drawn at that same size.
			setWidth( normal.getMinWidth() );
			setHeight( normal.getMinHeight() );
			
			setDrawable(normal);
			this.normalDrawable = normal;
			this.selectedDrawable = selected;
		}
		
		public void setState( int state ) {
			switch (state) {
			case NORMAL:
				setDrawable(normalDrawable);
				break;

			case SELECTED:
				setDrawable(selectedDrawable);
				break;
				
			// Any other state value leaves the current drawable unchanged.
			default:
				break;
			}
		}
	}
}
