/*
 * Runnable that closes the host's download progress dialog and then asks the host to install the
 * downloaded APK.
 */
package com.brarerio.android.colleague.activity;

class DownloadCancelTask implements Runnable {

    final VersionUpdater host;

    DownloadCancelTask(VersionUpdater versionUpdater) {
        host = versionUpdater;
    }

    @Override
    public void run() {
        host.progressDialog.cancel();
        host.installApk();
    }
}
