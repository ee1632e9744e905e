/*
 * Two-option callback with the same method pair as PopupActionListener.
 */
package com.brarerio.android.colleague.widget;

public interface OptionSelectListener {
    void onSecondOptionSelected();

    void onFirstOptionSelected();
}
