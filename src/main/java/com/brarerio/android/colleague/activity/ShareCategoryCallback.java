/*
 * Receives the category picked in the select dialog as a string code and stores it on the share
 * activity. It restyles the category label and icon for either a picked or an empty choice, and
 * finally rechecks whether submit is allowed.
 */
package com.brarerio.android.colleague.activity;

import android.util.TypedValue;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.callback.CompletionCallback;

class ShareCategoryCallback implements CompletionCallback {
	final ActivityJBCreateShare share;

	ShareCategoryCallback(ActivityJBCreateShare share) {
		this.share = share;
	}

	@Override
	public void onComplete(Object rst) {
		share.categoryCode = rst.toString();
		if (!"".equals(share.categoryCode)) {
			// the selection is a 1-based index into the category names
			int position = Integer.parseInt(share.categoryCode);

			// Example: the code "3" shows categoryNames.get(2). A non-numeric code throws
			// NumberFormatException, and "0" or a code past the end of the list is out of range.
			share.categoryText.setText(share.categoryNames.get(position - 1));
			share.categoryText.setTextSize(TypedValue.COMPLEX_UNIT_PX, share
					.getResources().getDimension(R.dimen.first_title_text_size));
			share.categoryText.setTextColor(share.getResources().getColor(
					R.color.text_grey));
			share.iconView.setImageResource(R.drawable.UnrealNameyes);
		} else {
			share.categoryText.setText("未选择");

			share.categoryText.setTextSize(TypedValue.COMPLEX_UNIT_PX, share
					.getResources().getDimension(R.dimen.first_title_text_size));
			share.categoryText.setTextColor(share.getResources().getColor(R.color.text_ht));
			share.iconView.setImageResource(R.drawable.UnrealNameno);

		}
		// This runs on both branches, so clearing the category also re-evaluates the submit state.
		share.updateSubmitState();
	}
}
