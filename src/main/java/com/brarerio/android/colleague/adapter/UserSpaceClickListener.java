/*
 * Opens ActivityColleagueSpace for the user id fixed when the listener was built. The space that
 * opens depends only on that id, not on the row's current data.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.activity.ActivityColleagueSpace;

class UserSpaceClickListener implements View.OnClickListener {
    final ConversationAdapter owner;
    private final String userId;

    UserSpaceClickListener(ConversationAdapter owner, String userId) {
        this.owner = owner;
        this.userId = userId;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.context,
                ActivityColleagueSpace.class);
        intent.putExtra("userid", userId);
        owner.context.startActivity(intent);
    }
}
