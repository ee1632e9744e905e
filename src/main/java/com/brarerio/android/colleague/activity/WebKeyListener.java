/*
 * Makes the back key step through WebView history. A back-key down with history goes back one page
 * and sets owner.backPressed so the matching key up is also consumed. Otherwise it returns false
 * so the fragment's host handles the key.
 */
package com.brarerio.android.colleague.activity;

import android.view.KeyEvent;
import android.view.View;

class WebKeyListener implements android.view.View.OnKeyListener {
	final WebFragment owner;
	WebKeyListener(WebFragment webFragment) {
		owner = webFragment;
	}

	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (keyCode == KeyEvent.KEYCODE_BACK && owner.webView.canGoBack()) {
				owner.webView.goBack(); // goBack()表示返回WebView的上一页面
				owner.backPressed = true;
				return true;
			}
		} else if (event.getAction() == KeyEvent.ACTION_UP) {
			// Clearing the flag here means the next back press is judged on its own key-down.
			if (keyCode == KeyEvent.KEYCODE_BACK && owner.backPressed) {
				owner.backPressed = false;
				return true;
			}
		}
		return false;
	}
}
