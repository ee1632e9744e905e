/*
 * A recommended user first sees a confirm dialog (JobSpaceConfirmListener with 0) and the menu
 * closes. Anyone else, including when no user is logged in, sends the recommendation straight
 * away.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.manager.UserManager;
import com.brarerio.android.colleague.model.User;
import com.brarerio.android.colleague.util.DialogUtils;

/**
 * Recommend item of the job space's own menu: recommends oneself ("一键自荐"), or withdraws the
 * recommendation ("撤销自荐") after asking.
 */
class RecommendClickListener implements View.OnClickListener {
	final ActivityJobSpace activity;

	RecommendClickListener(ActivityJobSpace activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Blocks repeat taps until the recommendation answer clears isSubmitting.
		if (activity.isSubmitting) {
			return;
		}
		User user = UserManager.getInstance().getCurrentUser();
		if (user != null && user.isZj()) {
			if (activity.popupWindow != null) {
				activity.popupWindow.dismiss();
			}
			DialogUtils.showDialog(activity, null, "撤销自荐?", true, true, "确定", "取消",
					new JobSpaceConfirmListener(activity, 0), null);
		} else {
			activity.isSubmitting = true;
			activity.submitRecommend();
		}
	}
}
