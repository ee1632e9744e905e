package com.brarerio.android.colleague.activity;

/** The head picture, picked from the gallery; crop says whether it is cropped square. */
public class PhotoInfoItem extends InfoItem {

	public PhotoInfoItem(int rowId, int viewId, String label, String key, String value, boolean crop) {
		super(rowId, viewId, label, key, value, KIND_PHOTO);
		// crop is stored in the shared flag field.
		this.flag = crop;
	}

	public Picker getPhotoPicker() {
		return getPicker();
	}
}
