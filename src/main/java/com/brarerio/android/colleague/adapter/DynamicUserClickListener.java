/*
 * A click reads the item at the stored position from DynamicAdapter's items list, casts it to
 * DynamicModel and asks the adapter to open that user's colleague space. The position must still
 * be valid and hold a DynamicModel, or the get or the cast throws.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.brarerio.android.colleague.model.DynamicModel;

class DynamicUserClickListener implements OnClickListener{
    final DynamicAdapter adapter;
    private final int position;

    DynamicUserClickListener(DynamicAdapter adapter, int position){
        this.adapter=adapter;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        DynamicModel dm = (DynamicModel) adapter.items.get(position);
        adapter.openColleagueSpace(dm.userid);
    }
}
