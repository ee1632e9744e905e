package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.model.Data;

import java.io.File;
import java.util.Vector;

class LocalPicFileThread extends Thread {
	final ActivityJBCreateShare share;

	LocalPicFileThread(ActivityJBCreateShare share) {
		super();
		this.share = share;
	}

	@Override
	public void run() {
		super.run();
		Vector<String> uploadData = new Vector<String>();

		for (Data data : share.picData) {
			if (data.isUserSelectedPic) {
				if (data.mUrl.contains("file://")) {
					uploadData.add(data.mUrl);
				}
			}
		}

		File[] files = new File[uploadData.size()];

		for (int i = 0; i < uploadData.size(); i++) {

			File dir = new File((uploadData.get(i) + "txboss").replaceFirst("file://", ""));
			File f = share.compressImage(
					uploadData.get(i).replaceFirst("file://", ""), dir);
			files[i] = f;

		}
		// Called on this worker thread; an empty array is passed when nothing qualifies.
		share.uploadFiles(files);
	}
}
