/*
 * Applies the feedback type chosen in the selector: company feedback sets hint to "01" and names
 * the current user's company in the input hint, and personal feedback sets "02"; both then mark
 * the dialog shown and call showSuccessView.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.widget.OnTypeSelectedListener;

class FeedbackTypeSelectListener implements OnTypeSelectedListener {
	final ActivityFeedback activity;

	FeedbackTypeSelectListener(ActivityFeedback activity) {
		this.activity = activity;
	}

	@Override
	public void onCompanySelected() {
		activity.isDialogShown = true;
		activity.hint = "01";
		activity.contactEdit.setHint("您的建议将反馈至"
				+ CurrentUserHolder.getInstance().getCurrentUser()
						.getCompanynick());
		activity.showSuccessView();
	}

	@Override
	public void onPersonalSelected() {
		activity.isDialogShown = true;
		activity.hint = "02";
		activity.showSuccessView();
	}
}
