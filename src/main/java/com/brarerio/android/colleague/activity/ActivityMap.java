/*
 * Shows a map and marks the device's location on it. onCreate finds the views while showing a
 * progress dialog, configures the map with MapLoadedCallback, then registers LocationListener and
 * starts the location client; both callbacks hold this activity. showMarkerAtLocation redraws a
 * single marker from the latitude and longitude fields. Location updates stop in onStop and
 * restart in onRestart, and the MapView follows the activity's resume, pause and destroy.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.util.DialogUtil;

public class ActivityMap extends BaseActivity {
	boolean mapLoaded = false;
	private ImageView backButton, locateButton;
	BaiduMap baiduMap;
	MapView mapView;
	private Marker locationMarker;
	private BDLocationListener locationListener;
	private LocationClient locationClient;
	double latitude, longitude;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setDefaultStatusBar();
		setContentView(R.layout.a_map_layout);

		findViews();
		initMap();
		startLocation();
		setClickListeners();
	}

	private void setClickListeners(){
		backButton.setOnClickListener(new FinishClick(this));
		locateButton.setOnClickListener(new LocateClick(this));
	}

	private void findViews() {
		DialogUtil.showProgressDialog(this);
		mapView = (MapView) findViewById(R.id.mapview);
		backButton = (ImageView) findViewById(R.id.back_btn);
		locateButton = (ImageView) findViewById(R.id.map_locate_btn);
	}

	/**
	 * Restarts the location updates that onStop stopped, when coming back to the foreground.
	 */
	@Override
	protected void onRestart() {
		if (locationClient != null && !locationClient.isStarted()) {
			locationClient.start();
		}
		super.onRestart();
	}

	@Override
	protected void onStop() {
		if (locationClient != null && locationClient.isStarted()) {
			locationClient.stop();
		}
		super.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}

	/**
	 * Stops the client and unregisters the listener before the MapView is destroyed.
	 */
	@Override
	protected void onDestroy() {
		if (locationClient != null && locationClient.isStarted()) {
			locationClient.stop();
			locationClient.unRegisterLocationListener(locationListener);
		}

		mapView.onDestroy();
		super.onDestroy();
	}

	private void initMap() {
		baiduMap = mapView.getMap();
		baiduMap.setMyLocationEnabled(true);
		baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
		mapView.setLogoPosition(LogoPosition.logoPostionleftTop);
		baiduMap.setOnMapLoadedCallback(new MapLoadedCallback(this));
	}



	private void startLocation() {
		locationListener = new LocationListener(this);
		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(locationListener);
		LocationClientOption option = new LocationClientOption();
		// Options only take effect once they are passed through setLocOption before start. The
		// scan span is in milliseconds, so 1001 asks for a result about once a second.
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		// 设置定位模式
		option.setPriority(1);
		// 设置定位优先级
		option.setCoorType("bd09ll");
		// 设置返回的定位结果坐标系
		option.setScanSpan(1001);

		option.setNeedDeviceDirect(false);

		option.setOpenGps(true);
		// 设置是否使用gps
		option.setOpenGps(true);
		option.setLocationNotify(true);
		// 设置是否当gps有效时，按照1S1次频率输出GPS结果
		option.setIgnoreKillProcess(true);
		// 设置在stop的时候不杀死定位进程
		locationClient.setLocOption(option); // 需将配置好的LocationClientOption对象，通过setLocOption方法传递给LocationClient对象使用。
		locationClient.start();
	}

	/**
	 * Removes the previous marker so only one is shown, then adds a marker at latitude and
	 * longitude and animates the map centre there. Finally it posts ZoomMapRunnable 500 ms later
	 * on a Handler bound to the calling thread's looper.
	 */
	final void showMarkerAtLocation() {
		if (null != locationMarker) {
			locationMarker.remove();
		}

		// add marker overlay
		LatLng llA = new LatLng(this.latitude + .0, this.longitude + .0);
		BitmapDescriptor bitmap = BitmapDescriptorFactory
				.fromResource(R.drawable.icon_actmap_locator);
		// 构建MarkerOption，用于在地图上添加Marker
		MarkerOptions option = new MarkerOptions().position(llA).icon(bitmap);
		// 在地图上添加Marker，并显示
		locationMarker = (Marker) (baiduMap.addOverlay(option));

		MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(llA);

		if (null != baiduMap && null != u) baiduMap.animateMapStatus(u);

		new Handler().postDelayed(new ZoomMapRunnable(this), 500);
	}
}
