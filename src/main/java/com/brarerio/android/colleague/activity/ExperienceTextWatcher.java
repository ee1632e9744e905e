/*
 * Watches the start-date view. Any change resets both date labels to list_item_title_txt_color_1
 * and, only when the fragment is in edit mode ("00"), marks it edited so that leaving asks for
 * confirmation.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.R;
import android.text.Editable;
import android.text.TextWatcher;

class ExperienceTextWatcher implements TextWatcher {
	
	final ExperienceEditFragment owner;

	ExperienceTextWatcher(ExperienceEditFragment fragment) {
		owner = fragment;
	}

	@Override
	public void afterTextChanged(Editable s) {
		owner.startLabel.setTextColor(owner.getResources().getColor(R.color.list_item_title_txt_color_1));
		owner.endLabel.setTextColor(owner.getResources().getColor(R.color.list_item_title_txt_color_1));
		if (ExperienceEditFragment.MODE_EDIT.equals(owner.type)) {
			owner.edited = true;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
