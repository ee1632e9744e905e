/*
 * From MineFragment, opens the visitors screen when the network is available; otherwise it shows
 * the shared network error toast.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.MyApplication;

class FriendVisitorsClickListener implements View.OnClickListener {

	final MineFragment fragment;

	FriendVisitorsClickListener(MineFragment fragment) {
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
			// A visible fans badge leads to marking category 3 read. The refresh always follows,
			// and savedUrl is stored in the second URL slot.
			if (fragment.fansBadgeView.getVisibility() == View.VISIBLE) {
				fragment.messageManager.markRead(fragment.getActivity(), 3);
			}
			fragment.messageManager.refresh("FragmentMainNew");
			AppPrefs.saveUrls(fragment.getActivity(), null, fragment.savedUrl, null);
			Intent intent = new Intent(fragment.getActivity(),
					ActivityFriendVistors.class);
			// Passes the active count exactly as it is displayed, as a string, under "activenums".
			intent.putExtra("activenums", fragment.activeCountView.getText()
					.toString());
			fragment.startActivity(intent);
		} else {
			Toast.makeText(fragment.getActivity(), MyApplication.networkErrorMessage,
					Toast.LENGTH_SHORT).show();
		}
	}


}
