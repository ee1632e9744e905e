package com.brarerio.android.colleague.model;

public class SchoolPublicNumModel extends JSONModel{
	public String commentcnt; //评论数
	public String title; //资讯标题
	public String pname; //发布者
	/**
	 * Auto-increment key, while uid here is the article id.
	 */
	public int bid; //公众号自增标识
	public String departname; //部门名称
	public int hint; //是否提示
	public int uid; //资讯id
	public String summary; //摘要
	public String url; //资讯连接
	public String publishdate; //发布日期
	public String picurl; //网页图片
	public String ontop; //置顶状态
	public int schid; //学校id
}
