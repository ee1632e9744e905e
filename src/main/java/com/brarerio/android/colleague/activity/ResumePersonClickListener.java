/*
 * Opens ActivityPerson on click, passing the activity's userId, position and departmentName under
 * the extras "userid", "position" and "departmentname".
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

class ResumePersonClickListener implements View.OnClickListener {
    final ActivityResume activity;

    ResumePersonClickListener(ActivityResume activityResume) {
        this.activity = activityResume;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, ActivityPerson.class);
        intent.putExtra("userid", this.activity.userId);
        intent.putExtra("position", this.activity.position);
        intent.putExtra("departmentname", this.activity.departmentName);
        this.activity.startActivity(intent);
    }
}
