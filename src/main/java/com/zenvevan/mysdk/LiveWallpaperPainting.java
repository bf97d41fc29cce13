/*
 * Background thread for a live wallpaper that draws the given bitmap at the surface's top-left
 * corner, about 20 frames a second at most. After each frame it blocks on its own monitor while
 * paused. pausePainting, resumePainting and stopPainting each set a flag and notify to wake it. It
 * starts paused, so it draws one frame and then waits for resumePainting.
 */
package com.zenvevan.mysdk;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;

public class LiveWallpaperPainting extends Thread {

	private SurfaceHolder surfaceHolder;
	private long previousTime;
	private long currentTime;
	private Bitmap bitmap;
	private boolean wait;
	private boolean run;
	
	/**
	 * Public constructor
	 * @param surfaceHolder
	 */
	public LiveWallpaperPainting(SurfaceHolder surfaceHolder) {
		this.surfaceHolder = surfaceHolder;
		wait = true;
	}

	/**
	 * Sets the bitmap to draw
	 * @param b
	 */
	public void setBitmap(Bitmap b) {
		this.bitmap = b;
	}
	
	/**
	 * Pauses the live wallpaper animation
	 */
	public void pausePainting() {
		this.wait = true;
		synchronized(this) {
			this.notify();
		}
	}
	
	/**
	 * Resume the live wallpaper animation
	 */
	public void resumePainting() {
		this.wait = false;
		synchronized(this) {
			this.notify();
		}
	}
	
	/**
	 * Stops the animation
	 */
	public void stopPainting() {
		// Also wakes a paused thread, so the loop can see that run is false and exit.
		this.run = false;
		synchronized(this) {
			this.notify();
		}
	}
	
	@Override
	public void run() {
		this.run = true;
		
		Canvas c = null;
		while(run) {
			try {
				c = this.surfaceHolder.lockCanvas(null); 
				synchronized (surfaceHolder) 
				{
					currentTime = System.currentTimeMillis();

					doDraw(c);

					previousTime = currentTime;
				}
				
				// Caps each frame at 50 ms: if drawing took 10 ms, the thread sleeps the remaining
				// 40 ms.
				if (System.currentTimeMillis() - previousTime < (1000/20)) {
					Thread.sleep((1000/20) - (System.currentTimeMillis() - previousTime));
				}
				
			} catch(Exception e) {
				e.printStackTrace();
			} finally {
				// The canvas is posted even when drawing threw, so the surface is not left locked.
				if (c != null) {
					surfaceHolder.unlockCanvasAndPost(c);
				}
			}
			
			//Wait while painting is paused
			synchronized(this) {
				if(this.wait) {
					try {wait();} catch(Exception e) {}
				}
			}
		}
	}

	private void doDraw(Canvas canvas) {
		if(bitmap!=null&&!bitmap.isRecycled()){
			canvas.drawBitmap(bitmap, 0, 0, new Paint());
		}
	}
}
