/*
 * Animates the attendance activity's map zoom by 6 when run. It returns early if the map or the
 * update is null. Any exception during the update is caught and dropped, so the run ends quietly.
 */
package com.brarerio.android.colleague.activity;

import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;

class ZoomInRunnable implements Runnable
{
	final ActivityAttendance activity;

	ZoomInRunnable(ActivityAttendance activityAttendance)
	{
		activity = activityAttendance;
	}
	@Override
	public void run()
	{
		try {
			MapStatusUpdate u = MapStatusUpdateFactory.zoomBy(6);

			if (activity.baiduMap == null || u == null)
				return;
			activity.baiduMap.animateMapStatus(u);
		} catch (Exception e) {
		}
	}
}
