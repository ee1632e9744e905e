/*
 * Carries one notification entry, such as a message, a contact request or a system or news notice,
 * as a JSON-backed model with private fields and plain accessors. Counters are ints that read 0
 * until set, while flags and type codes are strings compared by value. No accessor validates or
 * converts anything, so what is read back is exactly what was last stored. The no-arg constructor
 * leaves all fields at their defaults for later filling.
 */
package com.brarerio.android.colleague.model;

public class NotifyModel extends JSONModel{
	/**
	 * Counters here, counthit, hintcnt, praisecnt, reportcnt and repostcnt are primitive ints, so
	 * an absent value reads as 0, not null.
	 */
	private int commentcnt ;//评论数
	private String contentpicurl ;//评论图片地址
	private String contenttext ;//内容信息（个人）
	private String contenturl ;//维护页面地址
	private int counthit ;//未读数
	/**
	 * A string flag next to the int counthit; the two are stored separately and nothing keeps them
	 * in step.
	 */
	private String counttype ;//0未读1已读
	private String departmentname ;//公司部门
	private String distype ;//领英的置顶
	private int hintcnt ;//是否提示
	private String name ;//通知来源
	private String napicurl ;//个人头像
	private String newid ;//新闻ID
	/**
	 * Kept as a string, so callers must branch on string values such as "1" through "6", not on
	 * ints.
	 */
	private String noticestype ;//通知类型1,消息，2，人脉申请3，系统通知4，业务通知5，新闻类6，人脉动态通知
	/**
	 * Uses the letters "T"/"F" rather than a boolean; any other string, or null, matches neither.
	 */
	private String ontopflg ;//有无置顶标识T置顶 F不置顶
	private String picurl ;//新闻图片地址
	private String position ;//职位
	private int praisecnt ;//赞数
	private String publishdate ;//发布日期
	/**
	 * Same "T"/"F" letter scheme as ontopflg, and separate from counttype.
	 */
	private String readflg ;//是否阅读标识T阅读 F未读
	private int reportcnt ;//举报数
	private int repostcnt ;//转发数
	private String title ;//新闻标题
	private String userid ;//用户ID
	private String workaddress ;//工作地址

	
	
	public int getCommentcnt() {
		return commentcnt;
	}



	public String getContentpicurl() {
		return contentpicurl;
	}



	public String getContenttext() {
		return contenttext;
	}



	public String getContenturl() {
		return contenturl;
	}



	public int getCounthit() {
		return counthit;
	}



	public String getCounttype() {
		return counttype;
	}



	public String getDepartmentname() {
		return departmentname;
	}



	public String getDistype() {
		return distype;
	}



	public int getHintcnt() {
		return hintcnt;
	}



	public String getName() {
		return name;
	}



	public String getNapicurl() {
		return napicurl;
	}



	public String getNewid() {
		return newid;
	}



	public String getNoticestype() {
		return noticestype;
	}



	public String getOntopflg() {
		return ontopflg;
	}



	public String getPicurl() {
		return picurl;
	}



	public String getPosition() {
		return position;
	}



	public int getPraisecnt() {
		return praisecnt;
	}



	public String getPublishdate() {
		return publishdate;
	}



	public String getReadflg() {
		return readflg;
	}



	public int getReportcnt() {
		return reportcnt;
	}



	public int getRepostcnt() {
		return repostcnt;
	}



	public String getTitle() {
		return title;
	}



	public String getUserid() {
		return userid;
	}



	public String getWorkaddress() {
		return workaddress;
	}



	public void setCommentcnt(int commentcnt) {
		this.commentcnt = commentcnt;
	}



	public void setContentpicurl(String contentpicurl) {
		this.contentpicurl = contentpicurl;
	}



	public void setContenttext(String contenttext) {
		this.contenttext = contenttext;
	}



	public void setContenturl(String contenturl) {
		this.contenturl = contenturl;
	}



	public void setCounthit(int counthit) {
		this.counthit = counthit;
	}



	public void setCounttype(String counttype) {
		this.counttype = counttype;
	}



	public void setDepartmentname(String departmentname) {
		this.departmentname = departmentname;
	}



	public void setDistype(String distype) {
		this.distype = distype;
	}



	public void setHintcnt(int hintcnt) {
		this.hintcnt = hintcnt;
	}



	public void setName(String name) {
		this.name = name;
	}



	public void setNapicurl(String napicurl) {
		this.napicurl = napicurl;
	}



	public void setNewid(String newid) {
		this.newid = newid;
	}



	/**
	 * Stores any string; nothing here limits it to the listed notice types.
	 */
	public void setNoticestype(String noticestype) {
		this.noticestype = noticestype;
	}



	public void setOntopflg(String ontopflg) {
		this.ontopflg = ontopflg;
	}



	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}



	public void setPosition(String position) {
		this.position = position;
	}



	public void setPraisecnt(int praisecnt) {
		this.praisecnt = praisecnt;
	}



	public void setPublishdate(String publishdate) {
		this.publishdate = publishdate;
	}



	/**
	 * Stores the value as given, so a lowercase "t" would not count as read for code that tests
	 * for "T".
	 */
	public void setReadflg(String readflg) {
		this.readflg = readflg;
	}



	public void setReportcnt(int reportcnt) {
		this.reportcnt = reportcnt;
	}



	public void setRepostcnt(int repostcnt) {
		this.repostcnt = repostcnt;
	}



	public void setTitle(String title) {
		this.title = title;
	}



	public void setUserid(String userid) {
		this.userid = userid;
	}



	public void setWorkaddress(String workaddress) {
		this.workaddress = workaddress;
	}



	/**
	 * Leaves Strings null and ints 0, so a fresh instance reads as unread only if the caller
	 * checks for null.
	 */
	public NotifyModel(){
		
	}
}
