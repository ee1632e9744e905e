package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.TextView;

import com.brarerio.android.colleague.ApiUrls;
import com.brarerio.android.colleague.util.DialogUtils;

/**
 * Favourite item of a detail page's menu: adds the item to the favourites or removes it, and shows
 * the new state.
 */
class FavoriteViewClickListener implements View.OnClickListener {
	final ActivityDetailBase activity;

	FavoriteViewClickListener(ActivityDetailBase activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		toggle(activity, activity.favoriteView);
		if (activity.popupWindow != null) {
			activity.popupWindow.dismiss();
		}
	}

	/** Flips the favourite state; view (may be null) shows it as its icon. */
	static void toggle(ActivityDetailBase activity, TextView view) {
		// The key joins source and sourceId as text, e.g. "a" and "12" give "a12".
		activity.shareKey = activity.source + activity.sourceId;
		// The new state is the opposite of the stored one; it is shown before the request answers.
		boolean collected = !ApiUrls.isFavorited(activity, activity.shareKey);
		ActivityDetailBase.sFavorited = collected;
		if (view != null) {
			activity.applyIconState(view, collected);
		}
		DialogUtils.showProgress(activity, collected ? "收藏中..." : "取消收藏中...");
		// The request's answer goes to the screen's requestCallback.
		activity.presenter.setCollected(activity.source, activity.sourceId, collected,
				activity.requestCallback);
	}
}
