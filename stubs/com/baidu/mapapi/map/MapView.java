package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Baidu map SDK's MapView: a plain FrameLayout holding a BaiduMap. The map
 * counts as loaded once the view is attached to a window; a tap is a map click.
 */
public class MapView extends FrameLayout {
	private final BaiduMap map = new BaiduMap();
	LogoPosition logoPosition = LogoPosition.logoPostionleftTop;
	boolean scaleControlShown = true;
	boolean zoomControlsShown = true;
	boolean resumed;

	public MapView(Context context) {
		super(context);
		setClickable(true);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
	}

	public BaiduMap getMap() {
		return map;
	}

	public void setLogoPosition(LogoPosition position) {
		logoPosition = position;
	}

	public void showScaleControl(boolean show) {
		scaleControlShown = show;
	}

	public void showZoomControls(boolean show) {
		zoomControlsShown = show;
	}

	public void onResume() {
		resumed = true;
	}

	public void onPause() {
		resumed = false;
	}

	public void onDestroy() {
		resumed = false;
		map.clear();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		post(new Runnable() {
			@Override
			public void run() {
				map.onLoaded();
			}
		});
	}

	/** A tap (the clickable View turns it into performClick) is a click on the map. */
	@Override
	public boolean performClick() {
		super.performClick();
		map.onTapped();
		return true;
	}
}
