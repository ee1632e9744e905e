/*
 * Opens the colleague space of the adapter's current user. The user id is read from
 * owner.currentUser at click time, not when the listener is built.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.activity.ActivityColleagueSpace;

class SpaceOpenClickListener implements View.OnClickListener {
    final ChatAdapter owner;

    SpaceOpenClickListener(ChatAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.context2, ActivityColleagueSpace.class);
        intent.putExtra("userid", owner.currentUser.getUserid());
        owner.context2.startActivity(intent);
    }
}
