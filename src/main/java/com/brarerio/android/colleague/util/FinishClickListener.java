/*
 * Finishes the stored context, which must be an Activity or the cast throws, and then dismisses
 * DialogUtil.currentDialog.
 */
package com.brarerio.android.colleague.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

class FinishClickListener implements View.OnClickListener{
    private final Context context;

    FinishClickListener(Context context){
        this.context=context;
    }

    @Override
    public void onClick(View v) {
        ((Activity)context).finish();
        DialogUtil.currentDialog.dismiss();
    }
}
