/*
 * One submit list entry; imageRes is the drawable its row shows.
 */
package com.brarerio.android.colleague.activity;

class SubmitItemHolder {
    final ActivitySubmit activity;

    int imageRes;

    SubmitItemHolder(ActivitySubmit activity) {
        this.activity = activity;
    }
}
