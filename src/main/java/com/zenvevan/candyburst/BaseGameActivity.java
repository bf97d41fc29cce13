package com.zenvevan.candyburst;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.games.GamesClient;

/**
 * libGDX activity that signs the player in to the games service: silently when it starts, and
 * interactively when the player asks. The outcome reaches onSignInSucceeded or onSignInFailed.
 */
public abstract class BaseGameActivity extends AndroidApplication implements
		GamesClient.ConnectionCallbacks {

	private GamesClient mGamesClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Made in onCreate so that onStart, getGamesClient and isSignedIn find a client;
		// isSignedIn called before onCreate would throw a NullPointerException.
		mGamesClient = new GamesClient(this, this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Every start tries again with false, the silent sign-in. beginUserInitiatedSignIn passes
		// true for the sign-in the player asks for.
		mGamesClient.connect(false);
	}

	public GamesClient getGamesClient() {
		return mGamesClient;
	}

	public boolean isSignedIn() {
		return mGamesClient.isConnected();
	}

	public void beginUserInitiatedSignIn() {
		mGamesClient.connect(true);
	}

	@Override
	public void onConnected() {
		onSignInSucceeded();
	}

	@Override
	public void onConnectionFailed() {
		onSignInFailed();
	}

	public abstract void onSignInFailed();

	public abstract void onSignInSucceeded();
}
