package com.zenvevan.mysdk;

/**
 * 应用退出的回调函数
 */
public interface OnExitListener {
	/**
	 * 退出事件函数
	 */
	void onExitEvent();
}
