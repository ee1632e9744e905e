/*
 * Click handler for the evaluation's delete row. It opens a confirm dialog and passes itself to
 * DeleteConfirmListener, which reaches the fragment through it.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.util.DialogUtil;

class DeleteClickListener implements View.OnClickListener {

	final LeaderEvaluationFragment fragment;

	DeleteClickListener(LeaderEvaluationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		DialogUtil.showConfirmDialog(fragment.getActivity(), "提示", "是否删除对此员工的评价", true, true, "确认删除", "取消", new DeleteConfirmListener(this), null);
	}
}
