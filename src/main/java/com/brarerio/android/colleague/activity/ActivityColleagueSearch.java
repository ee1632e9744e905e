package com.brarerio.android.colleague.activity;

import android.os.Bundle;

/**
 * Colleague search screen: hosts HotSearchFragment (hot words, history, results) full screen.
 */
public class ActivityColleagueSearch extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setDefaultStatusBar();
		// Only on first creation; after recreation the fragment manager restores the fragment
		// itself.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.replace(android.R.id.content, new HotSearchFragment()).commit();
		}
	}
}
