/*
 * Listener with a single delete method that takes the untyped object to remove.
 */
package com.brarerio.android.colleague.callback;

public interface ItemDeleteListener {
    void delete(Object target);
}
