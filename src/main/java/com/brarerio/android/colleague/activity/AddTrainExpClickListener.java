/*
 * Opens ActivityAddResume when clicked, passing type "01" and this section's label under "jingli"
 * so the add screen knows which experience section it is for.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

class AddTrainExpClickListener implements View.OnClickListener {

	final ResumeListFragment fragment;

	AddTrainExpClickListener(ResumeListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(),
				ActivityAddResume.class);
		intent.putExtra("type", "01");
		intent.putExtra("jingli", "培训经历");
		fragment.startActivity(intent);
	}
}
