package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

/**
 * Wired to the overlay frame over the avatar. It opens ActivityMineData unless the activity is
 * gone or finishing.
 */
class AvatarClickListener implements View.OnClickListener {
    final MineFragment owner;

    AvatarClickListener(MineFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.getActivity() == null || owner.getActivity().isFinishing()) {
            return;
        }
        Intent mineDataIntent = new Intent(owner.getActivity(), ActivityMineData.class);
        owner.startActivity(mineDataIntent);
    }
}
