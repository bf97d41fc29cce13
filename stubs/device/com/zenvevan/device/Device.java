package com.zenvevan.device;

import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import javax.microedition.khronos.opengles.GL10;

/**
 * Device stand-in: the phone's GPU thread, speaker and touch screen for a libGDX activity run
 * under Robolectric. A GL thread of its own calls the renderer about every 16 ms on a 480x800
 * surface that draws nothing; the speaker accepts any music; taps, drags and keys go to the game
 * view. Stage point (x, y) is view point (x, 800 - y).
 */
public final class Device {

	public static final int WIDTH = 480;
	public static final int HEIGHT = 800;

	private static Thread glThread;
	private static volatile boolean running;
	private static volatile Throwable glFailure;
	private static volatile long frames;

	private Device() {
	}

	/** An instance of the interface whose every method does nothing and answers false, 0 or null. */
	@SuppressWarnings("unchecked")
	public static <T> T doNothing(Class<T> type) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
				new InvocationHandler() {
					@Override
					public Object invoke(Object proxy, Method method, Object[] args) {
						Class<?> r = method.getReturnType();
						if (method.getName().equals("equals")) return proxy == args[0];
						if (method.getName().equals("hashCode")) return System.identityHashCode(proxy);
						if (r == boolean.class) return false;
						if (r == int.class) return 0;
						if (r == long.class) return 0L;
						if (r == float.class) return 0f;
						if (r == double.class) return 0d;
						return null;
					}
				});
	}

	/** Turns the GPU and the speaker on for an activity that has been created. */
	public static void start(AndroidApplication app) {
		ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
			@Override
			@SuppressWarnings("unchecked")
			public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
				ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(1000, 0);
				// a looping track's end restarts it, and Robolectric then queues its next end twice, so
				// the queue doubled with each loop: the end stops the track first, which drops that copy
				((List) info.events.get(info.duration)).add(0, new ShadowMediaPlayer.MediaEvent() {
					@Override
					public void run(MediaPlayer player, ShadowMediaPlayer shadow) {
						shadow.doStop();
					}
				});
				return info;
			}
		});
		final AndroidGraphics graphics = (AndroidGraphics) app.getGraphics();
		final GL10 gl = doNothing(GL10.class);
		glFailure = null;
		running = true;
		glThread = new Thread(new Runnable() {
			@Override
			public void run() {
				// after a failure the frames go on, so that pause and destroy still get their answer
				try {
					graphics.onSurfaceCreated(gl, null);
					graphics.onSurfaceChanged(gl, WIDTH, HEIGHT);
				} catch (Throwable t) {
					failed(t);
				}
				while (running) {
					try {
						graphics.onDrawFrame(gl);
						frames++;
						Thread.sleep(16);
					} catch (InterruptedException e) {
						return;
					} catch (Throwable t) {
						failed(t);
					}
				}
			}
		}, "GL stand-in");
		glThread.setDaemon(true);
		glThread.start();
	}

	private static void failed(Throwable t) {
		if (glFailure == null) {
			glFailure = t;
			t.printStackTrace();
		}
	}

	/** Stops the GL thread; call it after the activity is paused or destroyed. */
	public static void stop() throws InterruptedException {
		running = false;
		if (glThread != null) {
			glThread.join(2000);
			glThread = null;
		}
	}

	/**
	 * Runs the main looper, its clock moving with real time, until the condition holds or the time
	 * is up, and tells which; a failure on the GL thread is thrown here.
	 */
	public static boolean waitFor(long millis, Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (true) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			if (glFailure != null) throw new AssertionError("GL thread failed", glFailure);
			if (condition.call()) return true;
			if (System.currentTimeMillis() > end) return false;
			Thread.sleep(10);
		}
	}

	/** Lets the game run for a while, the main looper with it. */
	public static void run(long millis) throws Exception {
		waitFor(millis, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return false;
			}
		});
	}

	/** Lets the game draw that many more frames, the main looper running meanwhile. */
	public static void frames(int count) throws Exception {
		final long until = frames + count;
		if (!waitFor(5000, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return frames >= until;
			}
		})) {
			throw new AssertionError("the GL thread drew no frames");
		}
	}

	private static View view() {
		return ((AndroidGraphics) Gdx.graphics).getView();
	}

	private static void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, HEIGHT - y, 0);
		view().dispatchTouchEvent(event);
		event.recycle();
	}

	/** A finger down and up at stage point (x, y), once what shows has been drawn. */
	public static void tap(float x, float y) throws Exception {
		frames(3);
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(2);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(3);
	}

	/** A finger put down at one stage point and moved, in steps, to another before it is lifted. */
	public static void drag(float fromX, float fromY, float toX, float toY) throws Exception {
		frames(3);
		touch(MotionEvent.ACTION_DOWN, fromX, fromY);
		frames(2);
		for (int i = 1; i <= 5; i++) {
			touch(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 5, fromY + (toY - fromY) * i / 5);
			frames(2);
		}
		touch(MotionEvent.ACTION_UP, toX, toY);
		frames(3);
	}

	/** The BACK key, pressed and released. */
	public static void back() throws Exception {
		view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(3);
	}
}
