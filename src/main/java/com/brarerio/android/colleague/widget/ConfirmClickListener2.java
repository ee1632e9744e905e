/*
 * Handles a tap on ConfirmDialog's submit view by calling the dialog's MenuItemCallback.onConfirm,
 * then dismissing the dialog.
 */
package com.brarerio.android.colleague.widget;

import android.view.View;

/**
 * 底部按钮
 * 
 *
 */
class ConfirmClickListener2 implements View.OnClickListener {
	
	final ConfirmDialog dialog;
	
	ConfirmClickListener2(ConfirmDialog confirmDialog) {
		dialog = confirmDialog;
	}

	public void onClick(View view) {
		dialog.callback.onConfirm();
		dialog.dismiss();
	}
}
