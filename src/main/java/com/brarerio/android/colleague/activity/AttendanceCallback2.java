/*
 * Handles the reply to a request for one day's attendance records and shows them in the owning
 * activity. onSuccess clears the owner's dayRecords and schedules a refresh. It then parses the
 * "data" array into AttendRecordData objects, relabels the first record of type "01" as "02", and
 * either shows the list or hides it with a toast when nothing was parsed. onFailure only schedules
 * the refresh. All state it touches lives on the owner.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.brarerio.android.colleague.adapter.AttendRecordAdapter;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.model.AttendRecordData;
import com.brarerio.android.colleague.util.ToastUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 数据回调
 */
class AttendanceCallback2 implements DataCallback {

    AttendanceCallback2(ActivityAttendance activityAttendance) {
        owner = activityAttendance;
    }

    @Override
    public void onSuccess(Object data) {
        // Clearing first means any parse failure leaves an empty list, which leads to the toast
        // branch below.
        owner.dayRecords.clear();
        owner.scheduleRefresh();
        try {
            JSONObject jsonObject = new JSONObject(data.toString());
            // A missing "data" key, or one holding an empty string, skips parsing entirely.
            if (jsonObject.has("data") && !"".equals(jsonObject.getString("data"))) {
                JSONArray dataArray = jsonObject.getJSONArray("data");
                boolean isFirst = true;
                for (int i = 0; i < dataArray.length(); i++) {
                    owner.attendRecord = JSON.parseObject(dataArray.get(i).toString(),
                            AttendRecordData.class);
                    // isFirst limits the relabel to the first "01" record: types 01, 01 become 02,
                    // 01.
                    if (owner.attendRecord.getType().equals("01") && isFirst) {
                        owner.attendRecord.setType("02");
                        isFirst = false;
                    }
                    owner.dayRecords.add(owner.attendRecord);
                }
            }
        } catch (Exception e) {
        }
        if (owner.dayRecords.size() == 0) {
            ToastUtil.showToast(owner, "暂无当日打卡记录!");
            owner.dayList.setVisibility(View.GONE);
        } else {
            owner.dayList.setVisibility(View.VISIBLE);
            // The adapter is created once over dayRecords itself, so later calls only need to
            // notify it after the list is cleared and refilled.
            if (owner.historyAdapter == null) {
                owner.historyAdapter = new AttendRecordAdapter(owner, owner.dayRecords, true);
                owner.dayList.setAdapter(owner.historyAdapter);
            } else {
                owner.historyAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onFailure(Object error) {
        // A failure leaves dayRecords and the list view as they were.
        owner.scheduleRefresh();
    }

    final ActivityAttendance owner;
}
