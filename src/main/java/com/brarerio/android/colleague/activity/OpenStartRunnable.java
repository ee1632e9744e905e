/*
 * Runnable that shows the opening screen's cover image when run.
 */
package com.brarerio.android.colleague.activity;

class OpenStartRunnable implements Runnable {
    final ActivityOpen owner;
    OpenStartRunnable(ActivityOpen owner) { this.owner = owner; }

    @Override
    public void run() {
        owner.showCoverImage();
    }
}
