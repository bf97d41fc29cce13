/*
 * Builds a banner view of four image tiles that show four distinct, randomly chosen entries of
 * SDK.bannerImage. Each tile uses a cached bitmap and opens that entry's url on click. The view is
 * fully built in the constructor, and callers then take it with getBanner and its tile height with
 * getHeight.
 */
package com.zenvevan.mysdk;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class MultiBanner {

	private Context mContext;
	private View mMyBanner;
	private int mHeight;
	private ImageView[] imageViews = new ImageView[4];
	
	public MultiBanner(Context context){
		mContext = context;
		LayoutInflater inflater = LayoutInflater.from(mContext);
		mMyBanner = inflater.inflate(R.layout.multi_banner, null);
		float singleHeight = context.getResources().getDimension(R.dimen.mybanner_height);
		mHeight = (int) singleHeight;
		// Width is six times the single banner height, e.g. 50px gives 300px, and height wraps the
		// content. SDK.setBannerParams gets the params before they are applied to the view.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int)singleHeight * 6, RelativeLayout.LayoutParams.WRAP_CONTENT);
		SDK.setBannerParams(params);
		mMyBanner.setLayoutParams(params);
		
		imageViews[0] = (ImageView) mMyBanner.findViewById(R.id.image1);
		imageViews[1] = (ImageView) mMyBanner.findViewById(R.id.image2);
		imageViews[2] = (ImageView) mMyBanner.findViewById(R.id.image3);
		imageViews[3] = (ImageView) mMyBanner.findViewById(R.id.image4);
		
		// The i-th random index fills the i-th tile, so the list must hold exactly four entries.
		ArrayList<Integer> indexs = get4Random(SDK.bannerImage.size());
		MobclickAgent.onEvent(mContext, "show_multi_banner");
		for(int i = 0; i < indexs.size(); i++) {
			final int index = indexs.get(i);
			imageViews[i].setImageBitmap(SDK.getBitMap(SDK.IMAGE_PRE + SDK.bannerImage.get(index).icon.hashCode()));
			imageViews[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The url is read from the shared list at click time, not when the tile was
					// set up.
					final String url = SDK.bannerImage.get(index).url;
					MobclickAgent.onEvent(mContext, "click_multi_banner");
					// An empty url marks an entry with no link.
					if (!url.equals("")) {
						SDK.openLink(context, url);
					}
				}
			});
		}
	}

	public View getBanner() {
		return mMyBanner;
	}
	
	/**
	 * Returns the single-tile dimension truncated to int, not the measured height of the inflated
	 * view.
	 */
	public int getHeight() {
		return mHeight;
	}
	
	// Picks four distinct random indexes below maxValue
	public ArrayList<Integer> get4Random(int maxValue) {
		ArrayList<Integer> num = new ArrayList<Integer>();
		for (int i = 0; i < 4; i++) {
			// -1 forces at least one draw, and a draw already in the list is redrawn.
			Integer element = -1;
			while (num.contains(element) || element == -1) {
				element = SDK.random(maxValue);
			}
			num.add(element);
		}
		return num;
	}

}
