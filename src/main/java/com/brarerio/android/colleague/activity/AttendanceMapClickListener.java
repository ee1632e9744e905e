/*
 * Map click listener for ActivityAttendance. A tap anywhere on the map opens ActivityMap, while
 * taps on a point of interest return false, which reports them as not handled here.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;

import com.baidu.mapapi.map.BaiduMap.OnMapClickListener;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;

class AttendanceMapClickListener implements OnMapClickListener {

    final ActivityAttendance activity;

    AttendanceMapClickListener(ActivityAttendance attendance) {
        activity = attendance;
    }

    @Override
    public void onMapClick(LatLng point) {
        Intent intent = new Intent(activity,
                ActivityMap.class);
        activity.startActivity(intent);
    }

    @Override
    public boolean onMapPoiClick(MapPoi poi) {
        return false;
    }
}
