// Part of the Android-PullToRefresh stand-in: applies label and icon settings to the chosen
// header and/or footer layouts.
package com.handmark.pulltorefresh.library;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Lacks the library's setLastUpdatedLabel and setTextTypeface, which this ILoadingLayout does not
 * declare.
 */
class LoadingLayoutProxy implements ILoadingLayout {

	private final List<LoadingLayout> layouts = new ArrayList<LoadingLayout>();

	void add(LoadingLayout layout) {
		layouts.add(layout);
	}

	@Override
	public void setPullLabel(CharSequence label) {
		for (LoadingLayout layout : layouts) {
			layout.setPullLabel(label);
		}
	}

	@Override
	public void setRefreshingLabel(CharSequence label) {
		for (LoadingLayout layout : layouts) {
			layout.setRefreshingLabel(label);
		}
	}

	@Override
	public void setReleaseLabel(CharSequence label) {
		for (LoadingLayout layout : layouts) {
			layout.setReleaseLabel(label);
		}
	}

	@Override
	public void setLoadingDrawable(Drawable drawable) {
		for (LoadingLayout layout : layouts) {
			layout.setLoadingDrawable(drawable);
		}
	}
}
