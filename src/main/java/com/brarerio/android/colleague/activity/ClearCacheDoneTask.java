/*
 * Delayed task that shows the cache-cleared toast on the settings activity, which it reaches
 * through the confirm callback and then its click listener.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.ToastUtil;

class ClearCacheDoneTask implements Runnable {
    private final ClearCacheConfirmCallback callback;

    ClearCacheDoneTask(ClearCacheConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {

        ToastUtil.show(callback.activity.activity, "清理成功！");
    }
}
