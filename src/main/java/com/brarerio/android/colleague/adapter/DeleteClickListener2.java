/*
 * Delete choice of a row's long-press dialog: asks the work-list adapter to hide the captured
 * entry by its newid, then closes the dialog.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.ColleagueWrokListModel;
import com.brarerio.android.colleague.util.DialogUtil;

class DeleteClickListener2 implements View.OnClickListener{
    /**
     * Row index captured when the long press was handled, not looked up again at tap time.
     */
    private final int position;
    private final ColleagueWrokListModel model;
    final WorkItemLongClickListener parent;

    DeleteClickListener2(WorkItemLongClickListener parent, int position, ColleagueWrokListModel model) {
        this.parent = parent;
        this.position = position;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        parent.adapter.delete(position,model.getNewid());
        DialogUtil.dismissDialog();
    }
}
