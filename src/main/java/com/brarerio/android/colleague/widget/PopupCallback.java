/*
 * Hooks DropDownPopup uses for content setup, dismissal veto and dismissal notice.
 */
package com.brarerio.android.colleague.widget;

import android.view.View;

public interface PopupCallback {
    void onDismissed();

    void onPop(View view);

    boolean canDismiss();

}
