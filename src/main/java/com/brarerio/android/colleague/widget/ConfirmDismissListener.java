/*
 * Click handler for ConfirmDialog's title view; it only dismisses the dialog and never calls the
 * callback.
 */
package com.brarerio.android.colleague.widget;

import android.view.View;

/**
 * 顶部栏
 * 
 *
 */
class ConfirmDismissListener implements View.OnClickListener {
	
	final ConfirmDialog dialog;
	
	ConfirmDismissListener(ConfirmDialog confirmDialog) {
		dialog = confirmDialog;
	}

	public void onClick(View view) {
		dialog.dismiss();
	}
}
