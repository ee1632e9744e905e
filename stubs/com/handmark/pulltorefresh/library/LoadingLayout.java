// Part of the Android-PullToRefresh stand-in: the header or footer line of a PullToRefreshBase,
// showing the pull, release or refreshing label.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;

class LoadingLayout extends TextView implements ILoadingLayout {

	private CharSequence pullLabel = "Pull to refresh";
	private CharSequence releaseLabel = "Release to refresh";
	private CharSequence refreshingLabel = "Loading...";

	LoadingLayout(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
		setPadding(pad, pad, pad, pad);
		setVisibility(GONE);
	}

	/** Shown while dragging; ready means a release now starts the refresh. */
	void pulling(boolean ready) {
		setText(ready ? releaseLabel : pullLabel);
		setVisibility(VISIBLE);
	}

	void refreshing() {
		setText(refreshingLabel);
		setVisibility(VISIBLE);
	}

	void reset() {
		setVisibility(GONE);
	}

	@Override
	public void setPullLabel(CharSequence label) {
		pullLabel = label;
	}

	@Override
	public void setRefreshingLabel(CharSequence label) {
		refreshingLabel = label;
	}

	@Override
	public void setReleaseLabel(CharSequence label) {
		releaseLabel = label;
	}

	@Override
	public void setLoadingDrawable(Drawable drawable) {
		setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
	}
}
