/*
 * ResultCallback that ignores the result it receives and saves the URL given at construction as
 * the update URL in AppPrefs, using the host VersionUpdater's context.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.util.ResultCallback;

class LinkOpenCallback implements ResultCallback {

    final VersionUpdater host;

    private final String url;

    LinkOpenCallback(VersionUpdater versionUpdater, String url) {
        host = versionUpdater;
        this.url = url;
    }

    @Override
    public void onResult(Object o) {
        AppPrefs.saveUpdateUrl(host.context,
                url);
    }
}
