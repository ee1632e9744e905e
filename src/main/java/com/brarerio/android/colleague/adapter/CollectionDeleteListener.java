/*
 * Handles the delete choice of the dialog opened by CollectionLongClickListener2. It reaches the
 * CollectionListAdapter through the parent listener and asks it to send a delete request for this
 * model and its row layout. Only after that request is issued does it dismiss the shared choice
 * dialog.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.brarerio.android.colleague.model.CollectionModel;
import com.brarerio.android.colleague.util.DialogUtil;

class CollectionDeleteListener implements OnClickListener {
    final CollectionLongClickListener2 parent;
    private final CollectionModel model;
    private final LinearLayout layout;

    CollectionDeleteListener(CollectionLongClickListener2 parent, CollectionModel model, LinearLayout layout) {
        this.parent = parent;
        this.model = model;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        parent.adapter.sendDeleteRequest(model, layout);
        DialogUtil.dismissChoiceDialog();
    }
}
