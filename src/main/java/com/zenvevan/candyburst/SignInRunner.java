/*
 * Starts a user-initiated sign-in on the activity when it is run.
 */
package com.zenvevan.candyburst;

class SignInRunner implements Runnable {
	final MainActivity activity;

	SignInRunner(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.beginUserInitiatedSignIn();
	}
}
