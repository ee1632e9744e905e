package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK's Overlay: something placed on a BaiduMap. */
public abstract class Overlay {
	BaiduMap map;

	/** Takes this overlay off its map. */
	public void remove() {
		if (map != null) {
			map.overlays.remove(this);
			map = null;
		}
	}
}
