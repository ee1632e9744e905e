/*
 * Receives the option taps forwarded by BottomPopupWindow's two click listeners.
 */
package com.brarerio.android.colleague.widget;

public interface PopupActionListener {
    void onSecondOptionSelected();
    void onFirstOptionSelected();
}
