/*
 * Receives location fixes, stores the address and city on the application, then stops and drops
 * the location client. A fix without an address is skipped while fewer than three have been
 * skipped. After that the client is stopped even without an address.
 */
package com.brarerio.android.colleague;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public class AppLocationListener implements BDLocationListener {
	final MyApplication app;
	/**
	 * Counts fixes skipped for lacking an address. It is not reset in this class, so the three
	 * skips are shared by the listener's whole lifetime.
	 */
	int retryCount;

	public AppLocationListener(MyApplication application)
	{
		app = application;
		retryCount = 0;
	}
	
	@Override
	public void onReceiveLocation(BDLocation bdlocation) {
		if (bdlocation != null) {
            String address = bdlocation.getAddrStr();

            // wait for up to three more results while no address is available
            if (address == null)
            {
                if (retryCount < 3)
                {
                    retryCount++;
                    return;
                }
            }

            if (address != null)
            {
                // Address and city are set together under the lock of the application's listener
                // object, so code that locks the same object sees a matching pair.
                synchronized (app.locationListener) {
                    app.address = address;
                    app.city = bdlocation.getCity();
                }
            }
			
			if (app.locationClient != null && app.locationClient.isStarted())
				app.locationClient.stop();
			// Clearing the reference makes later fixes skip the stop call, because the null check
			// above fails.
			app.locationClient = null;
		}
	}
}
