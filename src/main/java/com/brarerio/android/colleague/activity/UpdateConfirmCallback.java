/*
 * ResultCallback that starts the host VersionUpdater's download and then stores the URL given at
 * construction as the update URL in AppPrefs. It ignores the result object.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.util.ResultCallback;

class UpdateConfirmCallback implements ResultCallback {

    final VersionUpdater host;

    private final String url;

    UpdateConfirmCallback(VersionUpdater versionUpdater, String url) {
        host = versionUpdater;
        this.url = url;
    }

    @Override
    public void onResult(Object o) {
        host.startDownload();
        AppPrefs.saveUpdateUrl(host.context,
                url);
    }
}
