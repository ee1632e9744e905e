/*
 * Click handler for a sender avatar in a chat row: it opens ActivityColleagueSpace through the
 * owning adapter's context and passes the message sender's ID as the "userid" extra.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Intent;
import android.view.View;

import com.hyphenate.chat.EMMessage;
import com.brarerio.android.colleague.activity.ActivityColleagueSpace;

class AvatarClickListener implements View.OnClickListener {
    final ChatAdapter owner;
    private final EMMessage message;

    AvatarClickListener(ChatAdapter jsonArrayAdapter, EMMessage emMsg) {
        this.owner = jsonArrayAdapter;
        this.message = emMsg;
    }

    @Override
    public void onClick(View paramView) {
        // 跳转到用户的资料页
        Intent intent = new Intent(this.owner.context2, ActivityColleagueSpace.class);
        // getFrom is the ID of this message's sender, so in group rows each avatar opens the
        // profile of whoever sent that message.
        intent.putExtra("userid", this.message.getFrom());
        this.owner.context2.startActivity(intent);
    }
}
