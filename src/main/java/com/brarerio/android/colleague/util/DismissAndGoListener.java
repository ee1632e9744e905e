/*
 * Dismisses the shared DialogUtil.currentDialog and then calls DialogUtil.goToMain with the stored
 * context; currentDialog must be set before a click.
 */
package com.brarerio.android.colleague.util;

import android.content.Context;
import android.view.View;

class DismissAndGoListener implements View.OnClickListener{
    private final Context context;

    DismissAndGoListener(Context context){
        this.context=context;
    }
    @Override
    public void onClick(View v) {
        DialogUtil.currentDialog.dismiss();
        DialogUtil.goToMain(context);
    }
}
