package com.zenvevan.device;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.ByteBuffer;

/**
 * Device stand-in: Robolectric shadows for the libGDX native code that must answer for real on a
 * device without libGDX's native libraries (robolectric.properties turns the other natives into
 * no-ops).
 */
public class DeviceShadows {

	/** The natives are never loaded: there are none for this machine. */
	@Implements(className = "com.badlogic.gdx.utils.GdxNativesLoader", isInAndroidSdk = false)
	public static class NativesLoader {
		@Implementation
		public static void load() {
		}
	}

	/** 4x4 matrices in column-major order, as the camera and touch unprojection use them. */
	@Implements(className = "com.badlogic.gdx.math.Matrix4", isInAndroidSdk = false)
	public static class Matrix4Natives {
		@Implementation
		public static void mul(float[] mata, float[] matb) {
			float[] result = new float[16];
			for (int row = 0; row < 4; row++) {
				for (int col = 0; col < 4; col++) {
					float sum = 0;
					for (int k = 0; k < 4; k++) {
						sum += mata[row + k * 4] * matb[k + col * 4];
					}
					result[row + col * 4] = sum;
				}
			}
			System.arraycopy(result, 0, mata, 0, 16);
		}

		/** Gauss-Jordan elimination; false, and the values untouched, for a singular matrix. */
		@Implementation
		public static boolean inv(float[] values) {
			double[][] a = new double[4][8];
			for (int row = 0; row < 4; row++) {
				for (int col = 0; col < 4; col++) {
					a[row][col] = values[row + col * 4];
				}
				a[row][4 + row] = 1;
			}
			for (int col = 0; col < 4; col++) {
				int pivot = col;
				for (int row = col + 1; row < 4; row++) {
					if (Math.abs(a[row][col]) > Math.abs(a[pivot][col])) {
						pivot = row;
					}
				}
				if (Math.abs(a[pivot][col]) < 1e-12) {
					return false;
				}
				double[] swap = a[col];
				a[col] = a[pivot];
				a[pivot] = swap;
				double scale = a[col][col];
				for (int k = 0; k < 8; k++) {
					a[col][k] /= scale;
				}
				for (int row = 0; row < 4; row++) {
					if (row != col && a[row][col] != 0) {
						double factor = a[row][col];
						for (int k = 0; k < 8; k++) {
							a[row][k] -= factor * a[col][k];
						}
					}
				}
			}
			for (int row = 0; row < 4; row++) {
				for (int col = 0; col < 4; col++) {
					values[row + col * 4] = (float) a[row][4 + col];
				}
			}
			return true;
		}
	}

	@Implements(className = "com.badlogic.gdx.utils.BufferUtils", isInAndroidSdk = false)
	public static class BufferNatives {
		@Implementation
		protected static ByteBuffer newDisposableByteBuffer(int numBytes) {
			return ByteBuffer.allocateDirect(numBytes);
		}
	}

	/**
	 * Pixmaps keep their size and format; their pixels are a blank buffer, as nothing here draws
	 * them. nativeData is {address, width, height, format}.
	 */
	@Implements(className = "com.badlogic.gdx.graphics.g2d.Gdx2DPixmap", isInAndroidSdk = false)
	public static class PixmapNatives {
		private static final int RGBA8888 = 4;

		@Implementation
		protected static ByteBuffer load(long[] nativeData, byte[] buffer, int offset, int len, int format) {
			// Unlike libGDX, which decodes the image, this reads only the width and height from
			// the header; the pixels stay blank.
			int width = bigEndianInt(buffer, offset + 16);
			int height = bigEndianInt(buffer, offset + 20);
			return newPixmap(nativeData, width, height, format == 0 ? RGBA8888 : format);
		}

		@Implementation
		protected static ByteBuffer newPixmap(long[] nativeData, int width, int height, int format) {
			// libGDX stores the pixmap's native address here; this stub always puts 1.
			nativeData[0] = 1;
			nativeData[1] = width;
			nativeData[2] = height;
			nativeData[3] = format;
			return ByteBuffer.allocateDirect(width * height * bytesPerPixel(format));
		}

		private static int bigEndianInt(byte[] b, int at) {
			return (b[at] & 0xff) << 24 | (b[at + 1] & 0xff) << 16 | (b[at + 2] & 0xff) << 8 | (b[at + 3] & 0xff);
		}

		private static int bytesPerPixel(int format) {
			switch (format) {
			case 1: return 1; // alpha
			case 3: return 3; // RGB888
			case 4: return 4; // RGBA8888
			default: return 2; // luminance-alpha, RGB565, RGBA4444
			}
		}
	}
}
