package com.brarerio.android.colleague.model;

/**
 * One resume list entry as stored in the resume's JSON text fields
 * ({startTime,endTime,company,job,describe}); read and written by fastjson.
 */
public class MineResumeItem {

	/**
	 * Names are the JSON keys fastjson reads and writes; renaming a field or accessor changes the
	 * stored text, and JingLiData shares this shape.
	 */
	public String startTime;
	public String endTime;
	public String company;
	public String job;
	public String describe;

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getJob() {
		return job;
	}

	public void setJob(String job) {
		this.job = job;
	}

	public String getDescribe() {
		return describe;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}
}
