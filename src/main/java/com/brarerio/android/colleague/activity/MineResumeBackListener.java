/*
 * Finishes the owning resume activity on any click of the view this listener is attached to.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class MineResumeBackListener implements View.OnClickListener {
    final ActivityMineResume owner;
    MineResumeBackListener(ActivityMineResume owner) { this.owner = owner; }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
