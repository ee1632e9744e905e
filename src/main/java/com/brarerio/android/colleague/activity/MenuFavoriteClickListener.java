package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.TextView;

/**
 * Favourite item of the detail page's short menu: as the full menu's favourite item.
 */
class MenuFavoriteClickListener implements View.OnClickListener {
	final ActivityDetailBase activity;

	MenuFavoriteClickListener(ActivityDetailBase activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The clicked view is cast to TextView, so this listener must sit on a TextView item. The
		// menu closes after the toggle.
		FavoriteViewClickListener.toggle(activity, (TextView) v);
		if (activity.popupWindow != null) {
			activity.popupWindow.dismiss();
		}
	}
}
