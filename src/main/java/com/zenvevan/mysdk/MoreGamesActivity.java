/*
 * Screen listing the "more games" entries held in SDK.moreiconImage. Each row shows the title and
 * description, plus an icon taken from SDK's bitmap cache under IMAGE_PRE plus the hash of the
 * icon string. A click opens the entry's url through SDK.openLink. Both showing the list and
 * clicking an entry log Umeng analytics events.
 */
package com.zenvevan.mysdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class MoreGamesActivity extends Activity {

	ArrayList<SDK.AppData> moreiconImage = new ArrayList<SDK.AppData>();

	GameAdapater adapter;

	ListView gameList;
	Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_moregames_activity);
		gameList = (ListView) findViewById(R.id.gamelist);
		// Replaces the empty initial list with a reference to SDK's static list, so the adapter
		// reads SDK's data directly rather than a copy.
		moreiconImage = SDK.moreiconImage;
		mContext = this;
		adapter = new GameAdapater();
		gameList.setAdapter(adapter);
		MobclickAgent.onEvent(mContext, "show_More");
	}

	public class GameAdapater extends BaseAdapter {

		@Override
		public int getCount() {
			return moreiconImage.size();
		}

		@Override
		public Object getItem(int position) {
			return moreiconImage.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A fresh row is inflated on every call and convertView is ignored, so each row gets
			// its own holder and listener.
			View newView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.common_more_listitem, null);
			GameHolder app = new GameHolder();
			app.icon = (ImageView) newView.findViewById(R.id.appIcon);
			app.appname = (TextView) newView.findViewById(R.id.appName);
			app.appdesc = (TextView) newView.findViewById(R.id.appDesc);
			SDK.AppData info = moreiconImage.get(position);

			// A null entry leaves the row blank and appurl null, so its click does nothing.
			if (info != null) {
				app.appname.setText(info.title);
				app.appurl = info.url;
				// The cache key must match the one used when the icon was stored, e.g. IMAGE_PRE
				// followed by the int hashCode of the icon string.
				Bitmap cachedImage = SDK.getBitMap(SDK.IMAGE_PRE + info.icon.hashCode());
				app.icon.setImageBitmap(cachedImage);
				app.appdesc.setText(info.desc);
			}
			newView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// A missing or empty url means the entry has no link, so the click does nothing,
					// as it does when no installed app opens the link.
					if (!TextUtils.isEmpty(app.appurl)) {
						MobclickAgent.onEvent(mContext, "click_more_icon");
						SDK.openLink(mContext, app.appurl);
					}
				}
			});
			return newView;
		}

		/**
		 * Per-row holder; the click listener captures it to read appurl when clicked.
		 */
		class GameHolder {
			public TextView appname;
			public TextView appdesc;
			public ImageView icon;
			public String appurl;
		}
	}
}
