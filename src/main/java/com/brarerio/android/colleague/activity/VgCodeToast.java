/*
 * Runnable for a sent code that closes the progress dialog and shows a fixed short toast, unless
 * the VG activity is finishing.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.DialogUtil;

class VgCodeToast implements Runnable {
    final VgCallback parent;

    VgCodeToast(VgCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        if (parent.activity.isFinishing()) return;
        DialogUtil.dismissProgressDialog();
        Toast.makeText(parent.activity, "验证码已经发送到您刚刚输入的手机号码，请注意查收！", Toast.LENGTH_SHORT).show();
    }
}
