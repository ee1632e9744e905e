package com.brarerio.android.colleague.model;

public class SchoolNewsModel extends JSONModel{
	public String title; //资讯内容
	public String pname; //发布人姓名
	/**
	 * Type code as a string: "1" news, "2" hiring, "3" job seeking.
	 */
	public String stype; //类型1资讯2招聘3求职
	public String address; //地址
	public String jobtype; //兼职性质
	/**
	 * "T" means campus hiring, "F" means general hiring.
	 */
	public String hrflg; //工作类型T校招F社招
	public int schid; //学校id
	public String picurl; //网页图片
	public String departname; //部门名字
	public int hint; //是否提示
	public String url; //网页链接
	public int uid; //个人id
	public String summary; //摘要
	public String commentcnt; //评论数
	public String startdate; //截止日期
	public String hrmaile; //投递邮箱
	public int sid; //内容id
	public String publishdate; //发布日期
	public String ontop; //置顶状态
}
