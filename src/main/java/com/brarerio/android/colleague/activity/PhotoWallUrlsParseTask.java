/*
 * Reads the urls string from a successful file-upload response and passes it to the activity's
 * uploadPhotos.
 */
package com.brarerio.android.colleague.activity;

import org.json.JSONException;
import org.json.JSONObject;

class PhotoWallUrlsParseTask implements Runnable {

    private final Object data;

    final PhotoWallUploadCallback uploadCallback;

    PhotoWallUrlsParseTask(PhotoWallUploadCallback photowalluploadcallback, Object obj1) {
        super();
        uploadCallback = photowalluploadcallback;
        data = obj1;
    }

    public void run() {
        // 在此获取图片的imageurl
        JSONObject jobject = (JSONObject) data;
        try {
            String s2 = jobject.getString("urls");
            
            uploadCallback.photoWallActivity.uploadPhotos(s2);
        } catch (JSONException j) {
            j.printStackTrace();
        }
    }
}
