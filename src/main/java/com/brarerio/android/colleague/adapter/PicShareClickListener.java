/*
 * Opens the picture viewer for a single shared image, passing the post's remaining picture URLs
 * and its counters and author fields as extras.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.activity.ActivityShareFragmentPicInfo2;
import com.brarerio.android.colleague.model.ShareModel;

class PicShareClickListener implements View.OnClickListener {
    final ShareListAdapter2 owner;
    private final ShareModel model;
    private final String imageUrl;
    private final String[] descriptions;

    PicShareClickListener(ShareListAdapter2 shareListAdapter2, ShareModel shareModel, String str, String[] strArr) {
        this.owner = shareListAdapter2;
        this.model = shareModel;
        this.imageUrl = str;
        this.descriptions = strArr;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.owner.activity, ActivityShareFragmentPicInfo2.class);
        // The viewer opens on the first entry, which is replaced with this listener's image URL
        // just below.
        intent.putExtra("position", 0);
        // Pictures are stored as one string joined by "!@". For example, "a!@b!@c" gives [a, b,
        // c], which becomes [imageUrl, b, c]. A string without the separator gives one entry, so
        // index 0 always exists.
        String[] split = this.model.getContentpicurl().split("!@");
        split[0] = this.imageUrl;
        intent.putExtra("urls", split);
        intent.putExtra("descriptions", this.descriptions);
        intent.putExtra("isShowBottom", true);
        if (this.model != null) {
            intent.putExtra("userid", this.model.getUserid());
            intent.putExtra("newid", this.model.getNewid());
            intent.putExtra("type", "01");
            intent.putExtra("commentcnt", this.model.getCommentcnt());
            intent.putExtra("distype", this.model.getDistype());
            intent.putExtra("name", "");
            intent.putExtra("news_name", this.model.getName());
            intent.putExtra("news_userid", this.model.getUserid());
            intent.putExtra("napicurl", this.model.getNapicurl());
            intent.putExtra("url", this.model.getContenturl());
            intent.putExtra("contenttext", this.model.getContenttext());
            intent.putExtra("repostNum", this.model.getReportcnt());
            intent.putExtra("counttype", this.model.getCounttype());
            intent.putExtra("typeNew", "01");
            // The key says department id but the value is the model's department name.
            intent.putExtra("fromdepartmentid", this.model.getDepartmentname());
        }
        // Uses request code 100, the same code as the other picture viewer launches in this
        // package.
        this.owner.activity.startActivityForResult(intent, 100);
    }
}
