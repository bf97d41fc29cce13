/*
 * Runs a mobile ad layer on top of an Android game activity: AdMob banners and interstitials plus
 * house ads built from remotely configured images. On a background thread, init() reads a remote
 * index JSON and then a per-package JSON whose "1"/other values switch the five static open*
 * flags, which are saved to SharedPreferences. It then downloads and unpacks a zip into the app
 * files directory, parses its config.json and listed description files, and fetches images into a
 * folder on external storage. The synchronized save*Image methods register each downloaded image
 * in the static lists, which the UI-thread show methods and dialogs read to decide what to
 * display.
 */
package com.zenvevan.mysdk;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Random;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds per-activity state (activity, target layout, preferences, AdMob views). Ad flags, lists
 * and the package name are static, so every SDK instance shares and overwrites them.
 */
public class SDK {
    /**
     * Image kinds passed to fetchImg, saveImage and getImageUrl; they pick the JSON key and the
     * save method: FULL is "fullimg", HALF is "halfimg", and BANNER and MORE are both "icon".
     */
    public static final int FULL = 0;
    public static final int HALF = 1;
    public static final int BANNER = 2;
    public static final int MORE = 3;
    /**
     * Name of the private SharedPreferences file that holds the ad flags, uuid, install time and
     * zip bookkeeping.
     */
    public static final String SHARE_FILE = "mysdk_recored";

    /**
     * Ad switches shared by all instances; loaded from preferences in the constructor, overwritten
     * by the remote config in init(), and read by the show methods.
     */
    public static boolean openAdmobFull;
    public static boolean openAdmobBanner;
    
	public static boolean openMyFullBanner;
	public static boolean openMyHalfBanner;
	public static boolean openMyBanner;
	
	public static final String CONFIG_FILE = "config.json";
	/**
	 * Evaluated once at class load from the external storage root; startDownload creates the
	 * folder if it is absent.
	 */
	public static final String IMAGE_DIR = Environment.getExternalStorageDirectory().getPath()+"/gameimg/";
	/**
	 * Each image is stored as this prefix plus the hashCode of its URL, so the same URL always
	 * maps to the same file. A negative hash gives a name such as "image-42".
	 */
	public static final String IMAGE_PRE = IMAGE_DIR+"image";
	/**
	 * Default address of the index JSON; init() uses it unless the system property mysdk.json_url
	 * is set.
	 */
	public static final String JSON_URL = "http://203.0.113.10/app/url2.json";

    /**
     * These strings serve as keys both in SharedPreferences and in the per-package remote config,
     * so the two must stay in step.
     */
    public static final String admobFull = "admobfull";
    public static final String admobBanner = "admobbanner";
    public static final String myFullBanner = "myfullbanner";
    public static final String myHalfBanner = "myhalfbanner";
    public static final String myBanner     = "mybanner";
    /**
     * Key in the index JSON whose value is the URL of the data zip.
     */
    public static final String FIELD_ZIPFILE  = "zipfile";

    /**
     * Banner placement that setBannerParams switches on; requestAd must set it before the layout
     * params are built.
     */
    public static AdBannerType mType;
    /**
     * Set from the activity in the constructor; used as the log tag and to keep the host app out
     * of its own ad lists.
     */
    public      static  String PACKAGE_NAME;
	/**
	 * Ad entries ready to show; an entry is added only after its image file exists. The half-image
	 * lists are split by orientation: halfImageV for value 0, halfImageH for value 1.
	 */
	public static ArrayList<FullImageBanner> fullImage = new ArrayList<>();
    public static ArrayList<HalfImageBanner> halfImageH = new ArrayList<>();
    public static ArrayList<HalfImageBanner> halfImageV = new ArrayList<>();
    public static ArrayList<AppData> bannerImage = new ArrayList<>();
    public static ArrayList<AppData> moreiconImage = new ArrayList<>();

    Activity mActivity;
    SharedPreferences sharedPreferences;
    RelativeLayout mLayout;
    AdView  adView ;
    /**
     * Names of description files from config.json with extension "al" (mybannerFile) or "more"
     * (moreiconFile); names are never added twice.
     */
    ArrayList<String>  mybannerFile = new ArrayList<>();
    ArrayList<String> moreiconFile = new ArrayList<>();

    InterstitialAd interstitialAd=null;
    /**
     * True only between an interstitial finishing loading and being closed or failing; showFullAd
     * reads it to choose AdMob or the house half ad.
     */
    boolean fullAdRequestSuccess = false;
    SharedPreferences.Editor    editor;
    Application application;

    /**
     * Restores the saved flags so ads can show before init() finishes. Default values apply on
     * first run: the own banner is off and the other four are on.
     */
    public SDK(Activity activity, RelativeLayout layout) {
        mActivity = activity;
        mLayout   = layout;
        application = activity.getApplication();
        // Runs before PACKAGE_NAME is assigned, so it logs the value left by an earlier instance.
        LOG(""+PACKAGE_NAME);
        PACKAGE_NAME = activity.getPackageName();
        sharedPreferences = mActivity.getSharedPreferences(SHARE_FILE, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        openMyBanner = sharedPreferences.getBoolean(myBanner, false);
        openMyFullBanner = sharedPreferences.getBoolean(myFullBanner, true);
        openMyHalfBanner = sharedPreferences.getBoolean(myHalfBanner, true);
        openAdmobFull    = sharedPreferences.getBoolean(admobFull, true);
        openAdmobBanner  = sharedPreferences.getBoolean(admobBanner, true);

        // Records a uuid and install time on first run, then sets up the MobclickAgent analytics
        // session with a 60 second continuation window.
        setUUID();
        MobclickAgent.updateOnlineConfig(mActivity);
        MobclickAgent.setSessionContinueMillis(60000);
    }

    /**
     * Writes the current five flags back with commit(), which blocks until the write is done;
     * init() calls this from its background thread after a remote update.
     */
    public void saveAdSetting() {
        editor.putBoolean(myBanner, openMyBanner);
        editor.putBoolean(myFullBanner, openMyFullBanner);
        editor.putBoolean(myHalfBanner, openMyHalfBanner);
        editor.putBoolean(admobFull,  openAdmobFull);
        editor.putBoolean(admobBanner, openAdmobBanner);
        editor.commit();
    }

    /**
     * Does all network and file work on a new thread, so it may be called from the UI thread.
     * Steps run in order: cached config, index JSON, per-package flags, zip download and unpack,
     * stale file cleanup, then image download from the fresh config. Any exception outside the
     * inner try ends the run early, and it is only logged.
     */
    public void init() {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Uses the config.json left by a previous run first, so ads from cached
                        // files become available even if the network steps below fail.
                        final File confile = new File(application.getFilesDir(), CONFIG_FILE);
                        if(confile.exists()) {
                            downloadimg(confile);
                        }
                        // The index is read in full into one string; line breaks are dropped,
                        // which JSON parsing tolerates.
                        URL json_url = new URL(System.getProperty("mysdk.json_url", JSON_URL));
                        BufferedReader br = new BufferedReader(new InputStreamReader(json_url.openStream()));
                        String temp;
                        StringBuffer sb = new StringBuffer("");
                        try {
                            while ((temp = br.readLine()) != null) {
                                sb.append(temp);
                            }
                        } finally {
                            br.close();
                        }
                        // The index maps package names to per-app config URLs and also carries the
                        // "zipfile" URL.
                        JSONObject urlString = new JSONObject(sb.toString());
                        if(urlString!=null) {
                            //根据包名去找另外一份json
                            //msg: "{pkgname}": "url"
                            try {
                                // getString throws JSONException when the key is absent, so an app
                                // without an entry falls to the catch below and keeps its saved
                                // flags.
                                if (urlString.getString(PACKAGE_NAME) != null) {
                                    json_url = new URL(urlString.getString(PACKAGE_NAME));
                                    br = new BufferedReader(new InputStreamReader(json_url.openStream()));
                                    sb = new StringBuffer("");
                                    try {
                                        while ((temp = br.readLine()) != null) {
                                            sb.append(temp);
                                        }
                                    } finally {
                                        br.close();
                                    }
                                    JSONObject adconfig = new JSONObject(sb.toString());
                                    LOG(adconfig.toString());
                                    // Only the exact string "1" turns a flag on; any other value
                                    // turns it off. A missing key throws, which leaves that flag
                                    // and the later ones unchanged and skips saveAdSetting.
                                    if (adconfig.getString(myBanner) != null)
                                        openMyBanner = adconfig.getString(myBanner).equals("1");
                                    if (adconfig.getString(myFullBanner) != null)
                                        openMyFullBanner = adconfig.getString(myFullBanner).equals("1");
                                    if (adconfig.getString(myHalfBanner) != null)
                                        openMyHalfBanner = adconfig.getString(myHalfBanner).equals("1");
                                    if (adconfig.getString(admobFull) != null)
                                        openAdmobFull = adconfig.getString(admobFull).equals("1");
                                    if (adconfig.getString(admobBanner) != null)
                                        openAdmobBanner = adconfig.getString(admobBanner).equals("1");

                                    // Persists the new flags so the constructor of the next launch
                                    // starts from them.
                                    saveAdSetting();
                                }
                            }
                            catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                        //根据zipfile的名字去下载
                        if(urlString!=null && urlString.getString(FIELD_ZIPFILE)!=null){
                            // Stores the zip URL under "datazip_name" before the download is
                            // attempted.
                            setZipName(urlString.getString(FIELD_ZIPFILE).trim());
                            URL url = new URL(urlString.getString(FIELD_ZIPFILE));
                            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                            // Ten second connect and read limits keep this background thread from
                            // hanging on a stalled server.
                            httpURLConnection.setConnectTimeout(10000);
                            httpURLConnection.setReadTimeout(10000);
                            httpURLConnection.setUseCaches(false);
                            // On any response other than 200, nothing is unpacked and the file
                            // list is kept, but the existing config.json is still processed below.
                            if(httpURLConnection.getResponseCode()==200){
                                InputStream inputStream = httpURLConnection.getInputStream();
                                byte[] buffer = new byte[1024];
                                int length = 0;
                                // The archive is written to a private file in the app files
                                // directory and deleted right after it is unpacked.
                                FileOutputStream fileOutputStream=application.openFileOutput("zipdata.zip", Context.MODE_PRIVATE);
                                try {
                                    while((length=inputStream.read(buffer))!=-1){
                                        fileOutputStream.write(buffer, 0, length);
                                    }
                                    fileOutputStream.flush();
                                } finally {
                                    fileOutputStream.close();
                                    inputStream.close();
                                    httpURLConnection.disconnect();
                                }
                                File zipFile = application.getFileStreamPath("zipdata.zip");
                                // unZip returns the extracted file names, joined by commas, or ""
                                // when extraction fails.
                                String filenames = unZip(zipFile, application.getFilesDir());
                                zipFile.delete();
                                // remove files of the previous archive that the new one no longer contains
                                if(!filenames.equals("") && !getZipFile().equals("")){
                                    // Skipped when either list is empty, so a failed extraction or
                                    // a first run deletes nothing. Example: old
                                    // "a.al,b.al,config.json" and new "a.al,config.json" delete
                                    // b.al only.
                                    String[] oldfile = getZipFile().split(",");
                                    String[] newfiles = filenames.split(",");
                                    // Nested scan over the two small lists; a file is kept when
                                    // any new name matches it exactly.
                                    for (int i = 0; i < oldfile.length; i++) {
                                        boolean isNeed = false;
                                        for (int j = 0; j < newfiles.length; j++) {
                                            if(oldfile[i].equals(newfiles[j])){
                                                isNeed=true;
                                            }
                                        }
                                        if(!isNeed){
                                            File unneedfile = new File(application.getFilesDir(), oldfile[i]);
                                            if(unneedfile.exists()){
                                                unneedfile.delete();
                                            }
                                        }
                                    }
                                }
                                // Records the new list even when it is "", so a failed extraction
                                // clears the recorded list.
                                setZipFile(filenames);
                            }

                            // config.json is expected to come from the archive just unpacked; its
                            // items name the description files to process.
                            File file = new File(application.getFilesDir(), CONFIG_FILE);
                            if(file.exists()){
                                downloadimg(file);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();

    }

    /**
     * Polls on a background thread every 500 ms, for ten checks (at 0, 500 … 4500 ms), until a
     * full-image ad is registered. It then opens FullImageActivity once. It gives up silently at
     * 5000 ms or as soon as openMyFullBanner is false.
     */
    public void showFullScreen(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                int sleepTime = 0;
                // Re-reading the static flag on each pass lets a remote config that turns full ads
                // off stop the wait.
                while (sleepTime<5000 && openMyFullBanner) {
                    LOG("sleep Time="+sleepTime);
                    if(fullImage.size()>0) {
                        Intent intent = new Intent(mActivity.getApplicationContext(), FullImageActivity.class);
                        intent.setAction(Intent.ACTION_VIEW);
                        mActivity.startActivity(intent);
                        break;
                    }
                    else {
                        sleepTime+=500;
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        }).start();

    }

    /**
     * Forward the activity lifecycle to the AdView, if requestAd created one, and to the analytics
     * session; the host activity must call them from its own callbacks.
     */
    public void onResume(){
        if(adView!=null){
            adView.resume();
        }
        MobclickAgent.onResume(mActivity);
    }

    public void onPause(){
        if(adView!=null){
            adView.pause();
        }
        MobclickAgent.onPause(mActivity);
    }

    public void onDestroy(){
        if(adView!=null){
            adView.destroy();
        }
    }
    
    /**
     * Shows a house banner on the UI thread only when the own banner is enabled and at least one
     * banner entry is registered.
     */
    public void gamePause(){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(bannerImage.size()!=0 && openMyBanner){
                    // With 1–3 entries, only the single banner is used; with 4 or more, random(2)
                    // picks single or multi with equal odds.
                    if(bannerImage.size()<4){
                        showSingleBanner();
                    }else if(bannerImage.size()>=4){
                        int ran = random(2);
                        if(ran==0){
                            showSingleBanner();
                        }else {
                            showMultiBanner();
                        }
                    }
                }
            }
        });
    }
    
    /**
     * Clears whatever house ad or banner the layout holds, then restores the AdMob banner if it is
     * enabled and has been created.
     */
    public void gameAgain(){
    	mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLayout.removeAllViews();
                if(openAdmobBanner && adView!=null){
                    mLayout.addView(adView);
                }
            }
        });
    }
    
    //==================================admob=========================================
    public void requestAd(String bannerId, String fullId, AdBannerType type){
    	
    	//adView
    	adView = new AdView(mActivity);
    	// The AdView is built and loaded even when openAdmobBanner is false; it is only attached
    	// when the flag is on.
    	adView.setAdUnitId(bannerId);
    	adView.setAdSize(AdSize.BANNER);
    	RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
          // mType must be set before setBannerParams, which reads the static field rather than a
          // parameter.
          mType = type;
          setBannerParams(lp);
    	adView.setLayoutParams(lp);
    	adView.loadAd(new AdRequest.Builder().build());

        // Must run on the UI thread, since it changes the view hierarchy of mLayout.
        if(openAdmobBanner) {
            mLayout.addView(adView);
        }
    	
        // The interstitial is loaded at once; fullAdRequestSuccess stays false until the listener
        // reports a load.
        interstitialAd = new InterstitialAd(mActivity);
        interstitialAd.setAdUnitId(fullId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener(){
        	@Override
        	public void onAdLoaded() {
        		fullAdRequestSuccess = true;
        		LOG("onreceivedAd");
        	}

        	@Override
        	public void onAdFailedToLoad(int i) {
        		fullAdRequestSuccess = false;
        		LOG("onFailedToReceiveAd");
        	}

        	@Override
        	public void onAdOpened() {
        		LOG("onPresentScreen");
        	}

        	// After each close, the flag is reset and a new load starts, so the next showFullAd
        	// can use AdMob again once it succeeds.
        	@Override
        	public void onAdClosed() {
        		LOG("onDismissScreen");
        		fullAdRequestSuccess = false;
        		interstitialAd.loadAd(new AdRequest.Builder().build());
        	}

        	@Override
        	public void onAdLeftApplication() {
        		LOG("onLeaveApplication");
        	}
        	
        });
    }

    /**
     * Adds two RelativeLayout rules for the corner or edge chosen by mType; the rules pair a
     * horizontal rule with a top or bottom rule.
     */
    public static void setBannerParams(RelativeLayout.LayoutParams lp){
        switch (mType){
            case LEFT_BOTTOM:
                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
            case LEFT_TOP:
                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                break;
            case RIGHT_BOTTOM:
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
            case RIGHT_TOP:
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                break;
            case CENTER_TOP:
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                break;
            case CENTER_BOTTOM:
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
            // Any other placement falls back to bottom centre, the same as CENTER_BOTTOM.
            default:
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
        }
    }

    /**
     * Does nothing when AdMob full ads are switched off; it does not fall back to house ads in
     * that case.
     */
    public void showFullAd(){
    	
        this.mActivity.runOnUiThread(new Runnable() {
			public void run() {
				if(openAdmobFull){
					// The layout is cleared before the interstitial so the banner is gone when the
					// player returns; gameAgain restores it.
					if(fullAdRequestSuccess){
		        		mLayout.removeAllViews();
		        		interstitialAd.show();
		        	}
					else {
						// An interstitial not yet loaded (or failed) falls back to the house
						// half-screen dialog, which has its own flag check.
						gameAd();
					}
				}
			}
		});
    	
    }
    
    /**
     * Shows a half-screen house ad matching the current screen orientation, on the UI thread.
     */
    public void gameAd(){
        
    	this.mActivity.runOnUiThread(new Runnable() {
			public void run() {
				if(openMyHalfBanner) {
                    mLayout.removeAllViews();
                    boolean showGameAd = false;
                    // Portrait uses halfImageV (entries with orientation 0) and landscape uses
                    // halfImageH (orientation 1); any other configuration shows nothing.
                    int orientation = mActivity.getResources().getConfiguration().orientation;
                    switch (orientation){
                        case Configuration.ORIENTATION_PORTRAIT:
                            if(halfImageV.size()>0){
                                showGameAd = true;
                            }
                        break;
                        case Configuration.ORIENTATION_LANDSCAPE:
                            if(halfImageH.size()>0){
                                showGameAd = true;
                            }
                            break;
                    }
                    // The layout has already been cleared above even when no dialog is shown.
                    if(showGameAd) {
                        GameAdDialog gameAdDialog = new GameAdDialog(mActivity, orientation);
                        gameAdDialog.show();
                    }
				}
			}
		});
        
    }
    
    /**
     * Always shows one of two exit dialogs, whatever the ad flags are; the listener is passed on
     * to that dialog.
     */
    public void exit(final OnExitListener listener){
    	this.mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mLayout.removeAllViews();
				// A full-image exit dialog is used when any full-image ad is registered; otherwise
				// the other exit dialog is used.
				if(fullImage.size()>0){
                    FullExitDialog exitDialog = new FullExitDialog(mActivity, SDK.this, listener);
                    exitDialog.show();
                }else {
                    KingExitDialog dialog = new KingExitDialog(mActivity, SDK.this,listener);
                    dialog.show();
                }
			}
		});
    }


    /**
     * Must run on the UI thread, which gamePause ensures. It replaces the layout's content with a
     * new banner and starts a rotation on it, with fill-after keeping its end state.
     */
    public void showSingleBanner(){
        SingleBanner singleBanner = new SingleBanner(mActivity);
        mLayout.removeAllViews();
        mLayout.addView(singleBanner.getBanner());
        RotateAnimation rotateAnim = new RotateAnimation(0, singleBanner.getHeight()/2, true);
        rotateAnim.setFillAfter(true);
        singleBanner.getBanner().startAnimation(rotateAnim);
    }

    public void showMultiBanner(){
        MultiBanner multiBanner = new MultiBanner(mActivity);
        mLayout.removeAllViews();
        mLayout.addView(multiBanner.getBanner());
        RotateAnimation rotateAnim = new RotateAnimation(0, multiBanner.getHeight()/2, true);
        rotateAnim.setFillAfter(true);
        multiBanner.getBanner().startAnimation(rotateAnim);
    }

    /**
     * Returns 0 to total-1; total must be positive or nextInt throws IllegalArgumentException.
     */
    public static int random(int total){
        return (new Random()).nextInt(total);
    }

    /**
     * Parses a config.json file, collects the description file names it lists, and starts image
     * download. If the file cannot be read, getFileContent gives null and the JSONObject
     * constructor throws; that is caught and only logged.
     */
    public void downloadimg(File file){
        try {
            JSONObject json = new JSONObject(getFileContent(file));
            LOG("download"+json);
            getFilesName(json);
            startDownload();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the whole file with line breaks removed, or null when it cannot be opened or read.
     */
    public String getFileContent(File file) {
        try {
            BufferedReader rd = new BufferedReader(new FileReader(file));
			StringBuilder result = new StringBuilder();
			String line;
			while ((line = rd.readLine()) != null) {
				result.append(line);
			}
			rd.close();
			return result.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
        return null;
    }

    /**
     * Each item's "filename" is sorted by the text after its last dot. A name without a dot is
     * compared as a whole, since lastIndexOf gives -1 and substring(0) keeps it all.
     */
    public void getFilesName(JSONObject json){
        try {
            JSONArray files;
            if(json!=null){
                files = json.getJSONArray("items");
                for (int i=0;i<files.length();i++) {
                    JSONObject obj = files.getJSONObject(i);
                    String temp = obj.getString("filename").trim();
                    // Example: "promo.al" gives "al" and goes to mybannerFile; "list.MORE" gives
                    // "MORE" and, the compare ignoring case, goes to moreiconFile.
                    String after_fix = temp.substring(temp.lastIndexOf(".")+1);
                    LOG("filename="+temp+"===after_fix="+after_fix);
                    // The contains checks keep names unique across repeated calls, since init()
                    // may process config.json twice in one run.
                    if(after_fix.equalsIgnoreCase("al") && !mybannerFile.contains(temp)){
                        mybannerFile.add(temp);
                    }
                    else if(after_fix.equalsIgnoreCase("more") && !moreiconFile.contains(temp)){
                        moreiconFile.add(temp);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs on the caller's thread (the init() worker). For each entry, the save method registers
     * it when its image already exists; otherwise it returns true and a fetch thread is started.
     */
    public void startDownload(){
        LOG("startdownload");
        // mkdirs result is not checked; a failed create shows up later as fetch failures.
        File imgdir = new File(IMAGE_DIR);
        if(!imgdir.exists())
            imgdir.mkdirs();

        // One description file may yield up to three ads: full, half and banner. Each runs only
        // when its key is present.
        for (int i=0;i<mybannerFile.size();i++) {
            File file = new File(application.getFilesDir(), mybannerFile.get(i));
            String content = getFileContent(file);
            // A listed file that is missing or unreadable is skipped.
            if (content == null)
                continue;

            try {
                JSONObject json = new JSONObject(content);
                if(json!=null) {
                    if(json.has("fullimg")&&saveFullImage(json)){
                        fetchImg(json, FULL);
                    }
                    if(json.has("halfimg")&&saveHalfImage(json)){
                        fetchImg(json, HALF);
                    }
                    if(json.has("icon")&&saveBannerImage(json)){
                        fetchImg(json, BANNER);
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // A "more" file holds an array under "TOP Game"; each element is handled like a banner
        // item, but goes to moreiconImage.
        for (int j=0;j<moreiconFile.size();j++) {
            File file = new File(application.getFilesDir(), moreiconFile.get(j));
            String content = getFileContent(file);
            if (content == null)
                continue;
            try {

                JSONObject json = new JSONObject(content);
                JSONArray jArray = json.getJSONArray("TOP Game");
                for (int i=0;i<jArray.length();i++) {
                    JSONObject obj = jArray.getJSONObject(i);
                    if(saveMoreImage(obj)) {
                        fetchImg(obj, MORE);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Each call downloads one image on its own thread. On success it calls saveImage, which now
     * finds the file and registers the entry.
     */
    public void fetchImg(final JSONObject data, final int type){
		new Thread(new Runnable() {          @Override
			public void run() {
                try {
                    URL url;
                    boolean success = false;

                    // The file name comes from the hashCode of the image URL, the same rule the
                    // save methods use to check for the file.
                    String imgname = IMAGE_PRE+getImageUrl(data, type).hashCode();

                    File imgfile = new File(imgname);
                        LOG("fectching Img..."+imgfile.exists()+"=="+getImageUrl(data, type));
                        // The download goes to a "_tmp" file, so a partial download is never seen
                        // under the final name by the save methods.
                        String tmpName = imgname+"_tmp";
                        url = new URL(getImageUrl(data, type));
                        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                        httpURLConnection.setConnectTimeout(30000);
                        httpURLConnection.setReadTimeout(30000);
                        // Thirty second limits above; a non-200 response writes nothing and leaves
                        // success false.
                        if (httpURLConnection.getResponseCode() == 200) {
                            InputStream inputStream = httpURLConnection.getInputStream();
                            FileOutputStream fileOutputStream = new FileOutputStream(tmpName);
                            BufferedInputStream bis = new BufferedInputStream(inputStream);
                            LOG("http length:" + httpURLConnection.getContentLength());
                            byte[] buffer = new byte[1024];
                            int length = 0;
                            try {
                                while((length=bis.read(buffer))!=-1){
                                    fileOutputStream.write(buffer, 0, length);
                                }
                                // Set only after the read loop reaches end of stream, so an
                                // IOException mid-read leaves success false.
                                success = true;
                                fileOutputStream.flush();
                            } finally {
                                fileOutputStream.close();
                                inputStream.close();
                                bis.close();
                                httpURLConnection.disconnect();
                            }
                        }
                        File file = new File(tmpName);
                        LOG("file length"+file.length());
                        // A complete but zero-length download counts as a failure and the temp
                        // file is removed.
                        if(success && file.length()!=0){
                            LOG("fetch img success");
                            file.renameTo(new File(imgname));
                            saveImage(data, type);
                        }else {
                            if(file.exists()){
                                LOG("fetch img fail");
                                file.delete();
                            }
                        }
                } catch (Exception e) {
                    e.printStackTrace();
                } 
			}
		}).start();
    }

    /**
     * Sends the entry back to the save method for its kind; the boolean result is not needed here
     * because the file was just written.
     */
    public void saveImage(JSONObject data, int type) {
        switch (type){
            case FULL:
                saveFullImage(data);
                break;
            case HALF:
                saveHalfImage(data);
                break;
            case BANNER:
                saveBannerImage(data);
                break;
            case MORE:
                saveMoreImage(data);
                break;
            default:
                break;
        }
    }

    /**
     * Registers a banner entry when its icon file exists and it is not the host package. It
     * returns true when the icon still has to be downloaded. Synchronized on the SDK instance
     * because fetch threads call it at the same time.
     */
    public synchronized boolean saveBannerImage(JSONObject data){
        boolean needDown = true;
        AppData ad;
        try {
            ad = new AppData();
            String pname=data.getString("package").trim();
            String icon=data.getString("icon").trim();
            String url=data.getString("url");
            String title=data.getString("name");
            String desc=data.getString("desc");
            File iconfile = new File(IMAGE_PRE+icon.hashCode());
            // needDown depends only on the file; an entry for the host package is still downloaded
            // but never added.
            needDown = !iconfile.exists();
            // Missing keys throw JSONException before needDown is set, leaving it true.
            if(iconfile.exists() && !pname.equals(PACKAGE_NAME) ){
                ad.url = url;
                ad.icon = icon;
                ad.title = title;
                ad.desc = desc;
                ad.pname = pname;
                int findId = -1;
                // Match is by icon URL; the loop does not stop early, so the last matching index
                // is replaced and no duplicate is added.
                for (int i = 0; i < bannerImage.size(); i++) {
                    if(bannerImage.get(i).equal(ad)){
                        findId = i;
                    }
                }
                if(findId==-1){
                    bannerImage.add(ad);
                }else {
                    bannerImage.set(findId, ad);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return needDown;
    }

    /**
     * Same flow as saveBannerImage, but for elements of a "TOP Game" array, stored in
     * moreiconImage.
     */
    public synchronized boolean saveMoreImage(JSONObject data){
        boolean needDown = true;
        AppData ad;
        try {
            ad = new AppData();
            String pname=data.getString("package").trim();
            String icon=data.getString("icon").trim();
            String url=data.getString("url");
            String title=data.getString("name");
            String desc=data.getString("desc");
            File iconfile = new File(IMAGE_PRE+icon.hashCode());
            needDown = !iconfile.exists();
            if(iconfile.exists() && !pname.equals(PACKAGE_NAME) ){
                ad.url = url;
                ad.icon = icon;
                ad.title = title;
                ad.desc = desc;
                ad.pname = pname;
                int findId = -1;
                for (int i = 0; i < moreiconImage.size(); i++) {
                    if(moreiconImage.get(i).equal(ad)){
                        findId = i;
                    }
                }
                if(findId==-1){
                    moreiconImage.add(ad);
                }else {
                    moreiconImage.set(findId, ad);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return needDown;
    }

    /**
     * Registers a full-image entry keyed by its image URL once the file exists; the return value
     * says whether a fetch is still needed.
     */
    public synchronized boolean saveFullImage(JSONObject data){
        boolean needDown = true;
        FullImageBanner fullImageBanner;
        try {
            fullImageBanner = new FullImageBanner();
            String pname=data.getString("package").trim();
            String fullImageUrl=data.getString("fullimg");
            File fullImageFile = new File(IMAGE_PRE+fullImageUrl.hashCode());
            String url = data.getString("url");
            // "duration" is a string holding a number; Float.parseFloat throws
            // NumberFormatException, not JSONException, so a bad value escapes this catch.
            float duration = Float.parseFloat(data.getString("duration"));
            needDown = !fullImageFile.exists();
            if(fullImageFile.exists() && !pname.equals(PACKAGE_NAME) ){
                fullImageBanner.imgpath = fullImageUrl;
                fullImageBanner.pname = pname;
                fullImageBanner.url=url;
                fullImageBanner.duration = duration;

                int findId = -1;
                for (int i = 0; i < fullImage.size(); i++) {
                    if(fullImage.get(i).equal(fullImageBanner)){
                        findId = i;
                    }
                }
                if(findId==-1){
                    fullImage.add(fullImageBanner);
                }else {
                    fullImage.set(findId, fullImageBanner);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return needDown;
    }

    /**
     * Registers a half-image entry in the list for its orientation once the file exists; the
     * return value says whether a fetch is still needed.
     */
    public synchronized boolean saveHalfImage(JSONObject data){
        boolean needDown = true;
        HalfImageBanner halfImageBanner;
        try {
            halfImageBanner = new HalfImageBanner();
            String pname=data.getString("package").trim();
            String url=data.getString("url");
            String halfImgUrl=data.getString("halfimg");
            File halfImgFile = new File(IMAGE_PRE+halfImgUrl.hashCode());
            // Orientation arrives as a string; only 0 and 1 are stored, and other values are
            // downloaded but never listed.
            int orientation = Integer.parseInt(data.getString("orientation"));
            needDown = !halfImgFile.exists();
            if(halfImgFile.exists() && !pname.equals(PACKAGE_NAME) ){
                halfImageBanner.imgpath = halfImgUrl;
                halfImageBanner.pname = pname;
                halfImageBanner.url = url;
                halfImageBanner.orientation = orientation;
                // 0 goes to halfImageV (used in portrait) and 1 to halfImageH (used in landscape);
                // each list replaces a matching image URL rather than adding it twice.
                switch (halfImageBanner.orientation){
                    case 0:
                        int findId = -1;
                        for (int i = 0; i < halfImageV.size(); i++) {
                            if(halfImageV.get(i).equal(halfImageBanner)){
                                findId = i;
                            }
                        }
                        if(findId==-1){
                            halfImageV.add(halfImageBanner);
                        }else {
                            halfImageV.set(findId, halfImageBanner);
                        }
                        break;
                    case 1:
                        findId = -1;
                        for (int i = 0; i < halfImageH.size(); i++) {
                            if(halfImageH.get(i).equal(halfImageBanner)){
                                findId = i;
                            }
                        }
                        if(findId==-1){
                            halfImageH.add(halfImageBanner);
                        }else {
                            halfImageH.set(findId, halfImageBanner);
                        }
                        break;
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return needDown;
    }

    /**
     * Picks the JSON key for the image kind; on a missing key or an unknown kind it returns "".
     */
    public String getImageUrl(JSONObject data, int type){
        String url="";
        switch (type){
            case FULL:
                try {
                    url=data.getString("fullimg");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case HALF:
                try {
                    url = data.getString("halfimg");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case MORE:
            case BANNER:
                try {
                    url=data.getString("icon");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
        return url;
    }
//====================unzip===========================
    // returns the comma-separated names of the extracted files, or "" when extraction fails
    public String unZip(File zipFile, File desDir) {
        // found makes commas go only between names. Example: entries a.al then b.al give
        // "a.al,b.al".
        boolean found = false;
        StringBuilder zipcontent = new StringBuilder();
        ZipFile zf = null;
        try {

            zf = new ZipFile(zipFile);
            Enumeration<?> enu = zf.entries();
            LOG("unZip...");
            // The target directory is created up front so entries at the archive root can be
            // written.
            desDir.mkdirs();
            while (enu.hasMoreElements()) {
                ZipEntry zipEntry = (ZipEntry) enu.nextElement();
                java.io.InputStream is = null;
                FileOutputStream fileoutputstream=null;
                try {
                    String realfileName = zipEntry.getName();
                    if (zipEntry.isDirectory()) {
                        // Directory entry names end in "/", which is dropped before building the
                        // path.
                        String subPath = realfileName.substring(0,realfileName.length() - 1);
                        File temp = new File(desDir.getPath() + File.separator+ subPath);
                        // isInsideDir resolves canonical paths, so an entry such as "../x" that
                        // would land outside desDir is skipped and not listed.
                        if (!isInsideDir(desDir, temp)) {
                            continue;
                        }
                        temp.mkdirs();
                    } else {
                        File file = new File(desDir.getPath() + File.separator+ zipEntry.getName());
                        if (!isInsideDir(desDir, file)) {
                            continue;
                        }
                        // Parent folders of nested entries are created before the file is opened
                        // for writing.
                        final int position = realfileName.lastIndexOf("/");
                        if(position!=-1){
                            String subPath = realfileName.substring(0,position);
                            File temp = new File(desDir.getPath() + File.separator+ subPath);
                            temp.mkdirs();
                        }
                        LOG("unzipped file Exist?"+file.exists());
                        // An existing file is deleted first, so each extracted file is replaced
                        // whole.
                        if(file.exists()){
                            file.delete();
                        }
                        if(found){
                            zipcontent.append(",");
                        }
                        // Only the last path segment is recorded, so a nested entry "img/a.al" is
                        // listed as "a.al"; init() cleanup resolves these names against the files
                        // directory root.
                        zipcontent.append(file.getName());
                        found = true;
                        is = zf.getInputStream(zipEntry);
                        fileoutputstream = new FileOutputStream(file);
                        int len = 0;
                        byte[] buffer = new byte[1024];
                        while ((len = is.read(buffer)) != -1) {
                            fileoutputstream.write(buffer, 0, len);
                        }
                        fileoutputstream.flush();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // The rethrown IOException reaches the outer catch, which clears the name
                    // list; files already extracted stay on disk.
                    throw new IOException("解压失败：" + e.toString());
                } finally {
                    if (is != null)
                        is.close();
                    if (fileoutputstream != null)
                        fileoutputstream.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing the builder makes a failed extraction return "", which init() takes as "no
            // new file list".
            zipcontent.setLength(0);
        } finally {
            if (zf != null) {
                try {
                    zf.close();
                } catch (IOException e) {
                }
            }
        }
        return zipcontent.toString();
    }

    /**
     * True when file resolves to dir itself or to a path below it. Comparing with base plus
     * separator stops "/a/files2" from passing as inside "/a/files".
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        String path = file.getCanonicalPath();
        return path.equals(base) || path.startsWith(base + File.separator);
    }

    /**
     * Data for one banner or "more" icon ad. equal matches on icon URL only and is false when
     * either icon is null.
     */
    class AppData{
        String pname;
        String icon;
        String url;
        String title;
        String desc;
        public boolean equal(AppData t) {
            if (t.icon != null && icon != null) {
                return t.icon.equals(icon);
            }
            return false;
        }
    }

    /**
     * Data for one full-screen image ad; duration is the parsed "duration" value. Identity is the
     * image URL alone.
     */
    class FullImageBanner {
		String imgpath;
		String pname;
		String url;
		float duration;

        public boolean equal(FullImageBanner t) {                                        
            if (t.imgpath != null && imgpath != null) {                                  
                return t.imgpath.equals(imgpath);                                         
            }                                                                            
            return false;                                                                
        }

	}
    /**
     * Data for one half-screen image ad; orientation 0 or 1 selects the list it is stored in.
     * Identity is the image URL alone.
     */
    class HalfImageBanner {
        String imgpath;
        String pname;
        String url;
        int orientation;

        public boolean equal(HalfImageBanner t) {
            if (t.imgpath != null && imgpath != null) {
                return t.imgpath.equals(imgpath);
            }
            return false;
        }
    }

    /**
     * Writes a random uuid and the current time as installTime only when no uuid is stored yet, so
     * installTime keeps the first-run time.
     */
    public void setUUID() {
            String uuid = sharedPreferences.getString("uuid", null);
            if (uuid == null) {
                uuid = UUID.randomUUID().toString();
                editor.putString("uuid", uuid);
				long cur_timestamp = System.currentTimeMillis();				
				editor.putLong("installTime", cur_timestamp);
                editor.commit();
            }
    }

    /**
     * Returns -1 when no time has been stored yet.
     */
    public long getLastNotifyTime() {
        return sharedPreferences.getLong("update_data_last_time", -1);
    }

    public void setLastNotifyTime(long time) {
        editor.putLong("update_data_last_time", time);
        editor.commit();
    }

    /**
     * Returns the stored zip URL, or "app.zip" when init() has never reached the zip step.
     */
    public String getZipName(){
        return sharedPreferences.getString("datazip_name", "app.zip");
    }

    public void setZipName(String name){
        editor.putString("datazip_name", name);
        editor.commit();
    }

    /**
     * The value is the comma-joined name list from unZip; init() reads it back to find files that
     * a newer archive dropped.
     */
    public void setZipFile(String name){
        editor.putString("datazip_files", name);
        editor.commit();
    }

    public String getZipFile(){
        return sharedPreferences.getString("datazip_files", "");
    }

    /**
     * True only when a list is recorded and every listed file exists in the files directory; an
     * empty list gives false. The loop returns at the first missing file.
     */
    public boolean isFilesExist(){
        String filenames = getZipFile();
        if(!filenames.equals("")){
            boolean filesExist = true;
            String fils[] = filenames.split(",");
            for (int i = 0; i < fils.length; i++) {
                // Names are trimmed here, while the cleanup in init() compares and deletes them
                // untrimmed.
                File file = new File(application.getFilesDir()+File.separator+fils[i].trim());
                filesExist = filesExist&&file.exists();
                if(!file.exists()){
                    return false;
                }
            }
            return filesExist;
        }else {
            return false;
        }
    }

    /**
     * Returns null when the file is missing or cannot be decoded; callers must check for it.
     */
    public static Bitmap getBitMap(String path) {
        Bitmap bmp = null;
        try {
            bmp = BitmapFactory.decodeFile(path);
        }catch (Exception e){
            e.printStackTrace();
        }
        return bmp;
    }

    // opens an ad's link in whatever installed app views it; a link that none opens is only logged
    public static void openLink(Context context, String url) {
        Intent intent = new Intent();
        intent.setData(Uri.parse(url));
        intent.setAction(Intent.ACTION_VIEW);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs at info level with the package name as tag.
     */
    public void LOG(String msg){
        Log.i(PACKAGE_NAME, msg);
    }

}
