/*
 * No-argument callback for a confirm action; DialogDismissListener runs it after cancelling its
 * dialog.
 */
package com.brarerio.android.colleague.util;

/**
 * 
 * 确认回调接口
 *
 */
public interface ConfirmCallback {
    public void onConfirm();
}
