/*
 * Click handler for a text notice row. It shows the loading dialog, reports the notice id and its
 * read flag to the adapter's read callback, then starts the detail screen for a result, with the
 * notice's fields as extras.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.activity.ActivityMainInfoDetailAll;
import com.brarerio.android.colleague.model.NotifyModel;
import com.brarerio.android.colleague.util.DialogUtil;

class NotifyDetailClickListener implements View.OnClickListener {
    final NotifyAdapter adapter;
    private final NotifyModel notifyModel;


	NotifyDetailClickListener(NotifyAdapter adapter, NotifyModel noticesModel) {
		this.adapter = adapter;
        this.notifyModel = noticesModel;
	}

	@Override
	public void onClick(View paramView) {
		DialogUtil.showLoading((Context) adapter.activity);
		// The read flag sent is the value captured when the row was bound.
		adapter.readCallback.onResult(notifyModel.getNewid(), notifyModel.getReadflg());
		Intent intent = new Intent(adapter.activity, ActivityMainInfoDetailAll.class);
		intent.putExtra("type", "00");
		intent.putExtra("url", notifyModel.getContenturl());
		intent.putExtra("contenttext",notifyModel.getContenttext());
		intent.putExtra("distype", notifyModel.getDistype());
		intent.putExtra("newsid", notifyModel.getNewid());
		intent.putExtra("userid", notifyModel.getUserid());
		intent.putExtra("repostcnt", notifyModel.getRepostcnt());
		intent.putExtra("commentcnt", notifyModel.getCommentcnt());
		intent.putExtra("napicurl", notifyModel.getNapicurl());
		intent.putExtra("name", notifyModel.getName());
		intent.putExtra("counttype",notifyModel.getCounttype());
		intent.putExtra("typeNew", "02");
		
		// Request code 100 is the value this activity's onActivityResult receives when the detail
		// screen returns.
		adapter.activity.startActivityForResult(intent, 100);
	}
}
