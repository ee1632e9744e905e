/*
 * Holds one photo wall entry as a JSONModel subclass: an id, a photo URL and a description, all
 * private strings reached through getters and setters.
 */
package com.brarerio.android.colleague.model;

public class PhotoWallData extends JSONModel{
	/**
	 * All three fields stay null until their setter runs.
	 */
	private String photowallid;
	private String photourl;
	private String photodescription;
	public String getPhotodescription() {
		return photodescription;
	}
	public String getPhotourl() {
		return photourl;
	}
	public String getPhotowallid() {
		return photowallid;
	}
	public void setPhotodescription(String photodescription) {
		this.photodescription = photodescription;
	}
	public void setPhotourl(String photourl) {
		this.photourl = photourl;
	}
	public void setPhotowallid(String photowallid) {
		this.photowallid = photowallid;
	}
}
