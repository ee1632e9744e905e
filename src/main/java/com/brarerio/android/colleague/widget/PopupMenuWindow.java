package com.brarerio.android.colleague.widget;

import android.view.LayoutInflater;

/**
 * DropDownPopup under the names the detail and space screens call.
 */
public class PopupMenuWindow extends DropDownPopup {

	public PopupMenuWindow(LayoutInflater inflater, DetailActionListener listener, int layoutResId,
			int animStyle, int width, int height) {
		super(inflater, listener, layoutResId, animStyle, width, height);
	}

	/**
	 * dismiss and hide both close the popup the same way.
	 */
	public void dismiss() {
		dismissPopup();
	}

	public void hide() {
		dismissPopup();
	}

	/** Closes the popup if it is open; true when it was (e.g. the back key is then consumed). */
	public boolean dismissIfShowing() {
		if (isShowing()) {
			dismissPopup();
			return true;
		}
		return false;
	}

	/**
	 * Aliases of dismissIfShowing, kept for the names the hosts call.
	 */
	public boolean closeIfShowing() {
		return dismissIfShowing();
	}

	public boolean handleBackKey() {
		return dismissIfShowing();
	}
}
