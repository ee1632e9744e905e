/*
 * Background thread that compresses each user-selected picture into its URL path plus "tsboss". It
 * passes the files, in list order, to the share activity's uploadFiles.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.model.Data;

import java.io.File;
import java.util.Vector;

class PicFileThread extends Thread {
	final ActivityJBCreateShare share;

	PicFileThread(ActivityJBCreateShare share) {
		super();
		this.share = share;
	}

	@Override
	public void run() {
		super.run();
		Vector<String> uploadData = new Vector<String>();

		for (Data data : share.picData) {
			if (data.isUserSelectedPic) {
				uploadData.add(data.mUrl);
			}
		}

		File[] files = new File[uploadData.size()];

		for (int i = 0; i < uploadData.size(); i++) {

			File dir = new File((uploadData.get(i) + "tsboss").replaceFirst("file://", ""));
			File f = share.compressImage(uploadData.get(i).replaceFirst("file://", ""), dir);
			files[i] = f;

		}
		share.uploadFiles(files);
	}
}
