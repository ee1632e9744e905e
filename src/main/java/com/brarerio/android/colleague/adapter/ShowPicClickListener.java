/*
 * On click it opens ActivityShowSinglePic with the URL captured when the listener was built.
 * ChatAdapter's context2 is used both to build the intent and to start it.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.activity.ActivityShowSinglePic;

class ShowPicClickListener implements View.OnClickListener {
    final ChatAdapter owner;
    private final String url;

    ShowPicClickListener(ChatAdapter owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.context2, ActivityShowSinglePic.class);
        intent.putExtra("url", url);
        owner.context2.startActivity(intent);
    }
}
