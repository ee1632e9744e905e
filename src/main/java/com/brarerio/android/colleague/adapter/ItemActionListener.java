package com.brarerio.android.colleague.adapter;

/**
 * Reports taps and long presses on rows by their list position.
 */
public interface ItemActionListener {
    /**
     * 点击条目时调用
     * @param position
     */
    public void onClicked(int position);
    /**
     * 长按条目时调用
     * @param position
     */
    public void onLongPressed(int position);
}
