/*
 * Click dispatcher for a ShareListAdapter2 row that uses a CommentListHolder. It opens the
 * author's space, forwards comment and comment-page taps to the adapter, and handles likes in the
 * same way as ShareItemClickListener2.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.ActivityColleagueSpace;
import com.brarerio.android.colleague.model.ShareModel;
import com.brarerio.android.colleague.util.DialogUtil;

class ShareItemClickListener22 implements View.OnClickListener {
    final ShareListAdapter2 owner;
    private ShareModel model;
    private CommentListHolder holder;

    public ShareItemClickListener22(ShareListAdapter2 shareListAdapter2, CommentListHolder commentListHolder, ShareModel shareModel) {
        this.owner = shareListAdapter2;
        this.model = shareModel;
        this.holder = commentListHolder;
    }

    @Override
    public void onClick(View v) {
        // Ids not listed fall through to the default and do nothing.
        switch (v.getId()) {
            case R.id.image_share_user_icon /*2131427583*/:
                DialogUtil.beforeStartActivity(this.owner.activity);
                Intent intent = new Intent(this.owner.activity, ActivityColleagueSpace.class);
                intent.putExtra("userid", this.model.getUserid());
                this.owner.activity.startActivity(intent);
                return;
            case R.id.image_comment /*2131429633*/:
                // Here the comment icon calls the adapter's onShareClick with the model; no
                // position is measured.
                this.owner.onShareClick(this.model);
                return;
            case R.id.image_like /*2131429635*/:
                String counttype = this.model.getCounttype();
                // A counttype of "01" means the post is already liked, so the tap goes to cancel
                // confirmation.
                if ("01".equals(counttype)) {
                    this.owner.confirmCancelLike(this.model, this.holder);
                    return;
                }
                // Unlike ShareItemClickListener2, this path changes only the icon and text color.
                // No count is incremented or shown, and no effect is played.
                this.holder.picture3.setImageResource(2130838635);
                this.holder.viewCount.setTextColor(this.owner.activity.getResources().getColor(R.color.list_item_title_txt_color_9));
                this.owner.actionListener.onItemInserted(this.model, 2);
                return;
            case R.id.text_commons /*2131429637*/:
                // The comment text opens the adapter's comment page for this model.
                this.owner.openCommentPage(this.model);
                return;
            default:
                return;
        }
    }
}
