/*
 * Handles a tap on a visitor's avatar. It passes the visitor's name and visitor count to
 * RedPointStore.markVisitorRead and refreshes the owner's list. It then either shows a toast or
 * opens ActivityColleagueSpace for that visitor.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.model.Visitor;
import com.brarerio.android.colleague.util.ToastUtil;

class VisitorAvatarClickListener
		implements View.OnClickListener {
    final VisitorListAdapter adapter;

    private final Visitor visitor;

    VisitorAvatarClickListener(VisitorListAdapter visitorlistadapter, Visitor visitor) {
        adapter = visitorlistadapter;
        this.visitor = visitor;
    }

    public void onClick(View view) {

		RedPointStore.markVisitorRead(adapter.owner.getActivity(),visitor.name,visitor.visitorscnt);
		// The refresh runs before the status check, so it happens even when no screen is opened.
		adapter.owner.adapter.notifyDataSetChanged();

        // Status "01" only shows the toast "该员工已离职"; every other status opens the space screen
        // with the visitor's uid as "userid".
        if ("01".equals(visitor.status)) {
            ToastUtil.showToast(adapter.owner.getActivity(), "该员工已离职");
        } else {
            Intent intent = new Intent(adapter.owner.getActivity(), ActivityColleagueSpace.class);
            intent.putExtra("userid", visitor.visitorsuid);
            adapter.owner.startActivity(intent);
        }
    }
}
