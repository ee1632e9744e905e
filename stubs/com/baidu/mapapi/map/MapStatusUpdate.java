package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** Stand-in for the Baidu map SDK's MapStatusUpdate: a change of centre and/or zoom level. */
public class MapStatusUpdate {
	final LatLng target;
	final float zoomDelta;

	MapStatusUpdate(LatLng target, float zoomDelta) {
		this.target = target;
		this.zoomDelta = zoomDelta;
	}
}
