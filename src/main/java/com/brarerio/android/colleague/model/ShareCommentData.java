/*
 * Describes one comment on a shared item as a JSON-backed model. It holds the commenter, the text
 * and its kind, a like count, and the reply target's name, id and text when the comment answers
 * another. Ids are a mix of ints and strings, exactly as declared, and ints read 0 until set.
 * Accessors store and return values without checks.
 */
package com.brarerio.android.colleague.model;

public class ShareCommentData extends JSONModel {

	private String comment;// 评论
	/**
	 * Free string with no enum or check; callers must match the literal values "text", "image" or
	 * "emoji" exactly.
	 */
	private String commenttype;//评论类型:文字text，图片image，表情emoji
	private String createdate;//创建时间
	/**
	 * flid and lid are ints, so a missing id reads as 0 rather than null.
	 */
	private int flid;//关系id
	private int lid;//转发/分享id
	private String name;//姓名
	private String napicurl;//头像
	/**
	 * Kept as a string, unlike the int lid, even though both are ids.
	 */
	private String newid;//来源id 分享id/评论id
	private int praisecnt;//赞的数量
	/**
	 * The three reply fields go together and stay null when the comment is not a reply.
	 */
	private String tocomment;//对应回复评论内容
	private String toname;//对应回复评论人名字
	private String touserid;//对应回复评论人id
	private String userid;//用户id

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
