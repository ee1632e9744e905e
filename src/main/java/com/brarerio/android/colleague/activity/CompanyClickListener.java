package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

/**
 * Company row of the position detail: opens the detail page of the company that posted the job.
 */
class CompanyClickListener implements View.OnClickListener {
	final ActivityPositionDetail activity;

	CompanyClickListener(ActivityPositionDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The detail arrives later, so taps before it has loaded do nothing.
		if (activity.isFinishing() || activity.detail == null) {
			return;
		}
		Intent intent = new Intent(activity, ActivityCompanyDetail.class);
		intent.putExtra("title", activity.detail.corpname);
		// A missing source goes out as an empty extra, so the company page never reads null for
		// it.
		intent.putExtra("sfrm", activity.source == null ? "" : activity.source);
		intent.putExtra("sid", activity.detail.corpid);
		intent.putExtra("hremail", activity.hrEmail);
		activity.startActivity(intent);
	}
}
