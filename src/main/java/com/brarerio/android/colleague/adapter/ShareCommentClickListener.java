/*
 * Click handler for a share post's comment control; a tap asks ShareListAdapter to open the detail
 * page of the captured post.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.ShareModel;

class ShareCommentClickListener implements View.OnClickListener
{
    private final ShareModel shareModel;
    final ShareListAdapter adapter;
    
    ShareCommentClickListener(ShareListAdapter adapter, ShareModel shareModel)
    {
        this.adapter = adapter;
        this.shareModel = shareModel;
    }

    public void onClick(View view)
    {
         adapter.openShareDetail(this.shareModel);
    }
}
