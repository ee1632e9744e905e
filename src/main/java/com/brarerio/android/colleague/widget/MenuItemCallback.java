/*
 * Single-method callback that ConfirmDialog fires when its submit view is tapped.
 */
package com.brarerio.android.colleague.widget;

/**
 * 确认回调接口
 */
public interface MenuItemCallback {

	public void onConfirm();
}
