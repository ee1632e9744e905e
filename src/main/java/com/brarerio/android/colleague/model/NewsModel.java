package com.brarerio.android.colleague.model;

import java.io.Serializable;

/**
 * 新闻实体类
 */
public class NewsModel extends JSONModel implements Serializable {
	/**
	 * Fixed at 1 so serialized instances stay readable as long as the field layout is compatible.
	 */
	private static final long serialVersionUID = 1L;

	public int hint;// 是否提示
	public int sid;// 新闻id
	public String delflg;//列表是否为新闻
	public String sfrm;//列表是否最新/最热
	public String location;// 地区码
	public String locationname;// 地区名称
	public int orgid;// 网点id
	public String company;// 单位id
	/**
	 * Numeric here, while other models hold user ids as Strings.
	 */
	public int uid;// 个人都uid
	public String title;// 新闻标题
	public String contentpicurl;// 内容图片
	public String picurl;// 原图
	public String url;// 静态页面
	public String ontop;// 置顶标志
	public String showflg;// 显示标志 T显示 F不显示
	public String bak1;// 备用1
	public String bak2;// 备用2
	/**
	 * Kept as a String code here, while Position keeps the same 1 to 4 codes as an int.
	 */
	public String jobtype;// 职位性质 1全职 2兼职 3实习 4志愿者
	public String repostcnt;//转发量
	public String commentcnt;//评论量
	/**
	 * The only count field kept as an int; repostcnt and commentcnt are Strings.
	 */
	public int funscnt;//点赞量
	public String school;//学校名称
	public String industry;// 行业类别
	public String industrytype;// 行业分类
	public String publishdate;// 发布日期
	public int sex;// 性别
	public String job;// 职位
	public String gradate;// 规定毕业时间
	public String linktitle;// 超链接标题
	public String linkpicurl;// 超链接图片
	public String linkurl;// 超链接地址
	public String summary;// 摘要
	public String contentspicurl;// 内容图片
	public String source;//转载来源
	public String distype;//领英置顶状态
	public String tag;//领英新闻标签
	public String logo;//领英logo
}
