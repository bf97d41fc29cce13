package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Play Games sign-in and leaderboard service, which cannot be had here. It has
 * one local player: a sign-in the user starts succeeds and is remembered, so later silent sign-ins
 * succeed too, while a silent sign-in before that fails. Scores are kept per leaderboard, the best
 * one, and a leaderboard is shown through an Intent that carries it.
 */
public class GamesClient {

	public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
	public static final String EXTRA_LEADERBOARD_ID = "leaderboard_id";
	public static final String EXTRA_SCORE = "score";

	private static final String PREFS = "games_player";
	private static final String SIGNED_IN = "signed_in";
	private static final Map<String, Long> scores = new HashMap<String, Long>();

	/**
	 * Told the outcome of connect, on the main looper.
	 */
	public interface ConnectionCallbacks {
		void onConnected();

		void onConnectionFailed();
	}

	private final SharedPreferences prefs;
	private final ConnectionCallbacks callbacks;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private volatile boolean connected;

	public GamesClient(Context context, ConnectionCallbacks callbacks) {
		this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		this.callbacks = callbacks;
	}

	public void connect(boolean userInitiated) {
		if (userInitiated) {
			prefs.edit().putBoolean(SIGNED_IN, true).commit();
		}
		final boolean success = prefs.getBoolean(SIGNED_IN, false);
		handler.post(new Runnable() {
			@Override
			public void run() {
				connected = success;
				if (success) {
					callbacks.onConnected();
				} else {
					callbacks.onConnectionFailed();
				}
			}
		});
	}

	public boolean isConnected() {
		return connected;
	}

	public void submitScore(String leaderboardId, long score) {
		synchronized (scores) {
			Long best = scores.get(leaderboardId);
			if (best == null || score > best) {
				scores.put(leaderboardId, score);
			}
		}
	}

	public Intent getLeaderboardIntent(String leaderboardId) {
		Intent intent = new Intent(ACTION_SHOW_LEADERBOARD);
		intent.putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
		synchronized (scores) {
			Long best = scores.get(leaderboardId);
			intent.putExtra(EXTRA_SCORE, best == null ? 0L : best);
		}
		return intent;
	}
}
