/*
 * Serializable record of one photo-wall picture: id, original URL, thumbnail URL, description,
 * creation date and a path. Fields are public. The three-argument constructor fills only the
 * description and the two URLs. The lowercase getters return those same three fields.
 */
package com.brarerio.android.colleague.model;

import java.io.Serializable;

public class PhotoWall implements Serializable{

	private static final long serialVersionUID = 1L;
	public String lid; // 照片id
	public String photourl; // 照片原图
	public String photosurl;// 照片截图
	public String photodescription;// 照片描述
	public String createdate;
	public String path;
	public PhotoWall (){
		
	}
	/**
	 * Parameter order is description, original URL, thumbnail URL; lid, createdate and path stay
	 * null.
	 */
	public PhotoWall (String description, String photourls, String photosurls){
		this.photodescription = description;
		this.photourl = photourls;
		this.photosurl = photosurls;
	}
	/**
	 * These getters do not follow bean naming, so tools that look for getX will not find them.
	 */
	public String getdescription (){
		return photodescription;
	}
	public String getphotourls (){
		return photourl;
	}
	public String getphotosurls (){
		return photosurl;
	}
}
