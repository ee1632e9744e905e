/*
 * Opens the picture viewer activity for one grid cell. It reads the adapter's arrays and post data
 * at click time, not at construction, so an updateData call before the tap is reflected.
 */
package com.brarerio.android.colleague.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.activity.ActivityShareFragmentPicInfo2;

class PicClickListener implements View.OnClickListener {
    final PicGridAdapter adapter;
    private final int position;

    PicClickListener(PicGridAdapter picGridAdapter, int position) {
        this.adapter = picGridAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ActivityShareFragmentPicInfo2.class);
        // The viewer gets the whole URL and description arrays plus the tapped index, not just one
        // image.
        intent.putExtra("position", this.position);
        intent.putExtra("urls", adapter.imageUrls);
        intent.putExtra("descriptions", adapter.descriptions);

        intent.putExtra("newsId", adapter.newsId);
        intent.putExtra("commentcnt", adapter.commentCount);
        intent.putExtra("isShowBottom", adapter.showBottom);
        // With no share model, only the base extras above are sent.
        if (adapter.shareModel != null) {
            intent.putExtra("userid", adapter.shareModel.getUserid());
            intent.putExtra("newid", adapter.shareModel.getNewid());
            intent.putExtra("type", "01");
            // Reusing the commentcnt key replaces the value put earlier, so with a model present
            // the model's comment count wins over the adapter's commentCount.
            intent.putExtra("commentcnt", adapter.shareModel.getCommentcnt());
            intent.putExtra("distype", adapter.shareModel.getDistype());
            intent.putExtra("name", "");
            intent.putExtra("news_name", adapter.shareModel.getName());
            intent.putExtra("news_userid", adapter.shareModel.getUserid());
            intent.putExtra("napicurl", adapter.shareModel.getNapicurl());
            intent.putExtra("url", adapter.shareModel.getContenturl());
            intent.putExtra("contenttext", adapter.shareModel.getContenttext());
            intent.putExtra("repostNum", adapter.shareModel.getReportcnt());

            intent.putExtra("counttype", adapter.shareModel.getCounttype());
            intent.putExtra("typeNew", "01");

        }
        ((Activity) adapter.context).startActivityForResult(intent, 100);
    }
}
