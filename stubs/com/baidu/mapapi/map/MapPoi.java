package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** Stand-in for the Baidu map SDK's MapPoi: a named point of interest that was tapped. */
public class MapPoi {
	String name;
	LatLng position;
}
