package com.brarerio.android.colleague.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * "Copy link" entry of a detail page's share panel: puts the page's address on the clipboard.
 */
class CopyLinkClickListener implements View.OnClickListener {
	final ActivityDetailBase activity;

	CopyLinkClickListener(ActivityDetailBase activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ClipboardManager clipboard = (ClipboardManager) activity
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// A page without an address copies empty text instead of failing, and the toast still says
		// the link was copied.
		clipboard.setPrimaryClip(ClipData.newPlainText("url", activity.url == null ? "" : activity.url));
		Toast.makeText(activity, "链接已复制", Toast.LENGTH_SHORT).show();
	}
}
