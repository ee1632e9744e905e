/*
 * Calls onFirstOptionSelected on the popup's current listener when the first option row is tapped.
 * The popup is not dismissed here.
 */
package com.brarerio.android.colleague.widget;

import android.view.View;

class FirstOptionClickListener implements View.OnClickListener {
    final BottomPopupWindow popup;

    FirstOptionClickListener(BottomPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.listener.onFirstOptionSelected();
    }
}
