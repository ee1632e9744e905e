// Stand-in for Android-PullToRefresh's PullToRefreshBase: a vertical LinearLayout holding a
// header line, the refreshable view and a footer line. A drag past the edge of the refreshable
// view (or setRefreshing) starts a refresh and calls the listener; onRefreshComplete ends it.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public enum Mode {
		/**
		 * Lacks the library's MANUAL_REFRESH_ONLY mode.
		 */
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

		boolean fromStart() {
			return this == PULL_FROM_START || this == BOTH;
		}

		boolean fromEnd() {
			return this == PULL_FROM_END || this == BOTH;
		}
	}

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private final T refreshableView;
	private final LoadingLayout header;
	private final LoadingLayout footer;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * A fixed 60 dp of finger travel, whereas the library compares its scroll (the drag divided by
	 * a friction of 2) with the header's height.
	 */
	private final float pullDistance;

	private Mode mode = Mode.PULL_FROM_START;
	private Mode currentMode = Mode.PULL_FROM_START;
	private boolean refreshing;
	private OnRefreshListener<T> listener;
	private OnRefreshListener2<T> listener2;
	private float downY;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		pullDistance = 60 * context.getResources().getDisplayMetrics().density;
		header = new LoadingLayout(context);
		footer = new LoadingLayout(context);
		refreshableView = createRefreshableView(context, attrs);
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	public final T getRefreshableView() {
		return refreshableView;
	}

	public final Mode getMode() {
		return mode;
	}

	/** The edge of the current (or last) refresh. */
	public final Mode getCurrentMode() {
		return currentMode;
	}

	public final void setMode(Mode mode) {
		this.mode = mode;
		if (!refreshing) {
			currentMode = mode == Mode.BOTH ? Mode.PULL_FROM_START : mode;
		}
	}

	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		this.listener = listener;
		this.listener2 = null;
	}

	public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
		this.listener2 = listener;
		this.listener = null;
	}

	public final boolean isRefreshing() {
		return refreshing;
	}

	public final void setRefreshing() {
		setRefreshing(true);
	}

	/** Starts a refresh from the mode's start (or its only) edge; nothing when DISABLED. */
	public final void setRefreshing(boolean doScroll) {
		// doScroll is ignored here, whereas in the library it decides whether the header scrolls
		// into view before the listener is called.
		if (mode.fromStart()) {
			startRefresh(Mode.PULL_FROM_START);
		} else if (mode.fromEnd()) {
			startRefresh(Mode.PULL_FROM_END);
		}
	}

	public final void onRefreshComplete() {
		refreshing = false;
		header.reset();
		footer.reset();
	}

	public final ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
		return loadingLayoutProxy(includeStart, includeEnd);
	}

	private LoadingLayoutProxy loadingLayoutProxy(boolean includeStart, boolean includeEnd) {
		LoadingLayoutProxy proxy = new LoadingLayoutProxy();
		if (includeStart) {
			proxy.add(header);
		}
		if (includeEnd) {
			proxy.add(footer);
		}
		return proxy;
	}

	/** Watches drags without taking them from the refreshable view. */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Unlike the library, which intercepts a pull and moves the content with the header, this
		// passes every drag on to the refreshable view and only toggles the header and footer
		// lines.
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (!refreshing) {
				Mode edge = pulledEdge(ev.getY() - downY);
				if (edge == Mode.PULL_FROM_START) {
					header.pulling(ev.getY() - downY >= pullDistance);
				} else if (edge == Mode.PULL_FROM_END) {
					footer.pulling(downY - ev.getY() >= pullDistance);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			float dy = ev.getY() - downY;
			Mode edge = pulledEdge(dy);
			if (!refreshing) {
				header.reset();
				footer.reset();
			}
			if (ev.getActionMasked() == MotionEvent.ACTION_UP && edge != null
					&& Math.abs(dy) >= pullDistance) {
				startRefresh(edge);
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	/** The edge a drag by dy pulls from, if the mode permits it and the view sits at that edge. */
	private Mode pulledEdge(float dy) {
		if (dy > 0 && mode.fromStart() && !refreshableView.canScrollVertically(-1)) {
			return Mode.PULL_FROM_START;
		}
		if (dy < 0 && mode.fromEnd() && !refreshableView.canScrollVertically(1)) {
			return Mode.PULL_FROM_END;
		}
		return null;
	}

	/** Shows the loading line and, as the library does after its scroll, calls the listener. */
	private void startRefresh(final Mode edge) {
		if (refreshing) {
			return;
		}
		refreshing = true;
		currentMode = edge;
		if (edge == Mode.PULL_FROM_START) {
			header.refreshing();
		} else {
			footer.refreshing();
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (refreshing && currentMode == edge) {
					callRefreshListener();
				}
			}
		});
	}

	private void callRefreshListener() {
		if (listener != null) {
			listener.onRefresh(this);
		} else if (listener2 != null) {
			if (currentMode == Mode.PULL_FROM_START) {
				listener2.onPullDownToRefresh(this);
			} else {
				listener2.onPullUpToRefresh(this);
			}
		}
	}
}
