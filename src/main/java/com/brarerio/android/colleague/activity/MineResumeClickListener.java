/*
 * Opens ActivityResume for the current user, passing the user id, position level and department
 * name as extras, plus isMySpace set to true.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

class MineResumeClickListener implements View.OnClickListener {
    final ActivityMineData owner;
    MineResumeClickListener(ActivityMineData owner) { this.owner = owner; }

    @Override
    public void onClick(View v) {
        // The values are read from owner.currentUser at click time, not when the listener is
        // created.
        Intent intent = new Intent(owner, ActivityResume.class);
        intent.putExtra("userid", owner.currentUser.getUserid());
        intent.putExtra("position", owner.currentUser.getPositionlevel());
        intent.putExtra("departmentname", owner.currentUser.getDepartmentname());
        intent.putExtra("isMySpace", true);
        owner.startActivity(intent);
    }
}
