/*
 * Plain holder for a company sign-up form. Each private field has a getter and setter that store
 * and return the value unchanged, with no checks or defaults, so every field stays null until its
 * setter is called.
 */
package com.brarerio.android.colleague.model;

import java.io.File;

/**
 * Company sign-up form (registeredCompany): the typed fields plus the licence pictures, which
 * are uploaded first (uploadFiles savetype 03, replacing oldurls).
 */
public class EnterpriseInfo {

	/**
	 * No setter validates, trims or copies its argument.
	 */
	private String name;
	private String abbreviation;
	private String type;
	private String scale;
	private String industry;
	private String phone;
	private String mail;
	private String contactName;
	private String identification;
	/**
	 * Kept as one string; this class never splits or parses it.
	 */
	private String oldurls;
	/**
	 * Stored by reference, so changing the array's elements after setFiles also changes what
	 * getFiles returns.
	 */
	private File[] files;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAbbreviation() {
		return abbreviation;
	}

	public void setAbbreviation(String abbreviation) {
		this.abbreviation = abbreviation;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getScale() {
		return scale;
	}

	public void setScale(String scale) {
		this.scale = scale;
	}

	public String getIndustry() {
		return industry;
	}

	public void setIndustry(String industry) {
		this.industry = industry;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getMail() {
		return mail;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public String getIdentification() {
		return identification;
	}

	public void setIdentification(String identification) {
		this.identification = identification;
	}

	public String getOldurls() {
		return oldurls;
	}

	public void setOldurls(String oldurls) {
		this.oldurls = oldurls;
	}

	/**
	 * Returns the held array itself, not a copy, so callers share it with this form.
	 */
	public File[] getFiles() {
		return files;
	}

	public void setFiles(File[] files) {
		this.files = files;
	}
}
