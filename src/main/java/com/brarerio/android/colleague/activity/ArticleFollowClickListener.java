package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.TextView;

/**
 * Follow item of a detail page's menu: follows or unfollows the item and shows the new state.
 */
class ArticleFollowClickListener implements View.OnClickListener {
	final ActivityDetailBase activity;
	final TextView followView;

	ArticleFollowClickListener(ActivityDetailBase activity, TextView followView) {
		this.activity = activity;
		this.followView = followView;
	}

	@Override
	public void onClick(View v) {
		// Toggles before dismissing the menu.
		toggle(activity, followView);
		if (activity.popupWindow != null) {
			activity.popupWindow.dismiss();
		}
	}

	/** Flips the follow state; view (may be null) shows it as its icon. */
	static void toggle(ActivityDetailBase activity, TextView view) {
		// The new state is the opposite of the favorite state read before the request.
		boolean followed = !activity.presenter.isFavorite(activity.source, activity.sourceId);
		activity.presenter.setFollowed(activity.source, activity.sourceId, followed,
				activity.followCallback);
		if (view != null) {
			// The icon changes at once, before followCallback gets the answer.
			activity.applyOtherIconState(view, followed);
		}
	}
}
