/*
 * Finishes the owning data activity on any click of the view this listener is attached to.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class MineDataBackListener implements View.OnClickListener {
    final ActivityMineData owner;
    MineDataBackListener(ActivityMineData owner) { this.owner = owner; }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
