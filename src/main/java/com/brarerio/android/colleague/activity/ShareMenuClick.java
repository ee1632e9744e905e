/*
 * Handles a click on one of the eight items of a detail page's share menu. Each click reads title,
 * image path, link and text from the activity, then hands them to a static helper on
 * ActivityMainInfoDetailAll: shareToPlatform for six ShareSDK platforms, copyLinkToClipboard for
 * the link, and openCreateShare for sharing inside the app with the item's pictures and author. A
 * recognised item then closes sharePopup.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.brarerio.android.colleague.R;

/**
 * Items of the detail's share menu (MoreMenuPopup): moments, friends, favourite, QQ, QZone, Weibo,
 * copy link, share again inside the app. Each one closes the menu.
 */
class ShareMenuClick implements View.OnClickListener {
    final ActivityMainInfoDetailAll activity;

    ShareMenuClick(ActivityMainInfoDetailAll activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Title and image are prepared on every click, even for copy link, which uses only the
        // url.
        String title = activity.buildShareTitle();
        String imagePath = activity.prepareShareImage();
        String url = activity.url;
        // A null textContent becomes "" so no platform receives null text.
        String text = activity.textContent == null ? "" : activity.textContent;
        switch (v.getId()) {
            case R.id.popwindow_menu_item_1:
                ActivityMainInfoDetailAll.shareToPlatform(activity, WechatMoments.NAME, title, text, url, imagePath, text);
                break;
            case R.id.popwindow_menu_item_2:
                ActivityMainInfoDetailAll.shareToPlatform(activity, Wechat.NAME, title, text, url, imagePath, text);
                break;
            case R.id.popwindow_menu_item_3:
                ActivityMainInfoDetailAll.shareToPlatform(activity, WechatFavorite.NAME, title, text, url, imagePath, text);
                break;
            case R.id.popwindow_menu_item_4:
                ActivityMainInfoDetailAll.shareToPlatform(activity, QQ.NAME, title, text, url, imagePath, text);
                break;
            case R.id.popwindow_menu_item_5:
                ActivityMainInfoDetailAll.shareToPlatform(activity, QZone.NAME, title, text, url, imagePath, text);
                break;
            case R.id.popwindow_menu_item_6:
                // Weibo's last argument is text with the url appended and no separator, e.g. text
                // "Job fair" and url "U" give "Job fairU"; the other platforms get the text alone.
                ActivityMainInfoDetailAll.shareToPlatform(activity, SinaWeibo.NAME, title, text, url, imagePath, text + url);
                break;
            case R.id.popwindow_menu_item_7:
                ActivityMainInfoDetailAll.copyLinkToClipboard(activity, url);
                break;
            case R.id.popwindow_menu_item_8:
                ActivityMainInfoDetailAll.openCreateShare(activity, activity.contentPicUrls, url,
                        activity.fromUserId, activity.fromDepartmentId, activity.userName,
                        activity.fromAvatarUrl);
                break;
            default:
                // Returning here skips the dismiss below, so a click on an unknown id leaves the
                // menu open.
                return;
        }
        activity.sharePopup.dismiss();
    }
}
