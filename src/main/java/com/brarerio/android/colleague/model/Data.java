package com.brarerio.android.colleague.model;

import java.io.Serializable;

/**
 * One picture entry (share composer, photo wall, grids, viewer). The server fields are declared
 * here (ReflectModelParser.fillModel reads only the class's own fields); mUrl, mDescription and
 * isUserSelectedPic are the UI state ("file://..." for a local pick, else the remote url).
 */
public class Data extends JSONModel implements Serializable {

	/**
	 * Changing this makes entries serialized under the current value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Named as the JSON keys; fillModel fills only fields declared on this class, so moving these
	 * to a base class leaves them empty.
	 */
	private String photowallid;
	private String photourl;
	private String photodescription;

	/**
	 * UI state, never read from JSON.
	 */
	public String mUrl;
	public String mDescription;
	public boolean isUserSelectedPic;

	public String getPhotowallid() {
		return photowallid;
	}

	public void setPhotowallid(String photowallid) {
		this.photowallid = photowallid;
	}

	public String getPhotourl() {
		return photourl;
	}

	public void setPhotourl(String photourl) {
		this.photourl = photourl;
	}

	public String getPhotodescription() {
		return photodescription;
	}

	public void setPhotodescription(String photodescription) {
		this.photodescription = photodescription;
	}
}
