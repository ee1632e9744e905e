/*
 * Finishes EnterpriseInfoLoader's upload step. It reads "urls" from the response and stores it as
 * the owner's keyword and under "pic" in AppPrefs, then starts registration. Upload failures are
 * ignored, and no listener is called.
 */
package com.brarerio.android.colleague.loader;

import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.count.DataCallback;

import org.json.JSONException;
import org.json.JSONObject;

class UrlUploadCallback implements DataCallback {
    @Override
    public void onSuccess(Object data) {
        JSONObject object = (JSONObject) data;
        try {
            // JSONObject.get throws JSONException when "urls" is missing; that is caught below and
            // registration does not start.
            owner.keyword = (String) object.get("urls");
            // Registration runs only with a non-null URL string.
            if (owner.keyword != null) {
                AppPrefs.saveString(owner.context, "pic", owner.keyword);
                //上传完成立刻提交其他信息
                owner.load();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Object data) {

    }

    final EnterpriseInfoLoader owner;

    UrlUploadCallback(EnterpriseInfoLoader owner) {
        this.owner = owner;
    }
}
