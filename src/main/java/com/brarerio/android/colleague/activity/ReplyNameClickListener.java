/*
 * Opens ActivityColleagueSpace for the activity's userId, sent as the "userid" extra, when the
 * row's nickname is clicked. ReplyAvatarClickListener does exactly the same for the avatar.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

class ReplyNameClickListener implements View.OnClickListener {
    final ReplyAdapter adapter;

    ReplyNameClickListener(ReplyAdapter replyAdapter) {
        this.adapter = replyAdapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.activity, ActivityColleagueSpace.class);
        intent.putExtra("userid", this.adapter.activity.userId);
        this.adapter.activity.startActivity(intent);
    }
}
