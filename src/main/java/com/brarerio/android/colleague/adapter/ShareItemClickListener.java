/*
 * Click handler for a whole share item; a tap asks ShareListAdapter to open the comment page of
 * the post captured at bind time.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.ShareModel;

class ShareItemClickListener implements View.OnClickListener
{
    private final ShareModel shareModel;
    final ShareListAdapter adapter;

    ShareItemClickListener(ShareListAdapter adapter, ShareModel shareModel)
    {
        this.adapter = adapter;
        this.shareModel = shareModel;
    }

    public void onClick(View view)
    {
        adapter.openCommentPage(this.shareModel);
    }
}
