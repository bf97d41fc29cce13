package javax.microedition.khronos.egl;

import com.zenvevan.device.Device;

import javax.microedition.khronos.opengles.GL;

/**
 * Device stand-in: replaces the platform's EGLContext, whose EGL implementation is native code
 * that does not run here. getEGL() hands out an EGL10 that does nothing and answers false, 0 or
 * null, which is a device without a GPU: libGDX then takes its GL10 path.
 */
public abstract class EGLContext {

	private static final EGL EGL_INSTANCE = Device.doNothing(EGL10.class);

	public static EGL getEGL() {
		return EGL_INSTANCE;
	}

	public abstract GL getGL();
}
