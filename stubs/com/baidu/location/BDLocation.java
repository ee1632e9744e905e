/*
 * Unlike the SDK's BDLocation, this has no getLocType or getRadius.
 */
package com.baidu.location;

/** Stand-in for the Baidu location SDK's BDLocation: one position fix. */
public class BDLocation {
	double latitude;
	double longitude;
	String addrStr;
	String city;
	String country;
	String locationDescribe;

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getAddrStr() {
		return addrStr;
	}

	public String getCity() {
		return city;
	}

	public String getCountry() {
		return country;
	}

	public String getLocationDescribe() {
		return locationDescribe;
	}
}
