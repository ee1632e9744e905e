package com.brarerio.android.colleague.model;

public class Position extends ImgItemBase {
	public String title;
	public String company; 
	public float salary;// 薪资
	public String pusher; // 发布人
	public String location;//位置
	public String tag; // 领英职位标签 
	public int days;// 发布时间 
	/**
	 * Same 1 to 4 codes as NewsModel.jobtype, but kept as an int.
	 */
	public int jobtype;// 1全职 2兼职 3实习 4志愿者

}
