/*
 * Bundles an account phone and password with device, OS, app version, IP and GPS details, each as
 * a String. It is a standalone bean with no superclass and no Serializable marker, unlike
 * ColleagueUser. Its setters store values without checks, so unset fields stay null.
 */
package com.brarerio.android.colleague.model;

public class ColleagueUserData {

	private String loginphone;  //手机账号
	/**
	 * Spelled passWord, so its accessors are getPassWord/setPassWord, not the
	 * getPassword/setPassword of ColleagueUser. Code that copies between the two classes has to
	 * map this field by hand.
	 */
	private String passWord;  //密码
	private String ip;     //用户IP
	/**
	 * Each raw value (ip, gps) has its own explanation String. Nothing here derives one from the
	 * other, so both must be set.
	 */
	private String ipexplain;  //IP说明
	private String gps;  //经纬度
	private String gpsexplain;  // 中文含义
	private String device;  //设备名
	private String os;    // 手机系统os
	private String osversion;  //系统版本
	private String identifier;   //设备标识
	private String appversion;   //软件版本号
	private String appstorename;   // 渠道名
	private String clientid;      // 个推token
	private String ostype;  // 系统类型

	public String getLoginphone() {
		return loginphone;
	}

	public void setLoginphone(String loginphone) {
		this.loginphone = loginphone;
	}

	public String getPassWord() {
		return passWord;
	}

	public void setPassWord(String passWord) {
		this.passWord = passWord;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getIpexplain() {
		return ipexplain;
	}

	public void setIpexplain(String ipexplain) {
		this.ipexplain = ipexplain;
	}

	public String getGps() {
		return gps;
	}

	public void setGps(String gps) {
		this.gps = gps;
	}

	public String getGpsexplain() {
		return gpsexplain;
	}

	public void setGpsexplain(String gpsexplain) {
		this.gpsexplain = gpsexplain;
	}

	public String getDevice() {
		return device;
	}

	public void setDevice(String device) {
		this.device = device;
	}

	public String getOs() {
		return os;
	}

	public void setOs(String os) {
		this.os = os;
	}

	public String getOsversion() {
		return osversion;
	}

	public void setOsversion(String osversion) {
		this.osversion = osversion;
	}

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public String getAppversion() {
		return appversion;
	}

	public void setAppversion(String appversion) {
		this.appversion = appversion;
	}

	public String getAppstorename() {
		return appstorename;
	}

	public void setAppstorename(String appstorename) {
		this.appstorename = appstorename;
	}

	public String getOstype() {
		return ostype;
	}

	public void setOstype(String ostype) {
		this.ostype = ostype;
	}

	public String getClientid() {
		return clientid;
	}

	public void setClientid(String clientid) {
		this.clientid = clientid;
	}

}
