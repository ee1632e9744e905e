/*
 * Callback carrying one untyped result; CancelClickListener passes null on cancel.
 */
package com.brarerio.android.colleague.util;

/**
 * 
 * 结果回调接口
 * 
 */
public interface ResultCallback {
	public void onResult(Object result);
}
