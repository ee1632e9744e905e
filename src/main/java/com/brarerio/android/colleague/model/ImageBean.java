package com.brarerio.android.colleague.model;

/**
 * One local picture folder in the image picker: an album (name, cover picture) plus its picture
 * count.
 */
public class ImageBean extends PhotoDirectory {

	private int imageCounts;

	/**
	 * Folder name and cover path alias PhotoDirectory's name and cover path; nothing extra is
	 * stored.
	 */
	public String getFolderName() {
		return getName();
	}

	public void setFolderName(String folderName) {
		setName(folderName);
	}

	public int getImageCounts() {
		return imageCounts;
	}

	public void setImageCounts(int imageCounts) {
		this.imageCounts = imageCounts;
	}

	public String getTopImagePath() {
		return getCoverPath();
	}

	public void setTopImagePath(String topImagePath) {
		setCoverPath(topImagePath);
	}
}
