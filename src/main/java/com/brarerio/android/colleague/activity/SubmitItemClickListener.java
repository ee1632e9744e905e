/*
 * Item click handler that passes the clicked position to the adapter's validatePosition, then
 * calls notifyDataSetChanged so the list redraws its rows.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.AdapterView;

class SubmitItemClickListener implements AdapterView.OnItemClickListener {
    final ActivitySubmit activity;

    private final SubmitItemAdapter adapter;

    SubmitItemClickListener(ActivitySubmit activity, SubmitItemAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        adapter.validatePosition(position);
        adapter.notifyDataSetChanged();
    }
}
