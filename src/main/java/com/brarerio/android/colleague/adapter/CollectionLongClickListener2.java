/*
 * A long click on a collection row opens the share and delete choice dialog. It wires
 * CollectionDeleteListener and CollectionShareListener to this listener, so they reach the adapter
 * through its adapter field.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;
import android.view.View.OnLongClickListener;
import android.widget.LinearLayout;

import com.brarerio.android.colleague.model.CollectionModel;
import com.brarerio.android.colleague.util.DialogUtil;

class CollectionLongClickListener2 implements OnLongClickListener {
    final CollectionListAdapter adapter;
    private final CollectionModel model;
    private final LinearLayout layout;

    CollectionLongClickListener2(CollectionListAdapter parent, CollectionModel model, LinearLayout layout2) {
        this.adapter = parent;
        this.model = model;
        layout = layout2;
    }

    @Override
    public boolean onLongClick(View paramView) {
        DialogUtil.showChoiceDialog(adapter.getContext(), "分享", "删除", new CollectionDeleteListener(this, this.model, this.layout), new CollectionShareListener(this, this.model));
        // Returning false reports the long press as not consumed, so a click listener on the same
        // view can also fire on release. CollectionMenuLongClickListener returns true instead.
        return false;
    }
}
