package com.google.android.gms.ads;

/**
 * Stand-in for an AdMob ad request (the AdMob SDK is not served here).
 */
public final class AdRequest {

	public static final int ERROR_CODE_NO_FILL = 3;

	private AdRequest() {
	}

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
