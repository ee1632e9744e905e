/*
 * Handles a click on a help row's title by opening ActivityColleagueSpace for the user id from
 * getReuserid, building and starting the intent with the adapter's context.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.activity.ActivityColleagueSpace;
import com.brarerio.android.colleague.model.AskHelpData;

/**
 * 在帖子标题处作相应操作，跳转空间界面
 */
class AskHelpSpaceClickListener implements View.OnClickListener {
    final AskHelpAdapter3 adapter;
    private final AskHelpData askHelpData;

    AskHelpSpaceClickListener(AskHelpAdapter3 adapter, AskHelpData askHelpData) {
        this.adapter = adapter;
        this.askHelpData = askHelpData;
    }

    @Override
    public void onClick(View v) {
        // startActivity from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK, which
        // is not set here.
        Intent intent = new Intent(adapter.context,
                ActivityColleagueSpace.class);
        intent.putExtra("userid", askHelpData.getReuserid());
        adapter.context.startActivity(intent);
    }
}
