package com.brarerio.android.colleague.activity;

import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;

/**
 * Zooms the map screen in after the pan to the marker has started.
 */
class ZoomMapRunnable implements Runnable {
	final ActivityMap activity;

	ZoomMapRunnable(ActivityMap activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// A relative zoom: adds 6 to the level the pan leaves.
		MapStatusUpdate u = MapStatusUpdateFactory.zoomBy(6);
		if (activity.baiduMap != null && u != null)
			activity.baiduMap.animateMapStatus(u);
	}
}
