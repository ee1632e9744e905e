/*
 * Opens ActivityColleagueSpace for the row at the stored position. The userid is read from the
 * activity's friends list at click time, so the position must still be a valid index into that
 * list when the tap happens.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

class FriendActiveSpaceClickListener implements View.OnClickListener {

    final FriendActiveAdapter adapter;
    private final int position;

    FriendActiveSpaceClickListener(FriendActiveAdapter friendActiveAdapter, int position) {
        adapter = friendActiveAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, ActivityColleagueSpace.class);
        intent.putExtra("userid", adapter.activity.friends.get(position).userid);
        adapter.activity.startActivity(intent);
    }
}
