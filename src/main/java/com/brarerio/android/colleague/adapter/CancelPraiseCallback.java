/*
 * Handles the result of undoing a praise on one item, updating its count and the per-item praise
 * state kept in AppPrefs.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.Toast;

import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.model.AskHelpData;

class CancelPraiseCallback implements DataCallback{
    final AskHelpAdapter3 adapter;
    private final AskHelpData helpData;

    CancelPraiseCallback(AskHelpAdapter3 adapter, AskHelpData helpData) {
        this.adapter = adapter;
        this.helpData = helpData;
    }

    @Override
    public void onSuccess(Object data) {
        // The count is clamped at zero: 3 becomes 2, but 0 stays 0. notifyDataSetChanged then
        // rebinds the rows with the new count.
        if(helpData.getPraisecnt()-1  < 0){
            helpData.setPraisecnt(0);
        }else{
            helpData.setPraisecnt(helpData.getPraisecnt()-1);
        }
        helpData.setCounttype("00");
        adapter.notifyDataSetChanged();
        AppPrefs.setPraiseState(adapter.context,helpData.getPid(),0);
    }

    @Override
    public void onFailure(Object data) {
        // On failure the stored state returns to 1, still praised, which replaces the pending -1
        // so the item can be tapped again.
        Toast.makeText(adapter.context, "数据出错，请重试", Toast.LENGTH_SHORT).show();
        AppPrefs.setPraiseState(adapter.context,helpData.getPid(),1);
    }
}
