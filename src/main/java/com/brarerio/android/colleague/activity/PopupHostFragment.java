package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * A page of the school screen that fills the screen's popup menu: it wires the popup's views and
 * hears when the popup closes.
 */
public interface PopupHostFragment {
	/**
	 * Gets the popup's view to wire its items; onPopDismiss is called once the popup has closed.
	 */
	void onPop(View view);

	void onPopDismiss();
}
