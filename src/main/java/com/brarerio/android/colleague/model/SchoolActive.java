package com.brarerio.android.colleague.model;

public class SchoolActive extends ImgItemBase{
	public String title; //活动标题
	public String commentcnt; //评论数
	public int bid; //活动id
	/**
	 * 0 means no prompt is shown.
	 */
	public int hint; //是否提示 0不提示
	public String ontop; //置顶状态
	public String departname; //部门名称
	public int uid; //资讯id
	public String summary; //摘要
	public String url; //资讯连接
	public String publishdate; //发布日期
	public String pname; //发布人姓名
	public int schid; //学校id

}
