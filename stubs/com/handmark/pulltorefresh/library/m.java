// Stand-in for Android-PullToRefresh's OnRefreshListener2 under its obfuscated name m:
// a(view) = onPullDownToRefresh, b(view) = onPullUpToRefresh.
package com.handmark.pulltorefresh.library;

import android.view.View;

public interface m<V extends View> extends PullToRefreshBase.OnRefreshListener2<V> {

	void a(e<V> refreshView);

	void b(e<V> refreshView);

	@Override
	default void onPullDownToRefresh(PullToRefreshBase<V> refreshView) {
		a((e<V>) refreshView);
	}

	@Override
	default void onPullUpToRefresh(PullToRefreshBase<V> refreshView) {
		b((e<V>) refreshView);
	}
}
