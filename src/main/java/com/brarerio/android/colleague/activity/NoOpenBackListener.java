/*
 * Finishes the owning activity on any click of the view this listener is attached to.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class NoOpenBackListener implements View.OnClickListener {
    final ActivityNoOpen owner;
    NoOpenBackListener(ActivityNoOpen owner) { this.owner = owner; }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
