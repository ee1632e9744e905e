/*
 * Holds one message-board record in public String fields, each read back unchanged by its getter;
 * with no setters, values arrive by direct field writes, and JSONModel.clone gives each item a
 * shallow copy of its template.
 */
package com.brarerio.android.colleague.model;

/**
 * One message-board entry (message or reply) of findMessageboardList, filled by
 * ReflectModelParser.fillModel; field names are the JSON keys.
 */
public class MessageBoardData extends JSONModel {

	/**
	 * Each field stays null until written, and the getters pass that null on as is.
	 */
	public String messageid;
	public String messagetext;
	public String messagetime;
	public String mid;
	public String name;
	public String position;
	public String project;
	public String userid;
	public String workaddress;
	public String napicurl;

	public String getMessageid() {
		return messageid;
	}

	public String getMessagetext() {
		return messagetext;
	}

	public String getMessagetime() {
		return messagetime;
	}

	public String getMid() {
		return mid;
	}

	public String getName() {
		return name;
	}

	public String getPosition() {
		return position;
	}

	public String getProject() {
		return project;
	}

	public String getUserid() {
		return userid;
	}

	public String getWorkaddress() {
		return workaddress;
	}

	public String getNapicurl() {
		return napicurl;
	}
}
