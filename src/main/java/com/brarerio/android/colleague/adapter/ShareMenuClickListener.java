/*
 * Handles the buttons of the adapter's share popup for one collection item. Each click reads the
 * item's title, text and content URL plus the adapter's share picture path. By the clicked view's
 * id, it then shares to a social platform, copies the link, or opens the create-share screen, and
 * every handled button dismisses the popup. An id not listed does nothing and leaves the popup
 * open.
 */
package com.brarerio.android.colleague.adapter;

import android.app.Activity;
import android.view.View;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.ActivityMainInfoDetailAll;
import com.brarerio.android.colleague.model.CollectionModel;

class ShareMenuClickListener implements View.OnClickListener {
    final CollectionListAdapter owner;
    private final CollectionModel model;

    ShareMenuClickListener(CollectionListAdapter owner, CollectionModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onClick(View v) {

        // These values are read on each click, so changes to the model or the share picture path
        // made after the listener was built are picked up.
        String bTitle = model.n_title;
        String bImgURL = owner.getSharePicturePath();
        String bContent = model.n_contenttext;
        String bUrl = model.n_contenturl;
        // Every branch except share_link casts owner.context to Activity; if it is not one, the
        // cast throws ClassCastException before anything is shared.
        switch (v.getId()) {
            // share_wxfriend shares to WechatMoments, while the Wechat friends target is
            // wetfriend_layout below. Each platform share passes the content text both as text and
            // as the last argument.
            case R.id.share_wxfriend:
                ActivityMainInfoDetailAll
                        .shareToPlatform((Activity) owner.context,
                                WechatMoments.NAME, bTitle,
                                bContent, bUrl, bImgURL, bContent);
                owner.sharePopup.dismiss();
                break;
            case R.id.wetfriend_layout:
                ActivityMainInfoDetailAll.shareToPlatform(
                        (Activity) owner.context, Wechat.NAME, bTitle, bContent,
                        bUrl, bImgURL, bContent);
                owner.sharePopup.dismiss();
                break;
            case R.id.share_wxfav:
                ActivityMainInfoDetailAll.shareToPlatform(
                        (Activity) owner.context, WechatFavorite.NAME, bTitle, bContent,
                        bUrl, bImgURL, bContent);
                owner.sharePopup.dismiss();
                break;
            case R.id.share_qqfriend:
                ActivityMainInfoDetailAll.shareToPlatform(
                        (Activity) owner.context, QQ.NAME, bTitle, bContent,
                        bUrl, bImgURL, bContent);
                owner.sharePopup.dismiss();
                break;
            case R.id.share_qqzone:
                ActivityMainInfoDetailAll.shareToPlatform(
                        (Activity) owner.context, QZone.NAME, bTitle, bContent,
                        bUrl, bImgURL, bContent);
                owner.sharePopup.dismiss();
                break;
            // Weibo differs from the other platforms only in its last argument, which appends the
            // URL to the text: text "Hi" and URL "u" give "Hiu".
            case R.id.share_weibo:
                ActivityMainInfoDetailAll
                        .shareToPlatform((Activity) owner.context,
                                SinaWeibo.NAME, bTitle, bContent,
                                bUrl, bImgURL, bContent + bUrl);
                owner.sharePopup.dismiss();
                break;
            case R.id.share_link:
                // Copying the link needs only a Context, so no Activity cast is done in this
                // branch.
                ActivityMainInfoDetailAll.copyLinkToClipboard(owner.context, bUrl);
                owner.sharePopup.dismiss();
                break;
            case R.id.share_self:
                // Creating a share uses the item's own content picture URL and poster fields
                // rather than the adapter's share picture path.
                ActivityMainInfoDetailAll
                        .openCreateShare(
                                (Activity) owner.context,
                                model.n_contentpicurl,
                                bUrl,
                                model.n_userid,
                                model.departmentname,
                                model.name,
                                model.napicurl);
                owner.sharePopup.dismiss();
                break;
        }

    }
}
