/*
 * Takes a one-time snapshot of the device's telephony identifiers and Build properties and keeps
 * it in a single static instance. The first call to getPhoneInfoInstance reads TelephonyManager
 * and Build through the given Context and caches the result. Every later call returns that cached
 * object and ignores its argument. Values never refresh, so a SIM change after the first call is
 * not reflected.
 */
package com.brarerio.android.colleague.model;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

public class PhoneInfo {
	private String    phoneNumber ;  //电话号码
	private String    subscriberID;  //缩略读取ID
	private String    deviceID    ;  //设备ID
	private String    simSerialNumber ;  //sim卡的序列号
	private String    model;
	private String    manufacturer;
	private String    firmware;
	private String    sdk;
	/**
	 * Process-wide cache, set on the first call and never cleared.
	 */
	private static PhoneInfo s_phoneInfo = null;
	
	/**
	 * Private, so getPhoneInfoInstance is the only way to get an instance.
	 */
	private PhoneInfo(){
		
	}
	
	/**
	 * Only the first call uses context, to reach TelephonyManager; later calls return the cached
	 * object. The TelephonyManager identifier calls need the phone-state permission, or the
	 * platform throws a SecurityException.
	 */
	public  static PhoneInfo getPhoneInfoInstance(Context context){
		if(null == s_phoneInfo){
			// The static field is set before any value is read. If a later TelephonyManager call
			// throws, this half-filled instance stays cached and later calls return it as is.
			s_phoneInfo = new PhoneInfo();
			
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	
			// getLine1Number may return null or an empty string when the SIM does not expose a
			// number.
			s_phoneInfo.setPhoneNumber(tm.getLine1Number());
			s_phoneInfo.setSubscriberID(tm.getSubscriberId());
			s_phoneInfo.setDeviceID(tm.getDeviceId());
			s_phoneInfo.setSimSerialNumber(tm.getSimSerialNumber());
			
			s_phoneInfo.setModel(Build.MODEL);
			s_phoneInfo.setManufacturer(Build.MANUFACTURER);
			// Build.VERSION.SDK is the API level as a string, for example "19".
			s_phoneInfo.setSdk(Build.VERSION.SDK);
		}
		return s_phoneInfo;
	}

	public String getDeviceID() {
		return deviceID;
	}

	public String getFirmware() {
		return firmware;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public String getModel() {
		return model;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

 
	public String getSdk() {
		return sdk;
	}
	public String getSimSerialNumber() {
		return simSerialNumber;
	}

	public String getSubscriberID() {
		return subscriberID;
	}

	public void setDeviceID(String deviceID) {
		this.deviceID = deviceID;
	}

	public void setFirmware(String firmware) {
		this.firmware = firmware;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setSdk(String sdk) {
		this.sdk = sdk;
	}

	public void setSimSerialNumber(String simSerialNumber) {
		this.simSerialNumber = simSerialNumber;
	}

	public void setSubscriberID(String subscriberID) {
		this.subscriberID = subscriberID;
	}
	

}
