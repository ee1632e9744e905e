/*
 * Routes taps in the share popup to a share action on the picture detail screen. The title, image
 * path, image URL and text are read from the activity once per tap. The view id picks a ShareSDK
 * platform or a non-platform action, and each handled case dismisses the popup afterwards. Any
 * other id does nothing and leaves the popup open.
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

class ShareChannelClickListener implements View.OnClickListener {
    final ActivityShareFragmentPicInfo2 activity;

    ShareChannelClickListener(ActivityShareFragmentPicInfo2 activity) {
        this.activity = activity;
    }

    // 分享平台点击事件
    @Override
    public void onClick(View v) {
        String shareTitle = this.activity.getShareTitle();
        String weixinImageData = this.activity.getWeixinImagePath();
        String weixinImageUrl = this.activity.imageUrl;
        String shareText = this.activity.contentText;

        // Each platform case passes the same four values to shareToPlatform; only the platform
        // NAME constant differs.
        switch (v.getId()) {
            case R.id.wechat:
                this.activity.shareToPlatform(Wechat.NAME, shareTitle, shareText, weixinImageUrl,
                        weixinImageData);
                this.activity.sharePopup.dismiss();
                break;

            case R.id.wechat_circle:
                this.activity.shareToPlatform(WechatMoments.NAME, shareTitle, shareText, weixinImageUrl,
                        weixinImageData);
                this.activity.sharePopup.dismiss();
                break;
            case R.id.wechat_collect:
                this.activity.shareToPlatform(WechatFavorite.NAME, shareTitle, shareText, weixinImageUrl,
                        weixinImageData);
                this.activity.sharePopup.dismiss();
                break;
            case R.id.qq:
                this.activity.shareToPlatform(QQ.NAME, shareTitle, shareText, weixinImageUrl, weixinImageData);
                this.activity.sharePopup.dismiss();
                break;
            case R.id.qzone:
                this.activity.shareToPlatform(QZone.NAME, shareTitle, shareText, weixinImageUrl, weixinImageData);
                this.activity.sharePopup.dismiss();
                break;
            case R.id.weibo:
                this.activity.shareToPlatform(SinaWeibo.NAME, shareTitle, shareText, weixinImageUrl, weixinImageData);
                this.activity.sharePopup.dismiss();
                break;
            case R.id.text_link:
                // Passes the single image URL to copyShareLink instead of sharing to a platform.
                this.activity.copyShareLink(this.activity, weixinImageUrl);
                this.activity.sharePopup.dismiss();
                break;
            case R.id.collage:

                // Joins all image URLs with commas, e.g. [a, b, c] gives "a,b,c". With no URL
                // array it falls back to the single image URL, and if that is also null, ids stays
                // empty.
                String ids = "";
                if (this.activity.imageUrls != null) {
                    for (String url : this.activity.imageUrls) {
                        if (!"".equals(ids)) {
                            ids = ids + "," + url;
                        } else {
                            ids = url;
                        }
                    }
                } else if (weixinImageUrl != null) {
                    ids = weixinImageUrl;
                }
                // Opens the create-share flow with the joined URLs, the single image URL, and the
                // news owner, department, name and picture fields.
                ActivityMainInfoDetailAll.openCreateShare(this.activity, ids,
                        weixinImageUrl,
                        this.activity.newsUserId,
                        this.activity.fromDepartmentId,
                        this.activity.newsName,
                        this.activity.newsPicUrl);
                this.activity.sharePopup.dismiss();
                break;
        }
    }
}
