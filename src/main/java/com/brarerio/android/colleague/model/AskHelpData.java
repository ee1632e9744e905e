/*
 * Plain bean for one help question, with String fields for ids, titles, text and flags, an int
 * praise count, getters and setters, and a toString for logging. Nothing is validated or
 * converted; each value is stored exactly as passed.
 */
package com.brarerio.android.colleague.model;

public class AskHelpData{
	/**
	 * delflg 删除标识
	 * reuserid 回复的人的id
	 * createdate 创建时间
	 * userid 添加问题的人的id
	 * napicurl 头像路径
	 * context 具体问题
	 * problemtitle 问题标题
	 * pid 活动的id
	 * type 问题的类型
	 * problemid 问题的id
	 * reasonnum 回复的数量
	 */
	private String delflg;
	private String reuserid;
	private String createdate;
	private String userid;
	private String napicurl;
	private String context;
	private String name;
	private String problemtitle;
	private String pid;
	private String type;
	private String problemid;
	private String reasonnum;
	/**
	 * The only numeric field, so it reads 0 until set while the String fields read null.
	 * reasonnum, though a count, stays a String that callers must parse.
	 */
	private int praisecnt;
	/**
	 * Not described in the field list above. It sits beside napicurl as a second picture path, and
	 * this class keeps no link between the two.
	 */
	private String realnapicurl;
	/**
	 * operatorid and counttype are Strings with no fixed set of values checked here.
	 */
	private String operatorid;
	private String counttype;
	
	public int getPraisecnt() {
		return praisecnt;
	}
	public void setPraisecnt(int praisecnt) {
		this.praisecnt = praisecnt;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getDelflg() {
		return delflg;
	}
	public void setDelflg(String delflg) {
		this.delflg = delflg;
	}
	public String getReuserid() {
		return reuserid;
	}
	public void setReuserid(String reuserid) {
		this.reuserid = reuserid;
	}
	public String getCreatedate() {
		return createdate;
	}
	public void setCreatedate(String createdate) {
		this.createdate = createdate;
	}
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getNapicurl() {
		return napicurl;
	}
	public void setNapicurl(String napicurl) {
		this.napicurl = napicurl;
	}
	public String getContext() {
		return context;
	}
	public void setContext(String context) {
		this.context = context;
	}
	public String getProblemtitle() {
		return problemtitle;
	}
	public void setProblemtitle(String problemtitle) {
		this.problemtitle = problemtitle;
	}
	public String getPid() {
		return pid;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getProblemid() {
		return problemid;
	}
	public void setProblemid(String problemid) {
		this.problemid = problemid;
	}
	public String getReasonnum() {
		return reasonnum;
	}
	public void setReasonnum(String reasonnum) {
		this.reasonnum = reasonnum;
	}
	public String getRealnapicurl() {
		return realnapicurl;
	}
	public void setRealnapicurl(String realnapicurl) {
		this.realnapicurl = realnapicurl;
	}
	public String getOperatorid(){
		return operatorid;
	}
	public void setOperatorid(String operatorid){
		this.operatorid = operatorid;
	}
	public String getCounttype() {
		return counttype;
	}
	public void setCounttype(String counttype) {
		this.counttype = counttype;
	}
	/**
	 * Builds the text from delflg, reuserid, createdate, userid, context, problemtitle, pid, type,
	 * problemid and reasonnum only. name, napicurl, praisecnt, realnapicurl, operatorid and
	 * counttype are not printed, and null fields appear as "null".
	 */
	@Override
	public String toString() {
		return "AskHelpData [delflg=" + delflg + ", reuserid=" + reuserid
				+ ", createdate=" + createdate + ", userid=" + userid
				+ ", context=" + context + ", problemtitle=" + problemtitle
				+ ", pid=" + pid + ", type=" + type + ", problemid="
				+ problemid + ", reasonnum=" + reasonnum + "]";
	}
}
