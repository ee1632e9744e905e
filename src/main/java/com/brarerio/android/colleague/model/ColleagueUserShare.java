/*
 * Carries one item to share: text, title, link and images, plus an authId and a distype. All seven
 * fields are Strings behind pass-through accessors, and the class has no superclass. Any field
 * left unset reads as null.
 */
package com.brarerio.android.colleague.model;

public class ColleagueUserShare {

	private String authId;
	private String contenttext;  // 分享内容
	private String distype;
	/**
	 * picurl and contentpicurl are independent fields; setting one leaves the other unchanged.
	 */
	private String picurl; //  头像图片
	private String contenturl; // 分享详细信息的地址
	private String contentpicurl; // 分享图片
	private String title; // 微语的标题信息

	public String getAuthId() {
		return authId;
	}

	public void setAuthId(String authId) {
		this.authId = authId;
	}

	public String getContenttext() {
		return contenttext;
	}

	public void setContenttext(String contenttext) {
		this.contenttext = contenttext;
	}

	public String getDistype() {
		return distype;
	}

	public void setDistype(String distype) {
		this.distype = distype;
	}

	public String getPicurl() {
		return picurl;
	}

	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}

	public String getContenturl() {
		return contenturl;
	}

	public void setContenturl(String contenturl) {
		this.contenturl = contenturl;
	}

	public String getContentpicurl() {
		return contentpicurl;
	}

	public void setContentpicurl(String contentpicurl) {
		this.contentpicurl = contentpicurl;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
