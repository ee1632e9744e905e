package com.brarerio.android.colleague.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.brarerio.android.colleague.util.DialogUtil;

/**
 * Ends the map screen's progress dialog once the map has loaded.
 */
class MapLoadedCallback implements BaiduMap.OnMapLoadedCallback {
	final ActivityMap activity;

	MapLoadedCallback(ActivityMap activity) {
		this.activity = activity;
	}

	@Override
	public void onMapLoaded() {
		// The flag is set before the dialog closes, so code checking mapLoaded sees true once the
		// dialog is gone.
		activity.mapLoaded = true;
		DialogUtil.dismissProgressDialog();
	}
}
