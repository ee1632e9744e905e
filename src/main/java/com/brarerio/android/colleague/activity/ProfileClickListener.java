package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens ActivityMineData. This listener has no activity check, unlike AvatarClickListener.
 */
class ProfileClickListener implements View.OnClickListener {
    final MineFragment owner;

    ProfileClickListener(MineFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent mineDataIntent = new Intent(owner.getActivity(), ActivityMineData.class);
        owner.startActivity(mineDataIntent);
    }
}
