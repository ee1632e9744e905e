/*
 * Handles taps in a work item's share dialog: the ID of the tapped view picks a target, and the
 * item's title, text and link, plus a share image prepared by WorkListAdapter, are handed to
 * ActivityMainInfoDetailAll's share helpers. Six IDs share to social platforms by name, one opens
 * the create-share screen for the item and one copies the link, and each of these closes the
 * owner's shareDialog afterwards. An ID not listed does nothing and leaves the dialog open.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.ActivityMainInfoDetailAll;
import com.brarerio.android.colleague.model.ColleagueWrokListModel;

class ShareClickListener implements View.OnClickListener {
    final WorkListAdapter owner;
    private final ColleagueWrokListModel model;

    ShareClickListener(WorkListAdapter workListAdapter, ColleagueWrokListModel items) {
        this.owner = workListAdapter;
        this.model = items;
    }

    @Override
    public void onClick(View view) {
        String title = model.getTitle();
        // Computed on every click, even for the create-share and copy-link targets, which do not
        // use it.
        String iconImgUrl = owner.prepareShareImage();
        String textContent = model.getContenttext();
        String url = model.getContenturl();
        // content starts as the plain text, and only the Sina Weibo branch changes it.
        String content = textContent;
        switch (view.getId()) {
            case R.id.tv_share_wechat_contacts: // 分享到微信好友
                ActivityMainInfoDetailAll.shareToPlatform(owner.activity, Wechat.NAME, title,textContent,url, iconImgUrl, content);
                owner.shareDialog.dismiss();
                break;
            case R.id.tv_share_wechat_moments: // 分享到微信朋友圈
                ActivityMainInfoDetailAll.shareToPlatform(owner.activity, WechatMoments.NAME, title,textContent,url, iconImgUrl, content);
                owner.shareDialog.dismiss();
                break;
            case R.id.tv_share_wechat_favorites: // 收藏到微信
                ActivityMainInfoDetailAll.shareToPlatform(owner.activity, WechatFavorite.NAME, title,textContent,url, iconImgUrl, content);
                owner.shareDialog.dismiss();
                break;
            case R.id.tv_share_qzone: // 分享到QQ空间
                ActivityMainInfoDetailAll.shareToPlatform(owner.activity, QZone.NAME, title,textContent,url, iconImgUrl, content);
                owner.shareDialog.dismiss();
                break;
            case R.id.tv_share_qq: // 分享到QQ
                ActivityMainInfoDetailAll.shareToPlatform(owner.activity, QQ.NAME, title,textContent,url, iconImgUrl, content);
                owner.shareDialog.dismiss();
                break;
            case R.id.tv_share_sina: // 分享到新浪微博
                // Sina Weibo gets the text with the URL appended directly and no separator: text T
                // and URL U give TU.
                content = textContent + model.getContenturl();
                ActivityMainInfoDetailAll.shareToPlatform(owner.activity, SinaWeibo.NAME, title,textContent,url, iconImgUrl, content);
                owner.shareDialog.dismiss();
                break;
            case R.id.tv_share_create_share:
                // Passes an empty first argument, a fixed unknown-department label, and the item's
                // author ID, name and avatar URL.
                ActivityMainInfoDetailAll.openCreateShare(owner.activity, "",  model.getContenturl(), model.getUserid(), "未知部门", model.getName(),model.getNapicurl());
                owner.shareDialog.dismiss();
                break;
            case R.id.tv_share_copylink: // 复制链接
                ActivityMainInfoDetailAll.copyLinkToClipboard(owner.activity, url);
                owner.shareDialog.dismiss();
                break;
        }
    }
}
