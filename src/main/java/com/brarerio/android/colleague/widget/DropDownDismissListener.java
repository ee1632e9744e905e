/*
 * Forwards the PopupWindow's own dismiss event to DropDownPopup.dismissPopup, so both dismiss
 * paths share one cleanup.
 */
package com.brarerio.android.colleague.widget;

import android.widget.PopupWindow;

class DropDownDismissListener implements PopupWindow.OnDismissListener {
    final DropDownPopup owner;

    DropDownDismissListener(DropDownPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        this.owner.dismissPopup();
    }
}
