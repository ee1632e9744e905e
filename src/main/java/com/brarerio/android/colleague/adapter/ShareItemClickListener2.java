/*
 * Serves several views in one ShareListAdapter row, choosing an action from the clicked view's id.
 * Tapping the avatar or name opens that user's space. The comment icon reports its on-screen
 * position to the adapter's action listener. The like icon either asks to cancel an existing like
 * or updates the row at once and reports a new like.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.ActivityColleagueSpace;
import com.brarerio.android.colleague.model.ShareModel;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.Logger;

import java.util.HashMap;
import java.util.Map;

class ShareItemClickListener2 implements View.OnClickListener {
    final ShareListAdapter owner;
    private ShareModel model;
    private ShareViewHolder holder;

    public ShareItemClickListener2(ShareListAdapter shareListAdapter, ShareViewHolder shareViewHolder, ShareModel shareModel) {
        this.owner = shareListAdapter;
        this.model = shareModel;
        this.holder = shareViewHolder;
    }

    @Override
    public void onClick(View v) {
        // Dispatching on the view id lets one listener instance be shared across the row's views;
        // ids not listed do nothing.
        switch (v.getId()) {
            case R.id.image_share_user_icon /*2131427583*/:
            case R.id.text_article_user_name /*2131429625*/:
            case R.id.item_img_share_user:
            case R.id.item_text_share_name:
                // Called before the user space activity starts, as the other screen launches in
                // this row do.
                DialogUtil.beforeStartActivity(this.owner.activity);
                Intent intent = new Intent(this.owner.activity, ActivityColleagueSpace.class);
                intent.putExtra("userid", this.model.getUserid());
                this.owner.activity.startActivity(intent);
                return;
            case R.id.image_comment /*2131429633*/:
            case R.id.item_img_interact_comment:
                // The comment case sends the distance from the icon's top to the screen bottom.
                // With a 1920 screen height and the icon at y = 1500, viewY is 420.
                int[] ints = new int[2];
                v.getLocationInWindow(ints);
                int st = ints[1];
                Logger.logError("11123", st + "");
                Map<String, Object> objs = new HashMap<>();
                objs.put("viewY", Integer.valueOf(DialogUtil.getScreenHeight(this.owner.activity) - st));
                objs.put("model", this.model);
                // The action listener receives a map carrying viewY and the model, tagged with
                // kind 1 for a comment.
                this.owner.actionListener.onItemInserted(objs, 1);
                return;
            case R.id.text_commons /*2131429637*/:
                this.owner.openCommentPage(this.model);
                return;
            case R.id.image_share /*2131429640*/:
            case R.id.item_img_interact_like:
                String counttype = this.model.getCounttype();
                // likeCount lives on the adapter and is shared by all rows, so it is reset from
                // this row's count before any use.
                this.owner.likeCount = this.model.getCounthit();
                // A counttype of "01" marks an existing like, which goes through the adapter's
                // cancel confirmation instead.
                if ("01".equals(counttype)) {
                    this.owner.confirmCancelLike(this.model, this.holder);
                    return;
                }
                // The row shows the new like before the action listener handles it: with counthit
                // 7 the label becomes 8. The model's own counthit and counttype are not changed
                // here.
                this.holder.likeImage.setImageResource(2130838635);
                this.holder.likeCountText.setTextColor(this.owner.activity.getResources().getColor(R.color.list_item_title_txt_color_9));
                ShareListAdapter shareListAdapter = this.owner;
                shareListAdapter.likeCount = shareListAdapter.likeCount + 1;
                this.holder.likeCountText.setText(String.valueOf(this.owner.likeCount));
                // Kind 2 marks a like; the same kind appears in ShareResultCallback's removal
                // call.
                this.owner.actionListener.onItemInserted(this.model, 2);
                DialogUtil.showLikeEffect(this.owner.activity, this.holder.interactLayout);
                return;
            default:
                return;
        }
    }
}
