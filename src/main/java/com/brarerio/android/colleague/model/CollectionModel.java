/*
 * Holds one favourited item as public fields read and written directly, with no accessors. Every
 * String except counttype starts as "", so those can be used without a null check until something
 * assigns null. counttype starts null and hintcnt starts at 0.
 */
package com.brarerio.android.colleague.model;

/**
 * 收藏
 */
public class CollectionModel extends JSONModel {
	public String n_contenttext = "";     // 文章文本
	public String n_distype = "";
	/**
	 * The three publish-date fields (my_, no_ and work_ prefixed) are kept apart, and nothing here
	 * chooses between them.
	 */
	public String my_publishdate = "";   // 时间
	public String n_title = "";     // 文章标题
	public String n_picurl = "";  // 图片内容
	public String n_contenturl = "";   // 文章链接
	public String no_publishdate = "";
	public String departmentname = "";   // 部门名称
	public String napicurl = "";       // 头像
	public String n_userid = "";
	public String newid = "";
	public String no_noticestype = "";    //  公告类型
	public String name = "";    // 用户名字
	public String sfrm = "";
	public String n_contentpicurl = "";  // 收藏的图片
	public String n_contentpicdescrip = "";	//	收藏的图片描述内容
	public String counttype;
	public int hintcnt;
	public String work_publishdate = "";
	public String position = "";
	public String departmentid = "";
	
}
