/*
 * Receives the work-note response on the handler's looper. For what 10, it parses msg.obj's text
 * as JSON and shows the empty state when the data array is empty. Otherwise it fills workListModel
 * from the first entry and shows it. A JSON error is printed and leaves the views as they were.
 */
package com.brarerio.android.colleague.fragment;

import android.os.Handler;
import android.os.Message;

import com.brarerio.android.colleague.count.ReflectModelParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class WorkLogHandler extends Handler {
    final WorkLogFragment fragment;

    WorkLogHandler(WorkLogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // 10 is the code WorkLogLoadCallback uses; other codes are ignored.
        if (msg.what == 10) {
            try {

                JSONObject navResult = new JSONObject(msg.obj.toString());
                JSONArray retData = navResult.getJSONArray("data");
                if (retData.length() == 0) {
                    fragment.showEmptyState();
                    return;
                }

                // Only the first entry is read, and any later entries are ignored.
                JSONObject item = (JSONObject) retData.get(0);
                // fillModel's return value replaces the field, so showWorkLog reads the filled
                // model.
                fragment.workListModel = ReflectModelParser.fillModel(fragment.workListModel, item);
                fragment.showWorkLog();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
