/*
 * Handles a picture upload result: on success the url from the urls field is saved under cutPic in
 * preferences, set on the current user and passed to saveGroupIcon; on failure the dialog closes
 * and a long toast appears.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.PrefsUtil;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class SharePicUploadCallback implements DataCallback {
    final ActivityShareFragmentPicInfo2 activity;

    SharePicUploadCallback(ActivityShareFragmentPicInfo2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object res) {
        JSONObject json = (JSONObject) res;
        try {
            // A missing urls key throws JSONException, which is routed to onFailure so the
            // progress dialog still closes.
            String url = (String) json.get("urls");
            PrefsUtil.putString(activity, "cutPic", url);
            CurrentUserHolder.getInstance().getUser().setNapicurl(url);
            activity.saveGroupIcon(url);
        } catch (JSONException e) {
            e.printStackTrace();
            onFailure(e);
        }
    }

    @Override
    public void onFailure(Object arg) {
        DialogUtil.dismissProgressDialog();
        Toast.makeText(activity, "上传图片失败", Toast.LENGTH_LONG).show();
    }
}
