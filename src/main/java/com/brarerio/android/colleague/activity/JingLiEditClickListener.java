/*
 * Opens ActivityAddResume in edit mode (type "00"), prefilled from one JingLiData entry, so the
 * add and edit paths share one screen told apart by that extra.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.brarerio.android.colleague.model.JingLiData;

class JingLiEditClickListener implements OnClickListener {
	final ActivityJingLi activity;
	private final JingLiData data;
	/**
	 * Fixed when the listener is built, and sent as the "position" extra next to the entry's
	 * fields.
	 */
	private final int position;

	JingLiEditClickListener(ActivityJingLi activity, JingLiData data,
			int position) {
		this.activity = activity;
		this.data = data;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(activity, ActivityAddResume.class);
		i.putExtra("type", "00");
		i.putExtra("jingli", activity.experienceType);
		i.putExtra("begintime", data.getStartTime());
		i.putExtra("endTime", data.getEndTime());
		i.putExtra("companyName", data.getCompany());
		// Keys differ from the field names: the job goes under "departmentName" and the
		// description under "workName", so the receiving screen must read these exact keys.
		i.putExtra("departmentName", data.getJob());
		i.putExtra("workName", data.getDescribe());
		i.putExtra("position", position);
		activity.startActivity(i);
	}
}
