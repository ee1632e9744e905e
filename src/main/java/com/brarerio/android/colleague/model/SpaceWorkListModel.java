/*
 * Holds one list entry as a mutable bean over JSONModel: eight private fields with plain getters
 * and setters that store and return values unchanged. Counts, including sum, are ints that default
 * to 0 until set. The date, id and text fields are raw strings that default to null.
 */
package com.brarerio.android.colleague.model;

public class SpaceWorkListModel extends JSONModel{
	
	private int commentcnt;
	private String contenttext;
	private String createdate;
	private String newid;
	private int praisecnt;
	/**
	 * Nothing here derives sum from commentcnt or praisecnt; it holds only what its setter is
	 * given.
	 */
	private int sum;
	private String title;
	private String userid;
	public int getCommentcnt() {
		return commentcnt;
	}
	public String getContenttext() {
		return contenttext;
	}
	public String getCreatedate() {
		return createdate;
	}
	public String getNewid() {
		return newid;
	}
	public int getPraisecnt() {
		return praisecnt;
	}
	public int getSum() {
		return sum;
	}
	public String getTitle() {
		return title;
	}
	public String getUserid() {
		return userid;
	}
	public void setCommentcnt(int commentcnt) {
		this.commentcnt = commentcnt;
	}
	public void setContenttext(String contenttext) {
		this.contenttext = contenttext;
	}
	public void setCreatedate(String createdate) {
		this.createdate = createdate;
	}
	public void setNewid(String newid) {
		this.newid = newid;
	}
	public void setPraisecnt(int praisecnt) {
		this.praisecnt = praisecnt;
	}
	public void setSum(int sum) {
		this.sum = sum;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	
	
	
	
}
