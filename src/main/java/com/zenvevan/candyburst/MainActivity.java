/*
 * Hosts the CandyBlast libGDX game in an Android activity and serves its platform requests: ads,
 * rating, exit, sign-in and leaderboard scores. Requests that show ads or start activities are
 * posted as message codes to a Handler created with the activity, so they run on the UI thread
 * rather than the render thread. The last submitted score is kept in SharedPreferences by the
 * outbox and resent after each successful sign-in. A screen wake lock is held from onResume to
 * onPause.
 */
package com.zenvevan.candyburst;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.StrictMode;
import android.view.View;
import android.widget.RelativeLayout;

import com.chartboost.sdk.Chartboost;
import com.fourlogiclabs.revmodule.AdView;
import com.zenvevan.mysdk.AdBannerType;
import com.zenvevan.mysdk.SDK;

public class MainActivity extends BaseGameActivity implements IActivityRequestHandler {
	static int pause_count=0;
	static int pass_count=0;
	static int fail_count=0;
	private AdView _adView;
	private RelativeLayout gameLayout;
	
        private final String url = "https://play.google.com/store/apps/details?id=com.zenvevan.candyburst";
	RelativeLayout layout;
	final String TAG = "candy burst";
	Context mContext;
	AccomplishmentsOutbox mOutbox = new AccomplishmentsOutbox();
	boolean enterAfterSignIn = false;
	android.os.PowerManager.WakeLock mWakeLock;
	SDK sdk;
	
	/**
	 * Holds the last score passed to submitScore; zero means there is nothing to resend after
	 * sign-in.
	 */
	class AccomplishmentsOutbox {
		int best_score = 0;

		boolean isEmpty() {
			return best_score == 0;
		}

		public int getScore() {
			return best_score;
		}

		public void setScore(int _score) {
			best_score = _score;
		}

		public void saveLocal(Context ctx) {
			SharedPreferences sp = ctx.getSharedPreferences(Settings.pref_file, Context.MODE_PRIVATE);
			SharedPreferences.Editor spe = sp.edit();
			spe.putInt(Settings.BEST_SCORE, best_score);
			// commit writes the preference synchronously before returning.
			spe.commit();
		}

		public void loadLocal(Context ctx) {
			SharedPreferences sp = ctx.getSharedPreferences(Settings.pref_file, Context.MODE_PRIVATE);
			best_score = sp.getInt(Settings.BEST_SCORE, 0);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;

		// 初始化gdx界面
		setContentView(R.layout.main);
		gameLayout = (RelativeLayout) this.findViewById(R.layout.main);
		// Creates the libGDX view that runs CandyBlast, passing this activity to the game.
		View gameView = initializeForView(new CandyBlast(this), true);
		RelativeLayout layout = (RelativeLayout) this
				.findViewById(R.id.surface);
		layout.addView(gameView);

		// 初始化广告
		RelativeLayout layout1 = (RelativeLayout) findViewById(R.id.adView);
		AdView adView = new AdView(layout1, "candyburst", "00000000","FFFFFF");
		layout1.addView(adView);
		_adView = adView;
		sdk = new SDK(this, layout1);
		// Restores the saved score so that a later sign-in can resend it.
		mOutbox.loadLocal(this);
		
		// 激活chartboost
		Chartboost.startWithAppId(this, "YOUR_CHARTBOOST_APP_ID",
				"YOUR_CHARTBOOST_APP_SIGNATURE");
		Chartboost.onCreate(this);

		//设置电源锁，保持屏幕常亮
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// Created here but held only between onResume and onPause, so the screen stays on,
		// possibly dimmed, while the game is in front.
		mWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, TAG);

		//允许在主线程中进行磁盘和网络操作
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
	}
	
	@Override
	public void gamePause(int id){
		// Each counter counts up to its limit and then goes back to 0. For example, with COUNT_2 =
		// 1 the pause counter cycles 0, 1, 0.
		switch (id) {
		// Other ids fall through the switch and change no counter.
		case Settings.GAME_PAUSE:
			if(pause_count==COUNT_2){
				pause_count=0;
			}else pause_count++;
			break;
		case Settings.GAME_PASS:
			// With COUNT_3 = 2, the pass counter cycles 0, 1, 2, 0.
			if(pass_count==COUNT_3){
				pass_count=0;
			}else pass_count++;
			break;
		case Settings.GAME_FAIL:
			if(fail_count==COUNT_2){
				fail_count=0;
			}else fail_count++;
			break;
		}
	}
	
	@Override
	public void gameResume() {

	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Paired with the release in onPause, so each acquire has a matching release.
		mWakeLock.acquire();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		mWakeLock.release();
	}
	
	/**
	 * Limits of the counters in gamePause.
	 */
	public final int COUNT_2 = 1;
	public final int COUNT_3 = 2;
	@Override
	protected void onStart() {
		super.onStart();
		Chartboost.onStart(this);
	}

	@Override
	public void onDestroy() {
		_adView.stop();
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();
		Chartboost.onStop(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	private final int SHOW_ADS = 1;
	private final int RATE = 2;
	private final int SHOW_LEADERBOARD = 3;

	/**
	 * Created on the main thread with the activity, so these cases run on the UI thread whichever
	 * thread sent the message.
	 */
	protected Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
            case SHOW_ADS:
                sdk.requestAd("YOUR_AD_APP_ID", "YOUR_AD_APP_ID",
                        AdBannerType.CENTER_BOTTOM);
				break;

			case RATE:
                Intent rateIntent = new Intent();
                rateIntent.setData(Uri.parse(url));

                rateIntent.setAction(Intent.ACTION_VIEW);

                // Opens the store page for this app in whatever app handles the link.
                mContext.startActivity(rateIntent);
				break;
			case SHOW_LEADERBOARD:
				// Uses the games client to open the leaderboard whose id is in the leadboard
				// string resource.
				startActivity(getGamesClient().getLeaderboardIntent(getLeaderboard()));
				break;
			default:
				break;
			}
		}

	};

	@Override
	public void showAds() {
		// Posting the message lets game code on the render thread trigger view work safely on the
		// UI thread.
		handler.sendEmptyMessage(SHOW_ADS);
	}

	@Override
	public void rate() {
		// 打开play store，进行评论
		handler.sendEmptyMessage(RATE);
	}

	@Override
	public void exit() {
		// The SDK decides when to call back, and ExitListener then kills the process.
		sdk.exit(new ExitListener(this));
	}

	@Override
	public void signIn(boolean load) {
		// Remembered until onSignInSucceeded, which opens the leaderboard only when this is true
		// and then resets it.
		enterAfterSignIn = load;
		runOnUiThread(new SignInRunner(this));
	}

	@Override
	public void submitScore(int s) {
		// Saved locally before any upload, so a score made while signed out is sent after the next
		// successful sign-in.
		mOutbox.setScore(s);
		mOutbox.saveLocal(this);
		if (isSignedIn()) {
			getGamesClient().submitScore(getLeaderboard(), s);
		}
	}
	
	public String getLeaderboard(){
		return getString(R.string.leadboard);
	}
	@Override
	public void onSignInFailed() {
		CandyBlast.hasLogin = false;
	}

	@Override
	public void onSignInSucceeded() {
		CandyBlast.hasLogin = true;
		// Resends the stored score after sign-in; a zero score is skipped.
		if (!mOutbox.isEmpty()) {
			getGamesClient().submitScore(getLeaderboard(), mOutbox.getScore());
		}
		if (enterAfterSignIn) {
			enterAfterSignIn = false;
			handler.sendEmptyMessage(SHOW_LEADERBOARD);
		}
	}

}
