/*
 * Hides the evaluation list on click and shows the empty icon again.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * 关闭评价窗口的监听器
 */
class PersonSwitchListener implements View.OnClickListener {

    final ActivityPerson activity;

    PersonSwitchListener(ActivityPerson activityperson) {
        super();
        activity = activityperson;
    }

    public void onClick(View view) {
        activity.evaluationList.setVisibility(View.GONE);
        // 00 is the octal literal 0, which is the value of View.VISIBLE.
        activity.emptyIcon.setVisibility(00);
    }
}
