/*
 * Fills ActivityAttendance from an attendance response. onSuccess rebuilds records from "list0",
 * stores the "count" field as clockStatus, appends each "attendaddress" to rawRecords, and then
 * redraws through refreshAttendanceView. Both handlers call scheduleRefresh, whether parsing works
 * or not.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.model.AttendRecordData;

import org.json.JSONArray;
import org.json.JSONObject;

class AttendanceLoadCallback implements DataCallback {
    final ActivityAttendance activity;

    AttendanceLoadCallback(ActivityAttendance activityAttendance) {
        this.activity = activityAttendance;
    }

    @Override
    public void onSuccess(Object result) {
        // records is cleared before any parsing, so a response that fails to parse leaves it empty
        // rather than holding the previous records.
        this.activity.records.clear();
        this.activity.scheduleRefresh();
        try {
            // isClockIn stays true until the first "01" record is met. Example: records typed 01,
            // 01 come out as 02, 01.
            boolean isClockIn = true;
            JSONObject resultObject = new JSONObject(result.toString());
            // count must be an integer string. Anything else throws, is caught below, and skips
            // the records, the addresses and the visibility change.
            this.activity.clockStatus = Integer.parseInt(resultObject.getString("count"));
            if (resultObject.has("list0")) {
                // An empty-string list0 is skipped just like a missing one.
                if (!"".equals(resultObject.getString("list0"))) {
                    JSONArray recordArray = resultObject.getJSONArray("list0");
                    for (int index = 0; index < recordArray.length(); index++) {
                        // attendRecord is overwritten on each pass and ends up holding the last
                        // parsed record.
                        this.activity.attendRecord = JSON.parseObject(recordArray.get(index).toString(), AttendRecordData.class);
                        // only the first "01" record is turned into "02"
                        if (this.activity.attendRecord.getType().equals("01") && isClockIn) {
                            this.activity.attendRecord.setType("02");
                            isClockIn = false;
                        }
                        this.activity.records.add(this.activity.attendRecord);
                    }
                }
            }
            JSONArray addressArray = resultObject.getJSONArray("address");
            for (int index = 0; index < addressArray.length(); index++) {
                JSONObject addressObject = new JSONObject(addressArray.getJSONObject(index).toString());
                // rawRecords is appended to here and is not cleared anywhere in this method.
                this.activity.rawRecords.add(addressObject.getString("attendaddress"));
            }
            // The status layout becomes visible only when the whole parse succeeds.
            this.activity.statusLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
        // Any parsing exception is swallowed, and the view is refreshed with whatever was
        // collected before it.
        this.activity.refreshAttendanceView();
    }

    @Override
    public void onFailure(Object result) {
        // On failure the status layout is hidden.
        this.activity.statusLayout.setVisibility(View.GONE);
        this.activity.scheduleRefresh();
    }
}
