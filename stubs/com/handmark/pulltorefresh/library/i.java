// Stand-in for Android-PullToRefresh's PullToRefreshBase.Mode under its obfuscated name i: the same
// constants, so setMode(i.BOTH) and getMode().equals(i.BOTH) meet the one enum.
package com.handmark.pulltorefresh.library;

public final class i {

	public static final PullToRefreshBase.Mode BOTH = PullToRefreshBase.Mode.BOTH;
	public static final PullToRefreshBase.Mode PULL_FROM_START = PullToRefreshBase.Mode.PULL_FROM_START;
	public static final PullToRefreshBase.Mode PULL_FROM_END = PullToRefreshBase.Mode.PULL_FROM_END;
	public static final PullToRefreshBase.Mode DISABLED = PullToRefreshBase.Mode.DISABLED;
	/** The old alias PULL_DOWN_TO_REFRESH. */
	public static final PullToRefreshBase.Mode f = PullToRefreshBase.Mode.PULL_FROM_START;

	private i() {
	}
}
