/*
 * Plain bean for one attendance address range: five described String fields plus delflg, each with
 * a getter and setter and no checks.
 */
package com.brarerio.android.colleague.model;

public class AttendAddressData{
	/**
	 * attendaddress : 考勤地址
	 * attid : 考勤范围id
	 * back : 备注
	 * companyid : 公司ID
	 * createdate : 创建时间
	 */
	private String attendaddress;
	/**
	 * attid is a String, so ids are compared with equals.
	 */
	private String attid;
	private String back;
	private String companyid;
	private String createdate;
	private String delflg;//删除标识 c-判断当前点是否在范围之内  d-判断该条考勤范围是否已经被删除
	
	public String getAttendaddress() {
		return attendaddress;
	}
	public void setAttendaddress(String attendaddress) {
		this.attendaddress = attendaddress;
	}
	public String getAttid() {
		return attid;
	}
	public void setAttid(String attid) {
		this.attid = attid;
	}
	public String getBack() {
		return back;
	}
	public void setBack(String back) {
		this.back = back;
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
	public String getDelflg() {
		return delflg;
	}
	/**
	 * Stores any string; nothing here limits delflg to the c and d codes named in the field
	 * comment or records which one it holds.
	 */
	public void setDelflg(String delflg) {
		this.delflg = delflg;
	}
}
