package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.Toast;

/**
 * Search button of the organisation verification screen: looks the typed name up among the known
 * schools and hands the code (null when unknown) to schoolNameListener.
 */
class SearchClickListener implements View.OnClickListener {

	final ActivityAuthOrg activity;

	SearchClickListener(ActivityAuthOrg activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// isSchool chooses which name field is read, and blank input stops with a prompt.
		String name = (activity.isSchool ? activity.schoolNameInput.getText()
				: activity.companyNameInput.getText()).toString().trim();
		if (name.length() == 0) {
			Toast.makeText(activity, activity.isSchool ? "请输入学校名称" : "请输入企业名称",
					Toast.LENGTH_SHORT).show();
			return;
		}
		activity.orgName = name;
		// Company names are never looked up, so they always arrive as unknown (null).
		String id = activity.isSchool ? activity.schoolIdValue.getSchoolId(name) : null;
		activity.schoolNameListener.onResult(id, name);
	}
}
