package com.brarerio.android.colleague.widget;

/**
 * PopupCallback for PopupMenuWindow under the names its hosts implement: each host overrides
 * one dismissed-name and at most one veto-name; the rest stay no-ops (dismissed) or true (veto).
 */
public interface DetailActionListener extends PopupCallback {

	/**
	 * Calls every alias, so whichever one a host overrides is run.
	 */
	@Override
	default void onDismissed() {
		onDismiss();
		onPopClosed();
		onPopupDismissed();
		onPopDismiss();
	}

	default void onDismiss() {
	}

	default void onPopClosed() {
	}

	default void onPopupDismissed() {
	}

	default void onPopDismiss() {
	}

	@Override
	default boolean canDismiss() {
		// Either veto blocks the dismissal. Both default to true.
		return canClose() && canSwipeBack();
	}

	default boolean canClose() {
		return true;
	}

	default boolean canSwipeBack() {
		return true;
	}
}
