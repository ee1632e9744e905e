/*
 * Public-field ItemBase record of one job posting: job, company and publisher ids, experience and
 * year bounds, headcount, start and end dates, monthly pay as a float, and text requirements.
 */
package com.brarerio.android.colleague.model;

public class PositionDetail extends ItemBase{
	public int jobid;
	public int corpid;
	public String	title;
	public int jobtype;
	public int workyears;
	public int yearsdown;
	public int yearsup;
	public int persons;
	public String startdate;
	public String enddate;//职位截止时间
	public int hrid;// 发布者ID
	public int sex;
	public int appcount;
	public float monthpay;	// 月薪
	public String description;
	public String skills;
	public String workplace;
	public String education;// 学历要求
	public String corpname;
	public String createdate;
	public int hint;
	public int sid;
}
