/*
 * Builds MainActivity on its own and checks that its ad layout is root's last child. The check
 * also covers the AdMob view as the layout's first child, set at the bottom centre, and that
 * openAdmobBanner is on; the activity is then taken down through pause, stop and destroy.
 */
package com.zenvevan.mysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The SDK's own activity starts with its ad layout in root and the AdMob banner in it. */
@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {

	@Test
	public void startPutsTheAdLayoutInRootWithTheBannerAtTheBottom() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		ViewGroup root = (ViewGroup) activity.findViewById(R.id.root);
		// Being the last child of root, the ad layout is drawn over the rest.
		assertEquals(activity.adLayout, root.getChildAt(root.getChildCount() - 1));
		AdView banner = (AdView) activity.adLayout.getChildAt(0);
		int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);
		assertTrue(SDK.openAdmobBanner);
		controller.pause().stop().destroy();
	}
}
