// Stand-in for Android-PullToRefresh's PullToRefreshBase under its obfuscated name e: the members
// the app reaches by their short names. PullToRefreshBase implements it, so every pull-to-refresh
// view is also an e.
package com.handmark.pulltorefresh.library;

import android.view.View;

public interface e<T extends View> {

	/** True when the current (or last) refresh came from the start, i.e. a pull down. */
	boolean h();

	/** onRefreshComplete(). */
	void l();

	/** setRefreshing(). */
	void m();

	/** getLoadingLayoutProxy(boolean, boolean). */
	a_2 a(boolean includeStart, boolean includeEnd);
}
