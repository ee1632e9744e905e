/*
 * Opens ActivityShareSetTips to edit one picture's description, passing the whole picData list and
 * the tapped index. It shares request code 100 with SharePicClickListener, so the code alone does
 * not tell the two results apart.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

class SharePicTipsClickListener implements OnClickListener {
	private final int position;
	final SharePicAdapter parent;

	SharePicTipsClickListener(SharePicAdapter parent, int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent tipsIntent = new Intent(parent.share, ActivityShareSetTips.class);
		Bundle tipsBundle = new Bundle();
		tipsBundle.putSerializable("data", parent.share.picData);
		tipsBundle.putInt("position", position);
		tipsIntent.putExtras(tipsBundle);
		parent.share.startActivityForResult(tipsIntent, 100);
	}
}
