package com.google.android.gles_jni;

import javax.microedition.khronos.opengles.GL;

/**
 * Device stand-in: the platform's GLImpl binds native code that does not run here; EGL10's
 * constants build one, and nothing calls it.
 */
public class GLImpl implements GL {
}
