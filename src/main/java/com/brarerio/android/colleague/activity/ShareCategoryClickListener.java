/*
 * Opens the select dialog titled "选择分类" over the activity's category names and current selection;
 * the result is delivered to the activity's categoryCallback.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.brarerio.android.colleague.util.DialogUtil;

class ShareCategoryClickListener implements OnClickListener {
	final ActivityJBCreateShare share;

	ShareCategoryClickListener(ActivityJBCreateShare share) {
		this.share = share;
	}

	@Override
	public void onClick(View v) {
		DialogUtil.showSelectDialog(share, share.categoryNames, share.categorySelected, share.categoryCallback, "选择分类",
				1);
	}
}
