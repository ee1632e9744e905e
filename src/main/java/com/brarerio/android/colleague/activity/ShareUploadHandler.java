package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.model.Data;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the picture-upload result for a share. On success it reads urls and surls from the JSON
 * and, for a single upload with no inserted pictures, tags both with width and height. It then
 * appends each inserted picture's URL to urls and calls submitContent. Failure dismisses loading
 * and toasts the error.
 */
class ShareUploadHandler implements DataCallback {
    final ActivityJBCreateShare activity;

    ShareUploadHandler(ActivityJBCreateShare activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        if (!DialogUtil.isActivityGone(this.activity)) {
            // result must be a JSONObject; any other type throws ClassCastException here.
            JSONObject object = (JSONObject) result;

            try {
                String surls = object.getString("surls");
                String urls = object.getString("urls");

                // No comma means a single URL, so its size is appended. A 640 by 480 image turns u
                // into u!@640:;480 on both urls and surls.
                if (!urls.contains(",")) {
                    int width = object.getInt("width");
                    int height = object.getInt("height");
                    // The size tag is added only when no pictures were inserted. Otherwise the URL
                    // stays bare, ahead of the appended list.
                    if (activity.insertedPics == null || (activity.insertedPics != null && activity.insertedPics.size() == 0)) {
                        urls = urls + "!@" + width + ":;" + height;
                        surls = surls + "!@" + width + ":;" + height;
                    }
                }

                // Inserted URLs are added only to urls, each after a comma; surls keeps just the
                // uploaded entries.
                if (activity.insertedPics != null && activity.insertedPics.size() != 0) {
                    for (Data url : activity.insertedPics) {
                        urls = urls + "," + url.mUrl;
                    }
                }

                this.activity.submitContent(urls, surls);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // When the activity is gone, the only action taken is closing the shared loading
            // dialog.
            DialogUtil.dismissLoading();
        }
    }

    @Override
    public void onFailure(Object error) {
        this.activity.dismissLoading();
        if (!this.activity.isFinishing()) {
            Toast.makeText(this.activity, "上传图片失败" + error, Toast.LENGTH_SHORT).show();
        }
    }
}
