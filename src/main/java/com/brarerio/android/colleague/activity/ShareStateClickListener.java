package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.brarerio.android.colleague.util.DialogUtil;

/**
 * Cycles the input mode: 0 or empty 1 goes to 2; 2 goes back to 0; confirms first if content would
 * be lost.
 */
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

		// The tip text is cleared before any mode change or dialog.
		share.tipText.setText("");
		if (share.inputMode == 0
				|| (share.inputMode == 1 && !share
						.hasInputText())) {

			share.inputMode = 2;
			share.updateInputMode();
		} else if (share.inputMode == 1
				&& share.hasInputText()) {
			// Accept switches to mode 2 and drops the typed text; cancel keeps everything.
			DialogUtil
					.showConfirmDialog(share, "",
							share.getDiscardMessage(),
							true,
							true,
							null,
							null,
							new ShareStateAcceptCallback(this),
							new ShareStateIgnoreCallback(this));
		} else if (share.inputMode == 2) {
			// Leaving mode 2 with content asks before resetting; without content it resets at
			// once.
			if (share.hasInputContent()) {
				DialogUtil
						.showConfirmDialog(share, "",
								share.getDiscardMessage(),
								true,
								true,
								null,
								null,
								new ShareStateResetCallback(this),
								new ShareStateNoopCallback(this));
			} else {
				share.inputMode = 0;
				share.resetInput();
				share.updateInputMode();
			}
		}
	}
}
