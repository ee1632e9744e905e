/*
 * Closes the menu and opens the ShareSDK one-key share panel for the viewed user's job space, with
 * title and text built from the user's name.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

/**
 * Share item of the job space's menu for another user: closes the menu and shares the space.
 */
class ShareOptionListener implements View.OnClickListener {
	final ActivityJobSpace activity;

	ShareOptionListener(ActivityJobSpace activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.popupWindow != null) {
			activity.popupWindow.dismiss();
		}
		// mBackName wins when it is non-empty, else nickName; e.g. "" and "abc" give "abc的职业空间".
		String name = activity.mBackName.length() > 0 ? activity.mBackName : activity.nickName;
		activity.shareTitle = name + "的职业空间";
		activity.shareContent = activity.shareTitle;
		// initSDK runs before OnekeyShare is built; the url is added only when shareUrl is not
		// null.
		ShareSDK.initSDK(activity);
		OnekeyShare share = new OnekeyShare();
		share.setTitle(activity.shareTitle);
		share.setText(activity.shareContent);
		if (activity.shareUrl != null) {
			share.setUrl(activity.shareUrl);
		}
		share.show(activity);
	}
}
