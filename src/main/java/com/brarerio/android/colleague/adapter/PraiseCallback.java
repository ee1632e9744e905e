/*
 * Handles the response to a comment praise request. On success it swaps the tapped icon to the
 * praised image, sets the same AppPrefs flag that bindCommentView checks, adds one to the item's
 * praisecnt, and refreshes the list. On failure it only closes the progress dialog and shows a
 * toast, leaving no flag, so the icon stays tappable.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;
import android.widget.ImageView;

import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.model.WebCommentModel;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ToastUtil;

class PraiseCallback implements DataCallback {
    final CommentAdapter adapter;
    private final View v;
    private final int position;

    PraiseCallback(CommentAdapter adapter, View v, int position) {
        this.adapter = adapter;
        this.v = v;
        this.position = position;
    }

    @Override
    public void onSuccess(Object result) {
        DialogUtil.dismissProgress();
        // v is the like icon that PraiseClickListener handed to praiseComment, so the cast holds.
        ImageView imageView = (ImageView) v;
        imageView.setImageResource(R.drawable.post_details_praise_pre);
        AppPrefs.setFlag(adapter.getContext(), "COMMENT_" + CurrentUserHolder.getInstance().getCurrentUser().getUserid() + ((WebCommentModel) adapter.getItem(position)).getLid());
        int praises = ((WebCommentModel) adapter.getItem(position)).getPraisecnt();
        ((WebCommentModel) adapter.getItem(position)).setPraisecnt(++praises);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Object param) {
        DialogUtil.dismissProgress();
        ToastUtil.showToast(adapter.getContext(), "点赞失败");
    }
}
