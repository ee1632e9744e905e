/*
 * Handler task run after a successful description save. Unless the activity is finishing, it shows
 * a success toast, returns the updated photo list under the key photo with result code 150, and
 * finishes, giving the same result TipsConfirmClickListener returns when it does not upload.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

class TipsSaveSuccessTask implements Runnable {
    private final TipsSaveCallback listener;

    TipsSaveSuccessTask(TipsSaveCallback listener) {
        this.listener = listener;
    }

    @Override
    public void run() {

        if (listener.activity.isFinishing()) {
            return;
        }

        Toast.makeText(listener.activity, "修改文字描述成功", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("photo", listener.activity.photos);
        intent.putExtras(bundle);
        listener.activity.setResult(150, intent);
        listener.activity.finish();
    }
}
