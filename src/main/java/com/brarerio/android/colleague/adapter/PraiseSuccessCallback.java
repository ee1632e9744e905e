/*
 * Applies a successful praise to one item by raising its count, marking its count type "01" and
 * storing state 1. A failure shows a toast and restores state 0.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.Toast;

import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.model.AskHelpData;

class PraiseSuccessCallback implements DataCallback{
    final AskHelpAdapter3 adapter;
    private final AskHelpData helpData;

    PraiseSuccessCallback(AskHelpAdapter3 adapter, AskHelpData helpData) {
        this.adapter = adapter;
        this.helpData = helpData;
    }

    @Override
    public void onSuccess(Object data) {
        helpData.setPraisecnt(helpData.getPraisecnt()+1);
        helpData.setCounttype("01");
        adapter.notifyDataSetChanged();
        // Writing 1 replaces the pending -1, so the next tap on this item goes to the cancel
        // branch.
        AppPrefs.setPraiseState(adapter.context,helpData.getPid(),1);
    }

    @Override
    public void onFailure(Object data) {
        Toast.makeText(adapter.context, "数据出错，请重试", Toast.LENGTH_SHORT).show();
        AppPrefs.setPraiseState(adapter.context,helpData.getPid(),0);
    }
}
