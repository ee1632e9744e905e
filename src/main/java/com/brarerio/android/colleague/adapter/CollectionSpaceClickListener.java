/*
 * Opens the colleague space of the user who posted a collection item, passing the item's n_userid
 * as the "userid" extra.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.activity.ActivityColleagueSpace;
import com.brarerio.android.colleague.model.CollectionModel;
import com.brarerio.android.colleague.util.DialogUtil;

class CollectionSpaceClickListener implements View.OnClickListener {
    final CollectionListAdapter owner;
    private final CollectionModel model;

    CollectionSpaceClickListener(CollectionListAdapter owner, CollectionModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // The loading indicator is shown before the activity starts, and this listener does not
        // dismiss it itself.
        DialogUtil.showLoading(owner.context);
        Intent intent = new Intent(owner.context,
                ActivityColleagueSpace.class);
        intent.putExtra("userid", model.n_userid);
        owner.context.startActivity(intent);
    }
}
