/*
 * Starts the picture viewer for a post with the same extras and request code 100 as
 * SharePicClickListener. It sends one picture URL, the supplied descriptions, the bottom bar
 * turned on, and the post's ids, author, counts and content. The adapter's activity receives the
 * viewer's result in its onActivityResult.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.activity.ActivityShareFragmentPicInfo2;
import com.brarerio.android.colleague.model.ShareModel;

class SharePicDetailClickListener implements View.OnClickListener
{
    private final String[] descriptions;
    private final ShareModel shareModel;
    final ShareListAdapter adapter;
    
    SharePicDetailClickListener(ShareListAdapter adapter, ShareModel shareModel, String[] descriptions)
    {
    	this.adapter = adapter;
        this.shareModel = shareModel;
        this.descriptions = descriptions;
    }

    public void onClick(View view)
    {
        Intent intent = new Intent(adapter.activity, ActivityShareFragmentPicInfo2.class);
        intent.putExtra("position", 0);
        // Only the segment before the first "!@" is sent, so a post with three joined URLs still
        // opens a single picture.
        intent.putExtra("urls", new String[] { this.shareModel.getContentpicurl().split("!@")[0] });
        intent.putExtra("descriptions", this.descriptions);
        intent.putExtra("isShowBottom", true);
        if (this.shareModel != null)
        {
            // Both userid and news_userid carry the post author's id, and getReportcnt is sent
            // under the key repostNum.
            intent.putExtra("userid", this.shareModel.getUserid());
            intent.putExtra("newid", this.shareModel.getNewid());
            intent.putExtra("type", "01");
            intent.putExtra("commentcnt", this.shareModel.getCommentcnt());
            intent.putExtra("distype", this.shareModel.getDistype());
            intent.putExtra("name", "");
            intent.putExtra("news_name", this.shareModel.getName());
            intent.putExtra("news_userid", this.shareModel.getUserid());
            intent.putExtra("napicurl", this.shareModel.getNapicurl());
            intent.putExtra("url", this.shareModel.getContenturl());
            intent.putExtra("contenttext", this.shareModel.getContenttext());
            intent.putExtra("repostNum", this.shareModel.getReportcnt());
            intent.putExtra("counttype", this.shareModel.getCounttype());
            intent.putExtra("typeNew", "01");
            intent.putExtra("fromdepartmentid", this.shareModel.getDepartmentid());
        }
        // Request code 100 lets the activity tell this viewer's result apart from others it
        // starts.
        adapter.activity.startActivityForResult(intent, 100);
    }
}
