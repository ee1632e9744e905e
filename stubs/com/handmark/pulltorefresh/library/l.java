// Stand-in for Android-PullToRefresh's OnRefreshListener under its obfuscated name l: a(view) is
// onRefresh(view).
package com.handmark.pulltorefresh.library;

import android.view.View;

public interface l<V extends View> extends PullToRefreshBase.OnRefreshListener<V> {

	void a(e<V> refreshView);

	@Override
	default void onRefresh(PullToRefreshBase<V> refreshView) {
		a(refreshView);
	}
}
