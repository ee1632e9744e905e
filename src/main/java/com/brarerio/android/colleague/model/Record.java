/*
 * Holds one change record: when a value changed, and its new and old values, all as strings. There
 * is no parsing or length checking, so values longer than the column notes are kept unchanged.
 */
package com.brarerio.android.colleague.model;

public class Record {
	private String createdate;// 修改日期 VARCHAR(10)
	private String newdata;// 新数据 VARCHAR(64)
	private String olddata;// 旧数据 VARCHAR(64)

	public String getCreatedate() {
		return createdate;
	}

	public String getNewdata() {
		return newdata;
	}

	public String getOlddata() {
		return olddata;
	}

	public void setCreatedate(String createdate) {
		this.createdate = createdate;
	}

	public void setNewdata(String newdata) {
		this.newdata = newdata;
	}

	public void setOlddata(String olddata) {
		this.olddata = olddata;
	}

}
