/*
 * Share choice of the long-press dialog: opens the share popup for the captured entry, anchored
 * through the row's layout, then closes the option dialog.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.brarerio.android.colleague.model.ColleagueWrokListModel;
import com.brarerio.android.colleague.util.DialogUtil;

class ShareClickListener2 implements View.OnClickListener{
    private final ColleagueWrokListModel model;
    private final RelativeLayout layout;
    final WorkItemLongClickListener parent;

    ShareClickListener2(WorkItemLongClickListener parent, ColleagueWrokListModel model, RelativeLayout layout) {
        this.parent = parent;
        this.model = model;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // The popup is shown at the bottom centre of the window that holds layout.
        parent.adapter.showMenu(model, layout);
        DialogUtil.dismissDialog();
    }
}
