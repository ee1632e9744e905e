/*
 * Opens ActivityColleagueConversation for the tapped person, passing userid, name and napicurl as
 * the "userid", "usernick" and "userhead" extras. The FriendActive is bound when the row is drawn,
 * and a recycled row gets a new listener, so the tap never uses a stale person.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.model.FriendActive;

class FriendActiveChatClickListener implements View.OnClickListener {

    final FriendActiveAdapter adapter;
    private final FriendActive friendActive;

    FriendActiveChatClickListener(FriendActiveAdapter friendActiveAdapter, FriendActive friendActive) {
        this.adapter = friendActiveAdapter;
        this.friendActive = friendActive;
    }

    @Override
    public void onClick(View v) {
        Intent intent3 = new Intent(adapter.activity, ActivityColleagueConversation.class);
        intent3.putExtra("userid", friendActive.userid);
        intent3.putExtra("usernick", friendActive.name);
        intent3.putExtra("userhead", friendActive.napicurl);
        adapter.activity.startActivity(intent3);
    }
}
