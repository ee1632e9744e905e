/*
 * Result callback for a ShareListAdapter2 row. It ignores the result object, sets the holder's
 * picture3 and viewCount to a different drawable and color than the like path in
 * ShareItemClickListener22, and reports the model to the action listener's onItemRemoved with kind
 * 2.
 */
package com.brarerio.android.colleague.adapter;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.model.ShareModel;
import com.brarerio.android.colleague.util.ResultCallback;

class ShareResultCallback implements ResultCallback {
    final ShareListAdapter2 owner;
    private final CommentListHolder holder;
    private final ShareModel model;

    ShareResultCallback(ShareListAdapter2 shareListAdapter2, CommentListHolder commentListHolder, ShareModel shareModel) {
        this.owner = shareListAdapter2;
        this.holder = commentListHolder;
        this.model = shareModel;
    }

    @Override
    public void onResult(Object result) {
        this.holder.picture3.setImageResource(2130838634);
        this.holder.viewCount.setTextColor(this.owner.activity.getResources().getColor(R.color.list_item_title_txt_color_8));
        // Kind 2 matches the onItemInserted call made when a like is added, so the listener can
        // pair the two.
        this.owner.actionListener.onItemRemoved(this.model, 2);
    }
}
