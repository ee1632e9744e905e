/*
 * Completes a description save: on success it closes the dialog, toasts, writes the description
 * into the selected entry, returns the list under photo with result code 10 and finishes; on
 * failure it toasts the argument's text and stays open.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;

class ShareSetTipsUpdateCallback implements DataCallback {
    final ActivityShareSetTips activity;
    private final String description;

    ShareSetTipsUpdateCallback(ActivityShareSetTips activity, String description) {
        this.activity = activity;
        this.description = description;
    }

    @Override
    public void onSuccess(Object arg) {
        DialogUtil.dismissProgressDialog();
        Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();
        activity.dataList.get(activity.position).setPhotodescription(description);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("photo", activity.dataList);
        intent.putExtras(bundle);
        activity.setResult(10, intent);
        activity.finish();
    }

    @Override
    public void onFailure(Object arg) {
        DialogUtil.dismissProgressDialog();
        // The failure argument must be non-null, since its toString text becomes the toast.
        String message = arg.toString();
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
