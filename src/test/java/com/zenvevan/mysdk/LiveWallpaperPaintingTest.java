/*
 * Runs LiveWallpaperPainting against a SurfaceHolder made with a dynamic Proxy. The proxy's
 * lockCanvas hands out a Canvas that records every bitmap drawn, and unlockCanvasAndPost counts
 * posted frames. The test starts the thread, resumes it for a second, pauses it, then stops it and
 * joins.
 */
package com.zenvevan.mysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/** The wallpaper painter on a SurfaceHolder. */
@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperPaintingTest {

	@Test
	public void itPaintsItsBitmapAtUpToTwentyFramesASecondOnlyWhileResumedAndStops() throws Exception {
		final List<Bitmap> painted = new CopyOnWriteArrayList<Bitmap>();
		final AtomicInteger posted = new AtomicInteger();
		final Canvas canvas = new Canvas() {
			@Override
			public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
				painted.add(bitmap);
			}
		};
		SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
				new Class<?>[] { SurfaceHolder.class }, (proxy, method, args) -> {
					if (method.getName().equals("lockCanvas")) return canvas;
					if (method.getName().equals("unlockCanvasAndPost")) posted.incrementAndGet();
					// Every other holder method answers null.
					return null;
				});
		Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		LiveWallpaperPainting painter = new LiveWallpaperPainting(holder);
		painter.setBitmap(bitmap);

		painter.start();
		Thread.sleep(300);
		// Started but not yet resumed, it posts exactly one frame.
		assertEquals(1, posted.get());
		assertSame(bitmap, painted.get(0));

		painter.resumePainting();
		Thread.sleep(1000);
		painter.pausePainting();
		int frames = posted.get() - 1;
		// The wide band allows for thread scheduling around the cap of twenty a second.
		assertTrue("frames in a second: " + frames, frames >= 5 && frames <= 22);
		Thread.sleep(200);
		int paused = posted.get();
		Thread.sleep(300);
		assertEquals(paused, posted.get());
		// Every post went with one draw.
		assertEquals(posted.get(), painted.size());

		painter.stopPainting();
		// join waits up to a second for the thread to end after stopPainting.
		painter.join(1000);
		assertFalse(painter.isAlive());
	}
}
