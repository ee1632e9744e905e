package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.util.DialogUtil;

/**
 * Forwards a long press to the adapter callback, but only while DialogUtil allows long presses.
 */
class ItemLongClickListener implements View.OnLongClickListener{
    final AskHelpAdapter3 adapter;
    private final int position;

    ItemLongClickListener(AskHelpAdapter3 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        if(DialogUtil.isLongPressAllowed()){
			adapter.callback.onLongPressed(position);
		}
        // Returns true, so the long press is consumed and no normal click fires after it.
        return true;
    }
}
