/*
 * Handles a tap on a picture slot. A user-selected picture opens ActivityShowPic with the whole
 * list, its index and the number of inserted pictures, while the add slot opens
 * ActivitySelectImageTotal. Both pass the current selection and use request code 100, so the
 * results return to the share activity's onActivityResult.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

class SharePicClickListener implements OnClickListener {
	private final int position;
	final SharePicAdapter parent;

	SharePicClickListener(SharePicAdapter parent, int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Taps that arrive while the activity is finishing are ignored.
		if (parent.share.isFinishing()) {
			return;
		}

		if (parent.share.picData.get(position).isUserSelectedPic) {
			Intent intent = new Intent(parent.share, ActivityShowPic.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("data", parent.share.picData);
			bundle.putInt("position", position);
			intent.putExtra("selected", parent.share.selectedPics);
			if (parent.share.insertedPics != null) {
				bundle.putInt("PicUrllength", parent.share.insertedPics.size());
			} else {
				bundle.putInt("PicUrllength", 0);
			}
			intent.putExtras(bundle);
			parent.share.startActivityForResult(intent, 100);
		} else {
			Intent intent = new Intent(parent.share,
					ActivitySelectImageTotal.class);
			intent.putExtra("selected", parent.share.selectedPics);
			parent.share.startActivityForResult(intent, 100);
		}
	}
}
