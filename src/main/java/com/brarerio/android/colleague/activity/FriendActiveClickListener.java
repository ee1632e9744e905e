package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.brarerio.android.colleague.MyApplication;

/**
 * Shows a toast when there is no network, then stops if the activity is gone or finishing.
 * Otherwise it always sets the red point count to 1 before opening ActivityFriendActive.
 */
class FriendActiveClickListener implements View.OnClickListener {
    final MineFragment owner;

    FriendActiveClickListener(MineFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (!owner.isNetworkAvailable()) {
            Toast.makeText(owner.getActivity(), MyApplication.networkErrorMessage, Toast.LENGTH_SHORT).show();
            return;
        } else if (owner.getActivity() == null || owner.getActivity().isFinishing()) {
            return;
        }
        owner.messageManager.setRedPointCount(owner.getActivity(), 1);
        Intent mineDataIntent = new Intent(owner.getActivity(), ActivityFriendActive.class);
        owner.startActivity(mineDataIntent);
    }
}
