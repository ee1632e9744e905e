package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

/**
 * Without a network it does nothing and shows no toast. The red point count is reset to 0 only
 * while the comment badge is visible.
 */
class FriendListClickListener implements View.OnClickListener {
    final MineFragment owner;

    FriendListClickListener(MineFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.isNetworkAvailable() && owner.getActivity() != null && !owner.getActivity().isFinishing()) {
            if (owner.commentBadgeView.getVisibility() == View.VISIBLE) {
                owner.messageManager.setRedPointCount(owner.getActivity(), 0);
            }
            owner.messageManager.refreshCounts("FragmentMainNew");
            Intent friendListIntent = new Intent(owner.getActivity(), ActivityFriendList.class);
            owner.startActivity(friendListIntent);
        }
    }
}
