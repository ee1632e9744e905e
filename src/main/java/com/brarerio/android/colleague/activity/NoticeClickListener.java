package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.view.View;

import com.brarerio.android.colleague.manager.ActivityNavigator;

/**
 * Rows of the notice type screen: a normal (stype 20) or important (21) notice on the job info
 * board; back leaves without a choice.
 */
class NoticeClickListener implements View.OnClickListener {
	final ActivityTeacherShareNotice activity;

	NoticeClickListener(ActivityTeacherShareNotice activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle data = null;
		// Any other view, such as back, navigates with null data, which means no notice type was
		// chosen.
		if (v == activity.normalNoticeLayout || v == activity.importantNoticeLayout) {
			data = new Bundle();
			// The source is always "21"; the type is "20" for a normal notice and "21" for an
			// important one.
			data.putString("_sfrm", "21");
			data.putString("_stype", v == activity.normalNoticeLayout ? "20" : "21");
		}
		ActivityNavigator.getInstance().navigate(23, activity, data);
	}
}
