/*
 * Holds one comment as a mutable bean over JSONModel: fourteen private fields, each with a plain
 * getter and setter. Values are stored and returned unchanged, with no validation and no link
 * between fields. Counts and the two numeric ids are ints, while every other value, including the
 * other ids and the date, is a raw string.
 */
package com.brarerio.android.colleague.model;

public class WebCommentModel extends JSONModel{
	
	private String comment;
	private String commenttype;
	private String createdate;
	/**
	 * flid and lid are ints, so they read 0 when unset, while the string ids read null.
	 */
	private int flid;
	private String hostid;
	private int lid;
	private String name;
	private String napicurl;
	private String newid;
	private int praisecnt;
	private String tocomment;
	private String toname;
	/**
	 * Nothing here keeps touserid, toname and tocomment consistent with each other; each holds
	 * only what its own setter was given.
	 */
	private String touserid;
	private String userid;
	/**
	 * Getters return the stored reference directly; strings are immutable, so callers cannot alter
	 * the model through them.
	 */
	public String getComment() {
		return comment;
	}
	public String getCommenttype() {
		return commenttype;
	}
	public String getCreatedate() {
		return createdate;
	}
	public int getFlid() {
		return flid;
	}
	public String getHostid() {
		return hostid;
	}
	public int getLid() {
		return lid;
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
	public int getPraisecnt() {
		return praisecnt;
	}
	public String getTocomment() {
		return tocomment;
	}
	public String getToname() {
		return toname;
	}
	public String getTouserid() {
		return touserid;
	}
	public String getUserid() {
		return userid;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public void setCommenttype(String commenttype) {
		this.commenttype = commenttype;
	}
	public void setCreatedate(String createdate) {
		this.createdate = createdate;
	}
	public void setFlid(int flid) {
		this.flid = flid;
	}
	public void setHostid(String hostid) {
		this.hostid = hostid;
	}
	public void setLid(int lid) {
		this.lid = lid;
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
	public void setPraisecnt(int praisecnt) {
		this.praisecnt = praisecnt;
	}
	public void setTocomment(String tocomment) {
		this.tocomment = tocomment;
	}
	public void setToname(String toname) {
		this.toname = toname;
	}
	public void setTouserid(String touserid) {
		this.touserid = touserid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	
	
	
}
