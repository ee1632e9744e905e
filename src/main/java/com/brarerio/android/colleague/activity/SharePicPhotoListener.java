/*
 * Implements the photoview interface l for the share-pic activity; its override a takes an id and
 * does nothing.
 */
package com.brarerio.android.colleague.activity;

class SharePicPhotoListener implements uk.co.senab.photoview.l {
    final ActivityShareFragmentPicInfo2 activity;

    SharePicPhotoListener(ActivityShareFragmentPicInfo2 activity) {
        this.activity = activity;
    }

    @Override
    public void a(int id) {
    }
}
