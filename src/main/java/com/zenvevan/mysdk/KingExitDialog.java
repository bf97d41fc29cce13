/*
 * Simple exit confirmation built in the constructor from the banner exit layout, with no image of
 * its own. Yes logs the kill event, dismisses and calls the OnExitListener, and no just dismisses.
 * More dismisses and opens the more-games activity only when there are icons. Back dismisses and
 * calls gameAgain on the SDK.
 */
package com.zenvevan.mysdk;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.umeng.analytics.MobclickAgent;

public class KingExitDialog extends Dialog {
	public Button yes;
	public Button no;
	public Button more;
	
	Context mContext;
	SDK mSdk;	
	OnExitListener mListener;
	public KingExitDialog(Context context, SDK sdk, OnExitListener listener) {
		super(context,R.style.customized_dialog);
		
		mContext = context;
		mSdk = sdk;
		mListener = listener;
		setContentView(R.layout.banner_exit_dialog);
		
		// The buttons must be looked up before setCommonListener attaches listeners to them, or
		// those fields would still be null.
		getView();
		
		setCommonListener();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		mSdk.gameAgain();
	}
	
	private void setCommonListener()
	{
		no.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		
		yes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MobclickAgent.onKillProcess(mContext);
				dismiss();
				if(mListener != null){
					mListener.onExitEvent();
				}
			}
		});
		
		more.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
				if(SDK.moreiconImage.size()>0){
					Intent it = new Intent(mContext, MoreGamesActivity.class);  
					mContext.startActivity(it);
				}
			}
		});
		
	}
	
	private void getView()
	{
		yes = (Button) findViewById(R.id.yes);
		no = (Button) findViewById(R.id.no);
		more = (Button) findViewById(R.id.more);
	}

}
