/*
 * Cancel-row handler for MoreMenuPopup that dismisses the popup and passes 1f to
 * ActivityMainInfoDetailAll.setWindowAlpha.
 */
package com.brarerio.android.colleague.widget;

import android.app.Activity;
import android.view.View;

import com.brarerio.android.colleague.activity.ActivityMainInfoDetailAll;

class MenuCancelListener implements View.OnClickListener {
    final MoreMenuPopup popup;
    private final Activity activity;

    MenuCancelListener(MoreMenuPopup popup, Activity context) {
        this.popup = popup;
        this.activity = context;
    }


    @Override
    public void onClick(View v) {
        // 销毁弹出框
        popup.dismiss();
        // MoreMenuPopup.onDismiss passes the same 1f, so the result is the same whichever call
        // runs last.
        ActivityMainInfoDetailAll.setWindowAlpha(activity, 1f);
    }
}
