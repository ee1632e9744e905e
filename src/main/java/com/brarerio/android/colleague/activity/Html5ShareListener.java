/*
 * Handles clicks in the HTML5 screen's share dialog, mapping each button id to one action: sharing
 * through a platform, opening the create-share screen, or copying the link. Every handled id
 * dismisses the dialog afterwards; any other id does nothing and leaves it open.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.R;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

class Html5ShareListener implements View.OnClickListener {
	final ActivityColleagueHtml5 html;

	Html5ShareListener(ActivityColleagueHtml5 activityColleagueHtml5) {
		this.html = activityColleagueHtml5;
	}

	public void onClick(View view) {
		// The title is the user's company nick followed by the page's share title. It and the
		// image URL are computed before the switch, even for the spread and copylink cases that do
		// not use them.
		String title = this.html.userInfo.getCompanynick()
				+ this.html.shareTitle;
		String imageUrl = this.html.getImageUrl();
		switch (view.getId()) {
		case R.id.wechat:
			// Platform shares pass the same fixed description as both text arguments, together
			// with the share URL and image URL.
			ActivityMainInfoDetailAll.shareToPlatform(this.html,
					Wechat.NAME, title, "示例软件是国内最优秀的移动终端测试服务商，以软件技术服务外包为主要业务形态。",
					this.html.shareUrl, imageUrl,
					"示例软件是国内最优秀的移动终端测试服务商，以软件技术服务外包为主要业务形态。");
			this.html.shareDialog.dismiss();
			break;
		case R.id.qq:
			ActivityMainInfoDetailAll.shareToPlatform(this.html, QQ.NAME,
					title, "示例软件是国内最优秀的移动终端测试服务商，以软件技术服务外包为主要业务形态。",
					this.html.shareUrl, imageUrl,
					"示例软件是国内最优秀的移动终端测试服务商，以软件技术服务外包为主要业务形态。");
			this.html.shareDialog.dismiss();
			break;
		case R.id.qzone:
			ActivityMainInfoDetailAll.shareToPlatform(this.html, QZone.NAME,
					title, "示例软件是国内最优秀的移动终端测试服务商，以软件技术服务外包为主要业务形态。",
					this.html.shareUrl, imageUrl,
					"示例软件是国内最优秀的移动终端测试服务商，以软件技术服务外包为主要业务形态。");
			this.html.shareDialog.dismiss();
			break;
		case R.id.favorite:
			ActivityMainInfoDetailAll.shareToPlatform(this.html,
					WechatFavorite.NAME, title,
					"示例软件是国内最优秀的移动终端测试服务商，以软件技术服务外包为主要业务形态。",
							this.html.shareUrl, imageUrl,
							"示例软件是国内最优秀的移动终端测试服务商，以软件技术服务外包为主要业务形态。");
			this.html.shareDialog.dismiss();
			break;
		case R.id.microblog:
			// The microblog share differs: its last text argument has the share URL appended.
			ActivityMainInfoDetailAll.shareToPlatform(this.html,
					SinaWeibo.NAME, title, "示例软件是国内最优秀的移动终端测试服务商，以软件技术服务外包为主要业务形态。",
							this.html.shareUrl, imageUrl,
							"示例软件是国内最优秀的移动终端测试服务商，以软件技术服务外包为主要业务形态。"
									+ this.html.shareUrl);
			this.html.shareDialog.dismiss();
			break;
		case R.id.moment:
			ActivityMainInfoDetailAll.shareToPlatform(this.html,
					WechatMoments.NAME, title,
					"示例软件是国内最优秀的移动终端测试服务商，以软件技术服务外包为主要业务形态。", this.html.shareUrl,
					imageUrl, "示例软件是国内最优秀的移动终端测试服务商，以软件技术服务外包为主要业务形态。"
					);
					this.html.shareDialog.dismiss();
					break;
		case R.id.spread:
			// Spread opens the create-share screen with an empty first text and only the share URL
			// set.
			ActivityMainInfoDetailAll.openCreateShare(this.html, "",
					this.html.shareUrl, null, null, null, null);
			this.html.shareDialog.dismiss();
			break;
		case R.id.copylink:
			ActivityMainInfoDetailAll.copyLinkToClipboard(this.html,
					this.html.shareUrl);
			this.html.shareDialog.dismiss();
			break;
		}
	}
}
