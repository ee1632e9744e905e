/*
 * Dismisses the shared DialogUtil.loadingDialog when run; that field must be non-null.
 */
package com.brarerio.android.colleague.util;

class DismissRunnable implements Runnable {
    @Override
    public void run() {
        DialogUtil.loadingDialog.dismiss();
    }
}
