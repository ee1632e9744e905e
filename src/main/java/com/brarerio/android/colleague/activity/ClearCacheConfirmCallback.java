/*
 * Runs when clearing is confirmed: it clears the cache through CacheManager with the settings
 * activity reached through the listener, then posts ClearCacheDoneTask after a 1000 ms delay.
 */
package com.brarerio.android.colleague.activity;

import android.os.Handler;

import com.brarerio.android.colleague.count.CacheManager;
import com.brarerio.android.colleague.util.ResultCallback;

class ClearCacheConfirmCallback implements ResultCallback {
    final ClearCacheClickListener activity;


    ClearCacheConfirmCallback(ClearCacheClickListener activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object object) {
        CacheManager.clearCache(this.activity.activity);
        // 一秒后提示清理成功
        Handler handle = new Handler();
        handle.postDelayed(new ClearCacheDoneTask(this), 1000);
    }
}
