/*
 * Holds one employee's HR status as a JSON-backed model: entry and confirmation dates, a status
 * name, and a head count. Dates stay as strings with no parsing or format checks. count is an int
 * that reads 0 until set.
 */
package com.brarerio.android.colleague.model;

public class Person extends JSONModel{
	/**
	 * The date fields are plain strings; nothing here parses them or checks their length.
	 */
	private String entrydate;// 	入职日期	VARCHAR(10)
	private String hrname;// 	员工状态名称	VARCHAR(64)
	private String positivedate;// 转正日期	VARCHAR(10)
	/**
	 * Kept as an int, so it reads 0 until set.
	 */
	private int count;// 总人数	VARCHAR(11)

	public int getCount() {
		return count;
	}

	public String getEntrydate() {
		return entrydate;
	}

	public String getHrname() {
		return hrname;
	}

	public String getPositivedate() {
		return positivedate;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setEntrydate(String entrydate) {
		this.entrydate = entrydate;
	}

	public void setHrname(String hrname) {
		this.hrname = hrname;
	}

	public void setPositivedate(String positivedate) {
		this.positivedate = positivedate;
	}

}
