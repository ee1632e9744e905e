/*
 * Passes the row position, captured when the listener was made, to the AskHelpAdapter's listener
 * as a removed item.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

class PositionClickListener implements View.OnClickListener
{
	private final int position;
	final AskHelpAdapter adapter;
	
    PositionClickListener(AskHelpAdapter adapter, int position)
    {
    	this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view)
    {
        adapter.listener.onItemRemoved(position);
    }
}
