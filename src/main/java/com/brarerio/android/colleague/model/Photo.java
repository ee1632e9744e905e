package com.brarerio.android.colleague.model;

/**
 * A picture of a local album: a photo-wall record whose path is the file on the device.
 */
public class Photo extends PhotoWall {

	private static final long serialVersionUID = 1L;

	public Photo() {
	}

	public Photo(int id, String path) {
		// The id is kept as its decimal text, e.g. 42 becomes "42".
		this.lid = String.valueOf(id);
		this.path = path;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
