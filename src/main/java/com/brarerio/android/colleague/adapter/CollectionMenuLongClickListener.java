/*
 * A long click opens the share and delete choice dialog for one collection item. This listener
 * passes itself to CollectionMenuDeleteListener and CollectionMenuShareListener, which reach the
 * adapter through its adapter field and get the model, and the row layout for delete.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;
import android.view.View.OnLongClickListener;
import android.widget.LinearLayout;

import com.brarerio.android.colleague.model.CollectionModel;
import com.brarerio.android.colleague.util.DialogUtil;

class CollectionMenuLongClickListener implements OnLongClickListener {
    final CollectionListAdapter adapter;
    private final CollectionModel model;
    private final LinearLayout layout;

    CollectionMenuLongClickListener(CollectionListAdapter adapter, CollectionModel model, LinearLayout layout) {
        this.adapter = adapter;
        this.model = model;
        this.layout = layout;

    }

    @Override
    public boolean onLongClick(View paramView) {
        DialogUtil.showChoiceDialog(adapter.getContext(), "分享", "删除", new CollectionMenuDeleteListener(this, this.model, this.layout), new CollectionMenuShareListener(this, this.model));
        // Returning true consumes the long press, so a click listener on the same view does not
        // also fire on release.
        return true;
    }
}
