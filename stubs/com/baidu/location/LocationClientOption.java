package com.baidu.location;

/** Stand-in for the Baidu location SDK's LocationClientOption: the settings of a LocationClient. */
public class LocationClientOption {
	public enum LocationMode {
		Hight_Accuracy
	}

	LocationMode locationMode = LocationMode.Hight_Accuracy;
	int priority;
	String coorType = "gcj02";
	int scanSpan;
	boolean needDeviceDirect;
	boolean openGps;
	boolean isNeedAddress;
	boolean locationNotify;
	boolean isNeedLocationDescribe;
	boolean ignoreKillProcess;

	public void setLocationMode(LocationMode mode) {
		locationMode = mode;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	/** Milliseconds between fixes while started; 0 means a single fix. */
	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public void setNeedDeviceDirect(boolean need) {
		needDeviceDirect = need;
	}

	public void setOpenGps(boolean open) {
		openGps = open;
	}

	/** Without it, fixes carry no address, city or country. */
	public void setIsNeedAddress(boolean need) {
		isNeedAddress = need;
	}

	public void setLocationNotify(boolean notify) {
		locationNotify = notify;
	}

	/** Without it, fixes carry no location description. */
	public void setIsNeedLocationDescribe(boolean need) {
		isNeedLocationDescribe = need;
	}

	public void setIgnoreKillProcess(boolean ignore) {
		ignoreKillProcess = ignore;
	}
}
