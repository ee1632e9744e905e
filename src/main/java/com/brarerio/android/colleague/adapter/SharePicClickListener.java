/*
 * Opens ActivityShareFragmentPicInfo2 for a post's picture and expects a result under request code
 * 100 in the adapter's activity. Only the first picture URL is passed, along with the given
 * descriptions and the bottom bar flag set on. Further extras identify the post, its author, its
 * counts and its content.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.activity.ActivityShareFragmentPicInfo2;
import com.brarerio.android.colleague.model.ShareModel;

class SharePicClickListener implements View.OnClickListener {

	private final ShareModel shareModel;
	private final String[] descriptions;
	final ShareListAdapter adapter;

	SharePicClickListener(ShareListAdapter adapter,
			ShareModel shareModel, String[] descriptions) {
		this.adapter = adapter;
		this.shareModel = shareModel;
		this.descriptions = descriptions;
	}

	public void onClick(View view) {
		Intent intent = new Intent(this.adapter.activity,
				ActivityShareFragmentPicInfo2.class);
		intent.putExtra("position", 0);
		// Picture URLs are stored joined by "!@", and split keeps only the first. So
		// "a.jpg!@b.jpg" yields a one-element array holding "a.jpg", which position 0 points at.
		intent.putExtra("urls",
				new String[] { this.shareModel.getContentpicurl()
						.split("!@")[0] });
		intent.putExtra("descriptions", this.descriptions);
		intent.putExtra("isShowBottom", true);
		if (this.shareModel != null) {
			intent.putExtra("userid", this.shareModel.getUserid());
			intent.putExtra("newid", this.shareModel.getNewid());
			intent.putExtra("type", "01");
			intent.putExtra("commentcnt", this.shareModel.getCommentcnt());
			intent.putExtra("distype", this.shareModel.getDistype());
			// The name extra is always empty; the post author's name goes in news_name instead.
			intent.putExtra("name", "");
			intent.putExtra("news_name", this.shareModel.getName());
			intent.putExtra("news_userid", this.shareModel.getUserid());
			intent.putExtra("napicurl", this.shareModel.getNapicurl());
			intent.putExtra("url", this.shareModel.getContenturl());
			intent.putExtra("contenttext", this.shareModel.getContenttext());
			intent.putExtra("repostNum", this.shareModel.getReportcnt());
			intent.putExtra("counttype", this.shareModel.getCounttype());
			intent.putExtra("typeNew", "01");
			intent.putExtra("fromdepartmentid",
					this.shareModel.getDepartmentid());
		}
		this.adapter.activity.startActivityForResult(intent, 100);
	}

}
