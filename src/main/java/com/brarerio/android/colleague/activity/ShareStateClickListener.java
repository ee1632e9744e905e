/*
 * Moves the share activity between modes 0, 1 and 2 on each click, after first clearing the link
 * text. Mode 0, or mode 1 without a valid link, goes straight to 2. Mode 1 with a valid link asks
 * for confirmation first. Mode 2 returns to 0 and clears the pictures, asking first when the link
 * is ready.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.brarerio.android.colleague.util.DialogUtil;

class ShareStateClickListener implements OnClickListener {

	final ActivityJBCreateShare share;

	ShareStateClickListener(ActivityJBCreateShare share) {
		this.share = share;
	}

	@Override
	public void onClick(View v) {
		if (share.isFinishing()) {
			return;
		}

		share.linkText.setText("");
		if (share.shareMode == 0
				|| (share.shareMode == 1 && !share
						.hasValidLink())) {

			share.shareMode = 2;
			share.resetOptions();
		} else if (share.shareMode == 1
				&& share.hasValidLink()) {
			DialogUtil
					.showConfirmDialog(share, "",
							share.getConfirmMessage(),
							true,
							true,
							null,
							null,
							new ShareStateAcceptCallback(this),
							new ShareStateIgnoreCallback(this));
		} else if (share.shareMode == 2) {
			if (share.isLinkReady()) {
				DialogUtil
						.showConfirmDialog(share, "",
								share.getConfirmMessage(),
								true,
								true,
								null,
								null,
								new ShareStateResetCallback(this),
								new ShareStateNoopCallback(this));
			} else {
				share.shareMode = 0;
				share.clearPics();
				share.resetOptions();
			}
		}
	}
}
