/*
 * Listener told through an object and an int when an item is inserted or removed.
 */
package com.brarerio.android.colleague.callback;

public interface ItemPositionListener {

    void onItemInserted(Object user, int gravity);

    void onItemRemoved(Object user, int position);
}
