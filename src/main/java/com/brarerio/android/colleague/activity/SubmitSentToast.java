/*
 * Runnable posted after a code is sent that shows a fixed short toast, unless the parent
 * callback's activity is finishing.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

class SubmitSentToast implements Runnable {
    final SubmitCodeCallback parent;

    SubmitSentToast(SubmitCodeCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        if (parent.activity.isFinishing()) return;
        Toast.makeText(parent.activity, "验证码已经发送到您刚刚输入的手机号码，请注意查收！", Toast.LENGTH_SHORT).show();
    }
}
