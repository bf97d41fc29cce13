/*
 * Full-screen launcher activity that puts a full-size overlay layout on top of the root view and
 * hands it to SDK, which then shows a full-screen ad and requests banner and full-screen ads.
 * Lifecycle calls and the layout's button handlers are passed on to the same SDK instance. Back
 * presses go through SDK.exit, and the process is killed only when SDK fires the exit callback.
 * getDeviceInfo is a standalone helper that builds a small JSON string of device identifiers.
 */
package com.zenvevan.mysdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

public class MainActivity extends Activity {

	/**
	 * Ad unit ids passed to requestAd in onCreate, banner first and full-screen second.
	 */
	public static final String bannerAd = "YOUR_BANNER_AD_ID";
	public static final String fullAd = "YOUR_FULL_AD_ID";
	RelativeLayout adLayout;
    SDK sdk;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.main);
        RelativeLayout root = (RelativeLayout) findViewById(R.id.root);
    	// Empty overlay filling the root; SDK draws its ads into this layout, not into
    	// R.layout.main.
    	adLayout = new RelativeLayout(this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        root.addView(adLayout, params);
        // SDK is built with the activity and overlay, and init runs before anything is shown or
        // requested.
        sdk = new SDK(this, adLayout);
        sdk.init();
        sdk.showFullScreen();
        sdk.requestAd(bannerAd, fullAd, AdBannerType.CENTER_BOTTOM);
    }
    
    public static String getDeviceInfo(Context context) { 
        try{ 
          org.json.JSONObject json = new org.json.JSONObject();
          android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE); 
          String device_id = tm.getDeviceId();
          android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) context.getSystemService(Context.WIFI_SERVICE);
          String mac = wifi.getConnectionInfo().getMacAddress();
          json.put("mac", mac);
          // device_id falls back first to the MAC, then to ANDROID_ID. The "mac" key always holds
          // the raw MAC, even when it was reused as device_id.
          if( TextUtils.isEmpty(device_id) ){ 
            device_id = mac; 
          } 
          if( TextUtils.isEmpty(device_id) ){ 
            device_id = android.provider.Settings.Secure.getString(context.getContentResolver(),android.provider.Settings.Secure.ANDROID_ID); 
          } 
          json.put("device_id", device_id);
          return json.toString(); 
        }catch(Exception e){ 
          e.printStackTrace(); 
        } 
        return null; 
      } 
    
    @Override
    protected void onResume() {
		super.onResume();
    	sdk.onResume();
	}
    
    @Override
    protected void onPause() {
    	// SDK is paused before super.onPause, the reverse of onResume, which resumes SDK after
    	// super.
    	sdk.onPause();
		super.onPause();
	}
    
    @Override
    public void onDestroy() {
    	sdk.onDestroy();
    	super.onDestroy();
    }

    @Override
	public void onBackPressed() {
		// Back does not finish the activity here; leaving is up to SDK.exit and its callback.
		exit();
	}
    
    public void splash(View view) {
    	showFullAd();
    } 

	public void showFullAd() {
		sdk.showFullAd();
	}
	
	public void gamead(View view){
		sdk.gameAd();
	}
	
	public void pausebanner(View view) {
		Button pause = (Button) view;
		// The button's own label holds the state: "GamePause", in any case, means the game is
		// running, so a click pauses it and swaps the label.
		if(pause.getText().toString().equalsIgnoreCase("GamePause")) {
			sdk.gamePause();
			pause.setText("GameAgain");
		} else {
			sdk.gameAgain();
			pause.setText("GamePause");
		}
	}
	
    public void exit() {
		sdk.exit(new OnExitListener() {
			@Override
			public void onExitEvent() {
				// Kills the whole process rather than finishing the activity, so no further
				// lifecycle callbacks run.
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});

	}
}
