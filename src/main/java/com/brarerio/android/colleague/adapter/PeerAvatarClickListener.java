package com.brarerio.android.colleague.adapter;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.activity.ActivityColleagueSpace;

/**
 * Opens the one-to-one peer's space page when their avatar is tapped, whichever message the row
 * shows.
 */
class PeerAvatarClickListener implements View.OnClickListener {
    final ChatAdapter owner;

    PeerAvatarClickListener(ChatAdapter jsonArrayAdapter) {
        this.owner = jsonArrayAdapter;
    }

    @Override
    public void onClick(View paramView) {
        Intent intent = new Intent(this.owner.context2, ActivityColleagueSpace.class);
        intent.putExtra("userid", this.owner.peerUserId);
        this.owner.context2.startActivity(intent);
    }
}
