package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's BaiduMap: the map state behind a MapView (type, centre, zoom,
 * overlays in a list, listeners). Nothing is rendered.
 */
public class BaiduMap {
	public static final int MAP_TYPE_NORMAL = 1;

	public interface OnMapClickListener {
		void onMapClick(LatLng point);

		boolean onMapPoiClick(MapPoi poi);
	}

	public interface OnMapLoadedCallback {
		void onMapLoaded();
	}

	final List<Overlay> overlays = new ArrayList<Overlay>();
	int mapType = MAP_TYPE_NORMAL;
	boolean myLocationEnabled;
	LatLng center = new LatLng(39.915, 116.404);
	float zoom = 12f;
	boolean loaded;
	private OnMapClickListener clickListener;
	private OnMapLoadedCallback loadedCallback;

	BaiduMap() {
	}

	public void setMapType(int type) {
		mapType = type;
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public Overlay addOverlay(MarkerOptions options) {
		if (options.position == null)
			throw new IllegalArgumentException("when you add marker, you must set the position");
		Marker marker = new Marker(options.position, options.icon);
		marker.map = this;
		overlays.add(marker);
		return marker;
	}

	/** Applies the update at once (there is no animation to run). */
	public void animateMapStatus(MapStatusUpdate update) {
		if (update == null)
			return;
		if (update.target != null)
			center = update.target;
		zoom = Math.max(3f, Math.min(21f, zoom + update.zoomDelta));
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		clickListener = listener;
	}

	public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
		loadedCallback = callback;
	}

	/** Called by the MapView once it is on screen. */
	void onLoaded() {
		if (loaded)
			return;
		loaded = true;
		if (loadedCallback != null)
			loadedCallback.onMapLoaded();
	}

	/** A tap on the map; without a projection it lands on the centre. */
	void onTapped() {
		if (clickListener != null)
			clickListener.onMapClick(center);
	}

	void clear() {
		for (Overlay overlay : overlays)
			overlay.map = null;
		overlays.clear();
		clickListener = null;
		loadedCallback = null;
	}
}
