/*
 * Calls onSecondOptionSelected on the popup's current listener when the second option row is
 * tapped. The popup stays open.
 */
package com.brarerio.android.colleague.widget;

import android.view.View;

class SecondOptionClickListener implements View.OnClickListener {
    final BottomPopupWindow popup;

    SecondOptionClickListener(BottomPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.listener.onSecondOptionSelected();
    }
}
