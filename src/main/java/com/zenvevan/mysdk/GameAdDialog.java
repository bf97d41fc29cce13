/*
 * Half-screen ad dialog that picks a random image from the portrait or landscape list, based on
 * the orientation passed in. It plays an in animation when it opens. The bitmap and link come from
 * SDK's cached lists, and tapping the image opens the link when it is not empty. Back or the close
 * icon starts the out animation. Only when that animation ends is the dialog dismissed and the
 * bitmap recycled.
 */
package com.zenvevan.mysdk;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;

public class GameAdDialog extends Dialog{
	private Context mContext;
	private Bitmap bitmap;
	private View mGameAd;
	private int mOrientation;
	String url = "";
	
	@Override
	public void onBackPressed() {
		closeDialog();
	}
	
	public void closeDialog() {
		GameAdOutAnimation animation = new GameAdOutAnimation();
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Dismissing before recycling keeps the bitmap from being freed while the dialog
				// still shows it.
				GameAdDialog.this.dismiss();
				if (bitmap != null) {
					bitmap.recycle();
				}
			}
		});
		// mGameAd is set in onCreate, so closeDialog needs the dialog to have been created first.
		mGameAd.startAnimation(animation);
	}
	
	public GameAdDialog(Context context, int orientation) {
		super(context, R.style.dialog_splash);
		
		mContext = context;
		mOrientation = orientation;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_ad);
		
		mGameAd = findViewById(R.id.gamead);
		ImageView adimg = (ImageView) findViewById(R.id.adimg);
		
		int index = 0;
		// Any orientation other than portrait or landscape leaves bitmap null and url empty, so
		// the image stays blank and taps do nothing.
		switch(mOrientation){
		case Configuration.ORIENTATION_PORTRAIT:
			index = SDK.random(SDK.halfImageV.size());
			bitmap = SDK.getBitMap(SDK.IMAGE_PRE + SDK.halfImageV.get(index).imgpath.hashCode());
			adimg.setImageBitmap(bitmap);	
			url = SDK.halfImageV.get(index).url;
			break;
		case Configuration.ORIENTATION_LANDSCAPE:
			index = SDK.random(SDK.halfImageH.size()); 
			bitmap = SDK.getBitMap(SDK.IMAGE_PRE + SDK.halfImageH.get(index).imgpath.hashCode());
			adimg.setImageBitmap(bitmap);
			url = SDK.halfImageH.get(index).url;
			break;
		}
		
		MobclickAgent.onEvent(mContext, "show_half_banner");
		
		adimg.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				if(!url.equals(""))
				{   
					MobclickAgent.onEvent(mContext, "click_half_banner");
					
					SDK.openLink(mContext, url);
				}
				
			}		
		});
		
		ImageView close = (ImageView) findViewById(R.id.close);
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closeDialog();
			}
		});
		GameAdInAnimation animation = new GameAdInAnimation();
		mGameAd.startAnimation(animation);
	}
}
