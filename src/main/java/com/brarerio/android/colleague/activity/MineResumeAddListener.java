/*
 * Starts resume editing with an empty id and name, position -1, owner.flag in the department slot,
 * and mode "00".
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class MineResumeAddListener implements View.OnClickListener {
    final ActivityMineResume owner;
    MineResumeAddListener(ActivityMineResume owner) { this.owner = owner; }

    @Override
    public void onClick(View v) {
        owner.startEdit("", "", -1, owner.flag, "00");
    }
}
