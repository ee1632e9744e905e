/*
 * Opens the share screen for a group the user owns, passing the icon URL saved in AppPrefs and the
 * group id. It starts the screen for a result with request code 200, which
 * GroupListFragment.onActivityResult matches to apply a new icon.
 */
package com.brarerio.android.colleague.fragment;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.activity.ActivityShareFragmentPicInfo2;

class GroupShareClickListener implements View.OnClickListener {
	final GroupListAdapter adapter;
	private final String groupId;

	GroupShareClickListener(GroupListAdapter adapter, String groupId) {
		this.adapter = adapter;
		this.groupId = groupId;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(this.adapter.owner.getActivity(), ActivityShareFragmentPicInfo2.class);
		intent.putExtra("url", AppPrefs.getGroupIconUrl(this.groupId));
		intent.putExtra("groupid", this.groupId);
		this.adapter.owner.startActivityForResult(intent, 200);
	}
}
