package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.brarerio.android.colleague.R;

/**
 * Favourite row of the share detail: adds the share to the favourites or removes it; the icon
 * pops in or shrinks to show the new state.
 */
class ShareDetailRowClickListener implements View.OnClickListener {
	final ActivityShareDetail activity;

	ShareDetailRowClickListener(ActivityShareDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The toggle leaves the new state in the static ActivityDetailBase.sFavorited, which is
		// read next.
		FavoriteViewClickListener.toggle(activity, null);
		activity.isFavorite2 = ActivityDetailBase.sFavorited;
		// Both animations are built once, on the first click, and reused after that.
		if (activity.scaleIn2 == null) {
			// Scales from half size to full size around the icon's centre, over 200 ms.
			activity.scaleIn2 = new ScaleAnimation(0.5f, 1f, 0.5f, 1f,
					Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			activity.scaleIn2.setDuration(200);
			activity.scaleOut2 = new ScaleAnimation(1f, 0.5f, 1f, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			activity.scaleOut2.setDuration(200);
		}
		activity.shareIcon.setImageResource(activity.isFavorite2 ? R.drawable.ic_service_favour_blue
				: R.drawable.ic_service_favour_white);
		// A new favourite pops in; a removed one shrinks.
		activity.shareIcon.startAnimation(activity.isFavorite2 ? activity.scaleIn2 : activity.scaleOut2);
	}
}
