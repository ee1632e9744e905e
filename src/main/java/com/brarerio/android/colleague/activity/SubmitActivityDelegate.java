/*
 * Adapts BaseSubmitActivity to TabPagerBase by supplying its support fragment manager, view lookup
 * by id, and the dimensions array as the tab ids.
 */
package com.brarerio.android.colleague.activity;

import android.support.v4.app.FragmentManager;
import android.view.View;

class SubmitActivityDelegate extends TabPagerBase {

    final BaseSubmitActivity activity;

    SubmitActivityDelegate(BaseSubmitActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public FragmentManager getFragmentManager() {
        return activity.getSupportFragmentManager();
    }

    @Override
    public View findTabView(int id) {
        return activity.findViewById(id);
    }

    @Override
    public int[] getTabIds() {
        // Hands back the activity's array itself, not a copy.
        return activity.dimensions;
    }
}
