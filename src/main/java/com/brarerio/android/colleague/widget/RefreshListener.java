/*
 * Notified by ConfirmDialog2's report callback once a location correction has been submitted
 * successfully.
 */
package com.brarerio.android.colleague.widget;

/**
 * 更新定位接口
 */
public interface RefreshListener {

    public void onReportSuccess();
}
