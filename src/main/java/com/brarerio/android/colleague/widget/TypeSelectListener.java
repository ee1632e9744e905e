/*
 * Two-method callback that LoadingDialog2 uses for its name tap and its cancel tap.
 */
package com.brarerio.android.colleague.widget;

/**
 * 确认与取消回调
 *
 */
public interface TypeSelectListener {
    void onConfirm();

    void onCancel();
}
