/*
 * Holds one shared item's data as a mutable bean on top of JSONModel: twenty-eight private fields,
 * each with a plain getter and setter. Nothing here parses, validates or converts values. Whatever
 * a caller passes to a setter comes back unchanged from the matching getter, so fields can be
 * filled and read in any order. Counters are ints, and every other field, including dates and
 * URLs, is kept as a string.
 */
package com.brarerio.android.colleague.model;

public class ShareModel extends JSONModel{
	
	/**
	 * Int fields like this one read as 0 until their setter runs, so a zero count cannot be told
	 * apart from a count that was never set.
	 */
	private int commentcnt;
	/**
	 * String fields read as null until set, so code that displays them must handle null itself.
	 */
	private String comments;
	private String contentpicdescrip;
	private String contentpicurl;
	private String contenttext;
	private String contenturl;
	private int counthit;
	private String counttype;
	/**
	 * Dates stay as the raw text supplied, with no format checked. Sorting them as strings matches
	 * time order only if every value shares one fixed-width format, for example "2015-03-07"
	 * before "2015-11-20".
	 */
	private String createdate;
	private String delflg;
	private String departmentid;
	private String departmentname;
	private String distype;
	private int hintcnt;
	private String name;
	private String napicurl;
	/**
	 * This is a single String, not a collection, so any list structure inside it is left to
	 * callers to split.
	 */
	private String napicurllist;
	private String newid;
	private String picurl;
	private String position;
	private int praisecnt;
	private String publishdate;
	private int reportcnt;
	private int repostcnt;
	private String smallcontentpicurl;
	private String title;
	private String userid;
	private String workaddress;
	
	public int getCommentcnt() {
		return commentcnt;
	}
	public String getComments() {
		return comments;
	}
	public String getContentpicdescrip() {
		return contentpicdescrip;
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
	public String getCreatedate() {
		return createdate;
	}
	public String getDelflg() {
		return delflg;
	}
	public String getDepartmentid() {
		return departmentid;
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
	public String getNapicurllist() {
		return napicurllist;
	}
	public String getNewid() {
		return newid;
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
	public int getReportcnt() {
		return reportcnt;
	}
	public int getRepostcnt() {
		return repostcnt;
	}
	public String getSmallcontentpicurl() {
		return smallcontentpicurl;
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
	/**
	 * Setters accept any value, including negative counts or null strings, and store it as given
	 * with no side effects on other fields.
	 */
	public void setCommentcnt(int commentcnt) {
		this.commentcnt = commentcnt;
	}
	public void setComments(String comments) {
		this.comments = comments;
	}
	public void setContentpicdescrip(String contentpicdescrip) {
		this.contentpicdescrip = contentpicdescrip;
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
	public void setCreatedate(String createdate) {
		this.createdate = createdate;
	}
	public void setDelflg(String delflg) {
		this.delflg = delflg;
	}
	public void setDepartmentid(String departmentid) {
		this.departmentid = departmentid;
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
	public void setNapicurllist(String napicurllist) {
		this.napicurllist = napicurllist;
	}
	public void setNewid(String newid) {
		this.newid = newid;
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
	public void setReportcnt(int reportcnt) {
		this.reportcnt = reportcnt;
	}
	public void setRepostcnt(int repostcnt) {
		this.repostcnt = repostcnt;
	}
	public void setSmallcontentpicurl(String smallcontentpicurl) {
		this.smallcontentpicurl = smallcontentpicurl;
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
	
	

}
