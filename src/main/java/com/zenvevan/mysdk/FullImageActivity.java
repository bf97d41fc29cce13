/*
 * Splash activity that shows one random full-screen promo image from SDK's cache. It finishes
 * after that entry's duration, or on first resume when there is no image. Tapping the image opens
 * its link and finishes, and the close icon just finishes. onResume starts a Timer that finishes
 * the activity, onPause cancels it, and onDestroy recycles the bitmap.
 */
package com.zenvevan.mysdk;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

public class FullImageActivity extends Activity{
 String packageName = "";
 private String url = "";
 private int duration = 5000;
 Bitmap image;
 Timer timer;
 
 @Override
protected void onCreate(Bundle bundle) {
	super.onCreate(bundle);
	setContentView(R.layout.splash_banner);
	
	ImageView close = (ImageView) findViewById(R.id.close);
	ImageView fullimg = (ImageView) findViewById(R.id.fullimg);
	
	if (SDK.fullImage.size() > 0) {
		int index = SDK.random(SDK.fullImage.size());
		
		MobclickAgent.onEvent(this, "show_start_ad");		
		
		url = SDK.fullImage.get(index).url;
		
		//use cache picture
		image = SDK.getBitMap(SDK.IMAGE_PRE + SDK.fullImage.get(index).imgpath.hashCode());
		
		fullimg.setImageBitmap(image);
		
		// The entry's duration is in seconds; 3.5 becomes 3500 ms.
		duration = (int) (SDK.fullImage.get(index).duration * 1000);
	}
	
	close.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	});
	
	fullimg.setOnClickListener(new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			if(!url.equals(""))
			{
				MobclickAgent.onEvent(FullImageActivity.this, "click_start_ad");
				
				SDK.openLink(FullImageActivity.this, url);
				finish();
			}
		}		
	});
}

@Override  
protected void onPause(){
	System.out.println("ImageActivity onPause method call.....");
	super.onPause();
	// onResume starts the close timer again.
	if(timer!=null){
		timer.cancel();
	}
}

@Override
public void onDestroy() {
	super.onDestroy();
	if(image!=null){
		image.recycle();
	}
}

@Override
protected void onResume(){
	super.onResume();
	System.out.println("ImageActivity onResume method call.....");
	
	if(image!=null){
		//close after duration milliseconds
		timer = new Timer();    
	    TimerTask task = new TimerTask(){    
	        public void run() {    
	        	FullImageActivity.this.finish();
	        }    
	    };
	    // Each resume schedules a fresh full duration, so time shown before a pause is not
	    // counted.
	    timer.schedule(task, duration);
	}
    else{
    	// With image null the activity closes as soon as it resumes.
    	this.finish();
    }
}
}
