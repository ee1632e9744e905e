/*
 * Handles taps in the share popup. It builds the title, image and link from the bound post, then
 * either passes them to a share dialog for the chosen platform, copies the link, or opens the
 * re-share screen. After any recognised option it closes the adapter's popup.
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
import com.brarerio.android.colleague.model.ShareModel;

class SharePlatformClickListener implements View.OnClickListener {
    final ShareListAdapter2 owner;
    private final ShareModel model;

    SharePlatformClickListener(ShareListAdapter2 shareListAdapter2, ShareModel shareModel) {
        this.owner = shareListAdapter2;
        this.model = shareModel;
    }

    @Override
    public void onClick(View v) {
        // These four values are computed on every click before the switch, even for copy-link or
        // unknown ids that use few or none of them.
        String title = this.owner.buildShareTitle(this.model);
        String musicUrl = this.owner.prepareShareImage();
        String webUrl = this.model.getContenturl();
        String comment = this.model.getContenttext();
        // The platform branches differ only in the platform NAME constant passed to
        // showShareDialog; title, text, link and image are the same.
        switch (v.getId()) {
            case R.id.text_share_wechat_msg /*2131429488*/:
                this.owner.showShareDialog(WechatMoments.NAME, title, comment, webUrl, musicUrl);
                // The popup is closed after the share dialog is requested, so the dialog call
                // still runs while the popup is visible.
                this.owner.sharePopup.dismiss();
                return;
            case R.id.text_share_wechat /*2131429491*/:
                this.owner.showShareDialog(Wechat.NAME, title, comment, webUrl, musicUrl);
                this.owner.sharePopup.dismiss();
                return;
            case R.id.text_share_wechat_collect /*2131429494*/:
                this.owner.showShareDialog(WechatFavorite.NAME, title, comment, webUrl, musicUrl);
                this.owner.sharePopup.dismiss();
                return;
            case R.id.text_share_qq /*2131429497*/:
                this.owner.showShareDialog(QQ.NAME, title, comment, webUrl, musicUrl);
                this.owner.sharePopup.dismiss();
                return;
            case R.id.text_share_qq_space /*2131429500*/:
                this.owner.showShareDialog(QZone.NAME, title, comment, webUrl, musicUrl);
                this.owner.sharePopup.dismiss();
                return;
            case R.id.text_share_xinlang /*2131429503*/:
                this.owner.showShareDialog(SinaWeibo.NAME, title, comment, webUrl, musicUrl);
                this.owner.sharePopup.dismiss();
                return;
            case R.id.text_share_copy_link /*2131429508*/:
                // Only the post's content URL is copied; title and text are not used.
                this.owner.copyLinkToClipboard(this.owner.activity, webUrl);
                this.owner.sharePopup.dismiss();
                return;
            case R.id.text_share_again /*2131429511*/:
                // Re-sharing passes the raw "!@"-joined picture string rather than a split array,
                // along with the link, author id, department id, name and napicurl.
                ActivityMainInfoDetailAll.openCreateShare(this.owner.activity, this.model.getContentpicurl(), webUrl, this.model.getUserid(), this.model.getDepartmentid(), this.model.getName(), this.model.getNapicurl());
                this.owner.sharePopup.dismiss();
                return;
            default:
                // An unrecognised id leaves the popup open.
                return;
        }
    }
}
