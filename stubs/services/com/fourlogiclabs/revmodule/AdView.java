package com.fourlogiclabs.revmodule;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Stand-in for the fourlogiclabs banner view, whose ad network cannot be reached here: an empty
 * view in the layout it is made for, with no ad in it.
 */
public class AdView extends View {

	public AdView(RelativeLayout layout, String appName, String backgroundColor, String textColor) {
		super(layout.getContext());
	}

	public void stop() {
	}
}
