/*
 * Passes share counts from a returned Intent into the first space page, which must be a
 * ShareListFragment2 or the cast fails.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;

import com.brarerio.android.colleague.fragment.ShareListFragment2;
import com.brarerio.android.colleague.util.ResultCallback;

class SpaceIntentCallback implements ResultCallback{

	final ActivityColleagueSpace activity;

	private final Intent intent;

	SpaceIntentCallback(ActivityColleagueSpace activity,
			Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public void onResult(Object data) {
		String postionId = intent
				.getStringExtra("newsid");

		// Missing extras fall back to 0 for the repost and comment counts and to -1 for isPrise,
		// while a missing newsid becomes null.
		int repostCnt = intent.getIntExtra(
				"repostCnt", 0);
		int commentCnt = intent.getIntExtra(
				"commentcnt", 0);
		int supportCnt = intent.getIntExtra(
				"isPrise", -1);
		
		((ShareListFragment2) activity.fragments[0])
				.updateShareCounts(
						postionId,
						repostCnt, commentCnt,
						supportCnt, 
						2);
				

		
	}
}
