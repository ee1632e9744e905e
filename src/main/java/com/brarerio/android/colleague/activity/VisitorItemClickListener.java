/*
 * Handles a tap on a whole visitor row with the same steps as the avatar listener. It marks the
 * visitor through RedPointStore, refreshes the owner's list, then shows a toast for status "01" or
 * opens ActivityColleagueSpace.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.model.Visitor;
import com.brarerio.android.colleague.util.ToastUtil;

class VisitorItemClickListener
		implements View.OnClickListener {
	final VisitorListAdapter adapter;
	private final Visitor visitor;

	VisitorItemClickListener(VisitorListAdapter visitorlistadapter, Visitor visitor) {
		adapter = visitorlistadapter;
		this.visitor = visitor;
	}

	public void onClick(View view) {
		RedPointStore.markVisitorRead(adapter.owner.getActivity(),visitor.name,visitor.visitorscnt);
		adapter.owner.adapter.notifyDataSetChanged();
		if ("01".equals(visitor.status)) {
			ToastUtil.showToast(adapter.owner.getActivity(), "该员工已离职");
		} else {
			Intent intent = new Intent(adapter.owner.getActivity(), ActivityColleagueSpace.class);
			// The uid is passed under the "userid" extra, which ActivityColleagueSpace receives.
			intent.putExtra("userid", visitor.visitorsuid);
			adapter.owner.startActivity(intent);
		}
	}
}
