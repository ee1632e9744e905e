/*
 * From MineFragment, opens the friend fans screen when the network is available; otherwise it
 * shows the shared network error toast.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.MyApplication;

class FriendFansClickListener implements View.OnClickListener {
	final MineFragment fragment;
	FriendFansClickListener(MineFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		if (fragment.isNetworkAvailable()) {
			// Returns before anything below uses the activity if the fragment is detached or its
			// activity is closing.
			if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
				return;
			}
			// A visible like badge leads to marking category 2 read before leaving. The message
			// manager is refreshed in both cases, and savedRealUrl is stored in the third URL
			// slot.
			if (fragment.likeBadgeView.getVisibility() == View.VISIBLE) {
				fragment.messageManager.markRead(fragment.getActivity(), 2);
			}
			fragment.messageManager.refresh("FragmentMainNew");
			AppPrefs.saveUrls(fragment.getActivity(), null, null, fragment.savedRealUrl);
			Intent intent = new Intent(fragment.getActivity(),
					ActivityFriendFans.class);
			fragment.startActivity(intent);
		} else {
			Toast.makeText(fragment.getActivity(), MyApplication.networkErrorMessage,
					Toast.LENGTH_SHORT).show();
		}
	}
}
