/*
 * Dismisses the shared DialogUtil.dialog on click; that field must be non-null.
 */
package com.brarerio.android.colleague.util;

import android.view.View;

class DismissButtonListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        DialogUtil.dialog.dismiss();
    }
}
