package com.brarerio.android.colleague.activity;

import android.widget.RelativeLayout;

/**
 * The web page of a detail screen: WebFragment (same arguments), holding the page's comment bar.
 */
public class WebPageFragment extends WebFragment {

	/**
	 * Set and read from outside; newInstance leaves it null.
	 */
	public RelativeLayout commentLayout;

	public static WebPageFragment newInstance() {
		return new WebPageFragment();
	}
}
