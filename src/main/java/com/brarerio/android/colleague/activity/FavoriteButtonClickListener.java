package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Favourite button of a detail page's bottom bar: adds the item to the favourites or removes it.
 */
class FavoriteButtonClickListener implements View.OnClickListener {
	final ActivityDetailBase activity;

	FavoriteButtonClickListener(ActivityDetailBase activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// No icon view is passed, so the state and the request change but no icon does.
		FavoriteViewClickListener.toggle(activity, null);
	}
}
