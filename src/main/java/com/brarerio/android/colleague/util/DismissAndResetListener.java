/*
 * Dismisses DialogUtil.currentDialog and then resets local data and company data through
 * DialogUtil, in that order; currentDialog must be non-null.
 */
package com.brarerio.android.colleague.util;

import android.content.Context;
import android.view.View;

class DismissAndResetListener implements View.OnClickListener{

    private final Context context;

    DismissAndResetListener(Context context){
        this.context=context;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.currentDialog.dismiss();
        DialogUtil.resetLocalData(context);
        DialogUtil.resetCompanyData(context);
    }
}
