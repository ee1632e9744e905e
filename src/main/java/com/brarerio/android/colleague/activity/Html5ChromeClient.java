/*
 * Web chrome client for the HTML5 screen that keeps a reference to it but overrides nothing.
 */
package com.brarerio.android.colleague.activity;

import android.webkit.WebChromeClient;

class Html5ChromeClient extends WebChromeClient {
	final ActivityColleagueHtml5 html;

	Html5ChromeClient(ActivityColleagueHtml5 activityColleagueHtml5) {
		this.html = activityColleagueHtml5;
	}
}
