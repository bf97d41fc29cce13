/*
 * Draws the progress texture cropped to width times progress at its own stored position. For
 * example, width 200 at progress 0.5 shows 100 pixels.
 */
package com.zenvevan.candyburst;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class ProgressBar extends Actor {
	
	TextureRegion jindutiao = new TextureRegion(Assets.progress);
	
	float progress, x, y;
	float width, height;
	
	@Override
	public void draw(SpriteBatch batch, float arg1) {
		// Cropping changes the shared region, so the constructor reads its full size before any
		// draw.
		jindutiao.setRegionWidth((int)(width*progress));
		batch.draw(jindutiao, x,y,jindutiao.getRegionWidth(),
				jindutiao.getRegionHeight());
	}
	
	public ProgressBar(){
		setBounds(jindutiao.getRegionWidth(), jindutiao.getRegionHeight());
	}
	
	public void setPos(float x, float y){
		this.x = x;
		this.y = y;
	}
	
	public void setBounds(float w, float h){
		this.width = w;
		this.height = h;
	}
	
	public void setProgress(float p){
		progress = p;
	}
}
