/*
 * Builds one promotional banner view from the single_banner layout, filling its icon, title and
 * description from a randomly picked entry of SDK.bannerImage and logging show and click events
 * through MobclickAgent. The constructor does all the work, and callers then read the view and its
 * pixel height through getBanner and getHeight. The click handler reads the url at the same index
 * chosen for display.
 */
package com.zenvevan.mysdk;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

public class SingleBanner implements RotateAnimation.InterpolatedTimeListener {
    private Context mContext;
    private int mHeight;
    private View mMyBanner;

    public SingleBanner(final Context context) {
        this.mContext = context;
        LayoutInflater inflater = LayoutInflater.from(this.mContext);
        this.mMyBanner = inflater.inflate(R.layout.single_banner, null);
        // getDimension returns pixels already scaled for screen density, and the int cast drops
        // any fraction, so 50.7 becomes 50.
        float fHeight = context.getResources().getDimension(R.dimen.mybanner_height);
        this.mHeight = (int) fHeight;
        // Width is six times the banner height, so a 50px height gives a 300px-wide banner; the
        // height sizes to the inflated content.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) fHeight * 6, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The same params object is handed to SDK.setBannerParams before being set on the view, so
        // any change made there applies to this banner.
        SDK.setBannerParams(params);
        this.mMyBanner.setLayoutParams(params);
        ImageView icon = (ImageView) this.mMyBanner.findViewById(R.id.icon);
        TextView txtTitle = (TextView) this.mMyBanner.findViewById(R.id.title);
        TextView txtDesc = (TextView) this.mMyBanner.findViewById(R.id.desc);
        // Kept final so the click listener below reads the entry that was shown.
        final int index = SDK.random(SDK.bannerImage.size());
        // The bitmap is looked up by SDK.IMAGE_PRE joined with the icon string's hashCode, so it
        // is found only if cached under that key.
        icon.setImageBitmap(SDK.getBitMap(SDK.IMAGE_PRE + SDK.bannerImage.get(index).icon.hashCode()));
        txtTitle.setText(SDK.bannerImage.get(index).title);
        txtDesc.setText(SDK.bannerImage.get(index).desc);
        MobclickAgent.onEvent(this.mContext, "show_single_banner");
        this.mMyBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = SDK.bannerImage.get(index).url;
                MobclickAgent.onEvent(SingleBanner.this.mContext, "click_single_banner");
                // An empty url, or one no installed app opens, leaves the click as a counted event
                // only; no activity is started.
                if (!url.equals("")) {
                    SDK.openLink(context, url);
                }
            }
        });
    }

    public int getHeight() {
        return this.mHeight;
    }

    public View getBanner() {
        return this.mMyBanner;
    }

    @Override
    public void interpolatedTime(float interpolatedTime) {
    }
}
