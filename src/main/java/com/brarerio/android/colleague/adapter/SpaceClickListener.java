/*
 * Opens ActivityColleagueSpace for the user behind one AskHelpData item, passing its reuserid
 * under the "userid" extra.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.activity.ActivityColleagueSpace;
import com.brarerio.android.colleague.model.AskHelpData;

class SpaceClickListener implements View.OnClickListener{
    private final AskHelpData helpData;
    final AskHelpAdapter3 adapter;

    SpaceClickListener(AskHelpAdapter3 adapter, AskHelpData helpData) {
        this.adapter = adapter;
        // helpData is fixed when the listener is built, so each row's listener opens that row's
        // user.
        this.helpData = helpData;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ActivityColleagueSpace.class);
        intent.putExtra("userid", helpData.getReuserid());
        adapter.context.startActivity(intent);
    }
}
