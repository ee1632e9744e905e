/*
 * Receives a conversation peer's user info and fills the row holder it was built with. It sets the
 * name and loads the avatar with Universal Image Loader using the application's
 * cornerImageOptions.
 */
package com.brarerio.android.colleague.adapter;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.loader.SpaceUserInfoListener;
import com.brarerio.android.colleague.model.ColleagueSpaceUserInfo;
import com.brarerio.android.colleague.util.DialogUtil;

class UserInfoCallback implements SpaceUserInfoListener {
    final ConversationAdapter owner;
    private final ConversationViewHolder holder;

    UserInfoCallback(ConversationAdapter owner, ConversationViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onUserInfo(ColleagueSpaceUserInfo userInfo) {
        holder.nickView.setText(userInfo.getName());
        ImageLoader.getInstance().displayImage(userInfo.getNapicurl(),
                holder.avatarView, MyApplication
                        .getInstance().cornerImageOptions);
        // The loading indicator is dismissed on success and on error alike, so a failed lookup
        // does not leave it showing.
        DialogUtil.dismissLoading();
    }

    @Override
    public void onError(Object err) {
        // On error the holder is left untouched, so the row keeps whatever nick and avatar it
        // already showed.
        DialogUtil.dismissLoading();
    }
}
