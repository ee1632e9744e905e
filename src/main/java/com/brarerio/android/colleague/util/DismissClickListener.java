/*
 * Dismisses the shared DialogUtil.currentDialog on click; that field must be non-null.
 */
package com.brarerio.android.colleague.util;

import android.view.View;

/**
 * 关闭对话框点击事件
 *
 *
 */
class DismissClickListener implements View.OnClickListener{
    @Override
    public void onClick(View v) {
        DialogUtil.currentDialog.dismiss();
    }
}
