package com.brarerio.android.colleague.fragment;

/**
 * 加载通告回调
 */
public interface NoticeLoadCallback {
	
	/**
	 * 重置
	 */
	public void onLoadReset();
	
	/**
	 * 结束加载
	 */
	public void onLoadFinished();
	
}
