/*
 * Records the place a user taps in the outside-attendance place list and shows it in the
 * activity's hint view.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 地点选择监听器
 */
class OutSideLocationItemClickListener implements AdapterView.OnItemClickListener {

    final ActivityOutSideAttend activity;

    OutSideLocationItemClickListener(ActivityOutSideAttend activityoutsideattend) {
        super();
        activity = activityoutsideattend;
    }

    
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // The tapped row index maps straight into places, so the list rows must be in the same
        // order as places.
        activity.addressText = (String) activity.places.get(i);
        activity.hintView.setText("已选择:" + activity.addressText);
        
    }
}
