/*
 * Listener told about a changed item through an untyped object and an int.
 */
package com.brarerio.android.colleague.callback;

public interface ItemChangeListener {

    void onItemChanged(Object community, int gravity);
}
