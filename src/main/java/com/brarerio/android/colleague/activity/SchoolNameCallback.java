package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Answer of the name lookup on the organisation verification screen (code or null, name as tag):
 * a known organisation is named in the hint; either way the details form opens.
 */
class SchoolNameCallback implements com.brarerio.android.colleague.callback.TaggedResultCallback {

	final ActivityAuthOrg activity;

	SchoolNameCallback(ActivityAuthOrg activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object object, Object tag) {
		// A null code means the name is unknown, and it also clears any earlier orgId.
		activity.orgId = object == null ? null : object.toString();
		if (activity.orgId != null) {
			activity.hintLabel.setText(tag + " 已在列表中，请补充认证资料");
			activity.hintLabel.setVisibility(View.VISIBLE);
		} else {
			activity.hintLabel.setVisibility(View.GONE);
		}
		// isSchool alone decides which details form shows, whatever the lookup found.
		activity.schoolSection.setVisibility(activity.isSchool ? View.VISIBLE : View.GONE);
		activity.companySection.setVisibility(activity.isSchool ? View.GONE : View.VISIBLE);
	}
}
