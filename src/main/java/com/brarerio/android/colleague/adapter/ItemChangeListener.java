/*
 * One-method change callback; the interface gives type and arg no fixed meaning.
 */
package com.brarerio.android.colleague.adapter;

public interface ItemChangeListener {
    public void onItemChanged(int type, Object arg);
}
