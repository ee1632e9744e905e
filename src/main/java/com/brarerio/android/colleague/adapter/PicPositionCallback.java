/*
 * Callback that reports a list position when an item is selected or removed.
 */
package com.brarerio.android.colleague.adapter;

public interface PicPositionCallback {
    void onItemSelected(int position);

    void onItemRemoved(int position);
}
