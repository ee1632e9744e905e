/*
 * Handles taps on list items for AskHelpFragment. One callback asks the user to confirm deleting a
 * problem; the other opens the problem's detail screen and passes the problem's fields as intent
 * extras.
 */
package com.brarerio.android.colleague.fragment;

import android.content.Intent;

import com.brarerio.android.colleague.activity.ActivityAskHelpDetail;
import com.brarerio.android.colleague.adapter.PicPositionCallback;
import com.brarerio.android.colleague.model.AskHelpData;
import com.brarerio.android.colleague.util.DialogUtil;

class AskHelpItemListener implements PicPositionCallback {

	final AskHelpFragment fragment;

	AskHelpItemListener(AskHelpFragment fragment){this.fragment = fragment;}
	@Override
	public void onItemSelected(final int index) {

		// The dialog asks the user to confirm deletion of the problem; the index goes to
		// ItemCallback, and EmptyCallback handles the other button.
		DialogUtil.showConfirmDialog(fragment.getActivity(),"","确定删除该条问题？",true,true,null,null,new ItemCallback(this,index),
				new EmptyCallback(this));
	}
	@Override
	public void onItemRemoved(int index) {
		// index must be in range for the fragment's askHelpList.
		AskHelpData data = fragment.askHelpList.get(index);
		Intent intent = new Intent(fragment.getActivity(), ActivityAskHelpDetail.class);
		intent.putExtra("problemId", data.getProblemid());
		intent.putExtra("title", data.getProblemtitle());
		intent.putExtra("content", data.getContext());
		intent.putExtra("time", data.getCreatedate());
		intent.putExtra("userid", data.getUserid());
		fragment.startActivity(intent);
	}
}
