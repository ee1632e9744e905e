/*
 * Prepares the photo wall upload off the UI thread. It collects local picks, meaning user-selected
 * rows with no server url. It records their descriptions and stores a JSON array of them on the
 * activity. It then compresses each picked file and passes the resulting files to addPickedFiles.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.model.Data;

import java.io.File;
import java.util.Vector;

import org.json.JSONArray;

/**
 * 图片上传的线程
 * 
 */
class PhotoWallFileThread extends Thread {

	final ActivityPhotoWall	photoWallActivity;

	PhotoWallFileThread(ActivityPhotoWall activityphotowall) {
		super();
		photoWallActivity = activityphotowall;
	}

	public void run() {
		super.run();
		Vector v = new Vector();
		for (int i = 0; i < photoWallActivity.photoData.size(); i++) {
			Data data = (Data) photoWallActivity.photoData.get(i);

			/* 判断图片是本地图片还是网络图片 */
			if (data.isUserSelectedPic && data.getPhotourl() == null) {
				// Each local pick appends its mUrl to v and its mDescription to photoPaths, in the
				// same order.
				v.add(data.mUrl);
				photoWallActivity.photoPaths.add(data.mDescription);
			}

		}
		if (photoWallActivity.photoPaths.size() > 0) {
			JSONArray jsons = new JSONArray();
			for (int i = 0; i < photoWallActivity.photoPaths.size(); i++) {
				// Empty, null and the literal text null become empty strings, so the array keeps
				// one entry per path. For example, descriptions a and null give ["a",""].
				if (!"".equals(photoWallActivity.photoPaths.get(i))
						&& photoWallActivity.photoPaths.get(i) != null
						&& !"null".equals(photoWallActivity.photoPaths.get(i))) {
					jsons.put(photoWallActivity.photoPaths.get(i));
				} else {
					jsons.put("");
				}
			}
			photoWallActivity.description = jsons.toString();
		}

		File afile[] = new File[v.size()];
		for (int k = 0; k < v.size(); k++) {
			File file = new File(((String) v.get(k)).replaceFirst("file://",
					""));
			afile[k] =  ActivityPhotoWall.compressImageFile(
					((String) v.get(k)).replaceFirst("file://", ""), file);
			photoWallActivity.lastClickTime += afile[k].length(); // 累加处理后文件的大小
		}

		// When there were no local picks, addPickedFiles receives an empty array.
		photoWallActivity.addPickedFiles(afile);

	}
}
