/*
 * Holds one message entry: id, text and author name as private strings with plain accessors.
 * Nothing here enforces length or emptiness, so the limits in the field notes are not checked.
 */
package com.brarerio.android.colleague.model;

public class SecondMessage {
	private String messageid;//留言id	VARCHAR(22)
	private String messagetext;//留言内容	不能为空VARCHAR(128)
	private String name;//用户名	VARCHAR(128)
	
	public String getMessageid() {
		return messageid;
	}
	public String getMessagetext() {
		return messagetext;
	}
	public String getName() {
		return name;
	}
	public void setMessageid(String messageid) {
		this.messageid = messageid;
	}
	/**
	 * Accepts null or empty text; the non-empty rule in the field note is not checked here.
	 */
	public void setMessagetext(String messagetext) {
		this.messagetext = messagetext;
	}
	public void setName(String name) {
		this.name = name;
	}

}
