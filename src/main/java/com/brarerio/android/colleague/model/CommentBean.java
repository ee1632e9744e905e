/*
 * Models one comment: its id, the author's id, name and avatar, the id, name and avatar of the
 * user being replied to, the text, a like count and a creation time. It extends JSONModel and
 * exposes each field through pass-through accessors. All twelve fields are Strings, so unset ones
 * are null.
 */
package com.brarerio.android.colleague.model;

public class CommentBean extends JSONModel {
	private String lid; // 评论的id
	private String napicurl; // 用户头像
	private String newid;
	private String name; // 用户名称
	/**
	 * Nothing here requires the three to* fields to be set together, or at all, so a reader should
	 * check each one for null.
	 */
	private String toname; //  被回复用户名称
	private String tonapicurl;   // 被回复用户头像
	private String touserid; // 被回复用户id
	private String userid;  //用户id
	private String comment; // 评论内容
	private String flid;
	/**
	 * A String, so it cannot be incremented directly: "12" + 1 gives "121". Parse it with
	 * Integer.parseInt, which throws NumberFormatException on null or non-numeric text, then store
	 * String.valueOf of the result.
	 */
	private String praisecnt;  // 点赞的次数
	private String createdate; // 创建时间

	public String getLid() {
		return lid;
	}

	public void setLid(String lid) {
		this.lid = lid;
	}

	public String getNapicurl() {
		return napicurl;
	}

	public void setNapicurl(String napicurl) {
		this.napicurl = napicurl;
	}

	public String getNewid() {
		return newid;
	}

	public void setNewid(String newid) {
		this.newid = newid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getToname() {
		return toname;
	}

	public void setToname(String toname) {
		this.toname = toname;
	}

	public String getTonapicurl() {
		return tonapicurl;
	}

	public void setTonapicurl(String tonapicurl) {
		this.tonapicurl = tonapicurl;
	}

	public String getTouserid() {
		return touserid;
	}

	public void setTouserid(String touserid) {
		this.touserid = touserid;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getFlid() {
		return flid;
	}

	public void setFlid(String flid) {
		this.flid = flid;
	}

	public String getPraisecnt() {
		return praisecnt;
	}

	public void setPraisecnt(String praisecnt) {
		this.praisecnt = praisecnt;
	}

	public String getCreatedate() {
		return createdate;
	}

	public void setCreatedate(String createdate) {
		this.createdate = createdate;
	}

}
