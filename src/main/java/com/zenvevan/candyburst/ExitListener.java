/*
 * Responds to the SDK's exit callback by killing this app's own process, so the app ends at once.
 */
package com.zenvevan.candyburst;

import android.os.Process;

import com.zenvevan.mysdk.OnExitListener;

class ExitListener implements OnExitListener{
	final MainActivity activity;
	ExitListener(MainActivity activity){
		this.activity=activity;
	}
	@Override
	public void onExitEvent() {
		Process.killProcess(Process.myPid());
	}
	
}
