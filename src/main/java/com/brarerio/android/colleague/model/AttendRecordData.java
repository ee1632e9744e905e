/*
 * Holds one day's attendance record as twenty-one String fields, with matching getters and setters
 * and no logic between them. The class implements Cloneable but does not override clone, so a copy
 * can only come from super.clone() inside this class or a subclass. That copy is shallow, which is
 * enough because every field is an immutable String.
 */
package com.brarerio.android.colleague.model;

/**
 * 存储考勤当天数据
 *
 */
public class AttendRecordData implements Cloneable{
	/**
	 * aid, attenduserid and userid are separate fields; nothing here keeps them equal or ties one
	 * to another.
	 */
	private String aid;
	private String attenduserid;
	private String beginaddress;
	private String beginstatus;
	
	/**
	 * begintime and overtime are kept as raw strings with no format or order checked, so an
	 * overtime earlier than begintime is stored as given.
	 */
	private String begintime;
	private String companyid;
	private String createdate;
	
	private String departmentid;
	private String erroraddress;
	private String errorcontent;
	
	/**
	 * Counts such as hitcount and times are Strings, so they read null until set and must be
	 * parsed before any arithmetic. A non-numeric value only fails at that parse.
	 */
	private String hitcount;
	private String overaddress;
	private String overstatus;
	
	private String overtime;
	private String overtype;
	private String starttype;
	
	private String times;
	private String type;
	private String userid;
	
	/**
	 * week is a String too; no range of days is enforced.
	 */
	private String week;
	/**
	 * 工作时间
	 */
	private String workmin;
	
	public String getAid() {
		return aid;
	}
	public void setAid(String aid) {
		this.aid = aid;
	}
	public String getAttenduserid() {
		return attenduserid;
	}
	public void setAttenduserid(String attenduserid) {
		this.attenduserid = attenduserid;
	}
	public String getBeginaddress() {
		return beginaddress;
	}
	public void setBeginaddress(String beginaddress) {
		this.beginaddress = beginaddress;
	}
	public String getBeginstatus() {
		return beginstatus;
	}
	public void setBeginstatus(String beginstatus) {
		this.beginstatus = beginstatus;
	}
	public String getBegintime() {
		return begintime;
	}
	public void setBegintime(String begintime) {
		this.begintime = begintime;
	}
	public String getCompanyid() {
		return companyid;
	}
	public void setCompanyid(String companyid) {
		this.companyid = companyid;
	}
	public String getCreatedate() {
		return createdate;
	}
	public void setCreatedate(String createdate) {
		this.createdate = createdate;
	}
	public String getDepartmentid() {
		return departmentid;
	}
	public void setDepartmentid(String departmentid) {
		this.departmentid = departmentid;
	}
	public String getErroraddress() {
		return erroraddress;
	}
	public void setErroraddress(String erroraddress) {
		this.erroraddress = erroraddress;
	}
	public String getErrorcontent() {
		return errorcontent;
	}
	public void setErrorcontent(String errorcontent) {
		this.errorcontent = errorcontent;
	}
	public String getHitcount() {
		return hitcount;
	}
	public void setHitcount(String hitcount) {
		this.hitcount = hitcount;
	}
	public String getOveraddress() {
		return overaddress;
	}
	public void setOveraddress(String overaddress) {
		this.overaddress = overaddress;
	}
	public String getOverstatus() {
		return overstatus;
	}
	public void setOverstatus(String overstatus) {
		this.overstatus = overstatus;
	}
	public String getOvertime() {
		return overtime;
	}
	public void setOvertime(String overtime) {
		this.overtime = overtime;
	}
	public String getOvertype() {
		return overtype;
	}
	public void setOvertype(String overtype) {
		this.overtype = overtype;
	}
	public String getStarttype() {
		return starttype;
	}
	public void setStarttype(String starttype) {
		this.starttype = starttype;
	}
	public String getTimes() {
		return times;
	}
	public void setTimes(String times) {
		this.times = times;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getWeek() {
		return week;
	}
	public void setWeek(String week) {
		this.week = week;
	}
	/**
	 * Returns the work time as a String; callers convert it themselves, and it is null when never
	 * set.
	 */
	public String getWorkmin() {
		return workmin;
	}
	public void setWorkmin(String workmin) {
		this.workmin = workmin;
	}
	
}
