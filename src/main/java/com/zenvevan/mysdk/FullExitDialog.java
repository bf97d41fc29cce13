/*
 * Full-screen exit prompt that shows a random promo image and one of three random taglines. Yes
 * logs the kill event, closes and calls the OnExitListener. No closes, and back closes and calls
 * gameAgain. More opens the more-games activity when SDK has icons. The image or the get-it button
 * opens the promo link. The bitmap is read from SDK's cache in onCreate and recycled in
 * closeDialog; the more and link paths leave the dialog open.
 */
package com.zenvevan.mysdk;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

public class FullExitDialog extends Dialog implements View.OnClickListener {
	
	Context mContext;
	SDK mSdk;
	OnExitListener mListener;
	String url;
	Bitmap image;
	
	public FullExitDialog(Context context, SDK sdk, OnExitListener listener) {
		super(context, R.style.dialog_splash);
		
		mContext = context;
		mSdk = sdk;
		mListener = listener;
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {  
            super.onCreate(savedInstanceState);  
                setContentView(R.layout.full_exit_dialog);  
                
            Button yesButton = (Button) findViewById(R.id.yes);
            Button cancelButton = (Button) findViewById(R.id.no);
            Button moreButton = (Button) findViewById(R.id.more);
            Button getButton = (Button) findViewById(R.id.getit);
            ImageView imgbanner = (ImageView) findViewById(R.id.img);
            
            //show featured text
            TextView featured_content = (TextView) findViewById(R.id.featured_content);
            MobclickAgent.onEvent(mContext, "show_full_exit_dialog");
            if (featured_content != null) {
                // Each case picks one tagline; the text view is optional in the layout, hence the
                // null check.
                switch (SDK.random(3)) {
					case 0:
						featured_content.setText("Come on,play with your friends!!");
						break;
					case 1:
						featured_content.setText("Wow,can you break the record?");
						break;
					case 2:
						featured_content.setText("Oh,Your friends break a new record!!");
						break;
				}
            }
            
            //show featured picture
            int index = SDK.random(SDK.fullImage.size());                          
			// The cache key is IMAGE_PRE plus the hash code of the entry's image path. The entry's
			// url is kept for banner and get-it clicks.
			image = SDK.getBitMap(SDK.IMAGE_PRE + SDK.fullImage.get(index).imgpath.hashCode());
			url = SDK.fullImage.get(index).url;
			imgbanner.setImageBitmap(image);
            
            // The whole banner area is clickable too and acts like the get-it button.
            View img = findViewById(R.id.fullbanner);
            
            yesButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
            moreButton.setOnClickListener(this);
            // Only the get-it button is treated as optional; yes, no, more and the banner view are
            // used without null checks.
            if (getButton != null) {
                getButton.setOnClickListener(this);
            }
            img.setOnClickListener(this);
    }  
	
	@Override
	public void onBackPressed() {
		closeDialog();

		// Unlike the no button, back also calls gameAgain on the SDK after closing.
		mSdk.gameAgain();
	}
	
	public void closeDialog() {
		if(image!=null){
			// Recycling frees the bitmap's pixel memory, and the dialog is dismissed right after
			// so it is not drawn again.
			image.recycle();
		}
		dismiss();
	}

	@Override
	public void onClick(View v) {				
		int id = v.getId();
		if (id == R.id.yes) {
			closeDialog();
			// Analytics data is saved before the listener is told to exit.
			MobclickAgent.onKillProcess(mContext);
			if(mListener != null){
				mListener.onExitEvent();
			}
		} else if (id == R.id.no) {
			closeDialog();
		} else if (id == R.id.more) {
			// With no more-game icons this button does nothing, and in both cases the dialog stays
			// open.
			if(SDK.moreiconImage.size()>0){
				Intent it = new Intent(mContext, MoreGamesActivity.class);  
				mContext.startActivity(it);
			}
		} else if (id == R.id.fullbanner || id == R.id.getit) {
			MobclickAgent.onEvent(mContext, "full_exit_dialog_clickBanner");

			// An empty url means the banner has no link, so clicks do nothing, as they do when no
			// installed app opens the link.
			if(!url.equals(""))
			{
				SDK.openLink(mContext, url);
			}
		}
	}
}
