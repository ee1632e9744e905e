/*
 * Each touch event reported through OnPreTouchListener opens a two-button choice dialog, share and
 * delete, for one collection item. Both the delete and share handlers get this listener, so they
 * can reach the adapter through its adapter field. They also get the model, and the delete handler
 * gets the row layout too.
 */
package com.brarerio.android.colleague.adapter;

import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.brarerio.android.colleague.model.CollectionModel;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.widget.OnPreTouchListener;

class CollectionGestureListener implements OnPreTouchListener {
    final CollectionListAdapter adapter;
    private final CollectionModel model;
    private final LinearLayout layout;

    CollectionGestureListener(CollectionListAdapter adapter, CollectionModel model, LinearLayout layout) {
        this.adapter = adapter;
        this.model = model;
        this.layout = layout;
    }

    @Override
    public void onEvent(MotionEvent event) {
        // The delete handler is passed before the share handler, while the labels read share then
        // delete. DialogUtil decides which button each handler is wired to.
        DialogUtil.showChoiceDialog(adapter.getContext(), "分享", "删除", new CollectionGestureDeleteListener(this, model, layout), new CollectionGestureShareListener(this, model));
    }
}
