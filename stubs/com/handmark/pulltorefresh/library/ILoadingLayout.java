// Stand-in for Android-PullToRefresh's ILoadingLayout: the labels and icon of the header/footer
// shown while pulling and refreshing.
package com.handmark.pulltorefresh.library;

import android.graphics.drawable.Drawable;

public interface ILoadingLayout {

	void setPullLabel(CharSequence label);

	void setRefreshingLabel(CharSequence label);

	void setReleaseLabel(CharSequence label);

	void setLoadingDrawable(Drawable drawable);
}
