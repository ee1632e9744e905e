/*
 * Renders a mixed list in which String entries are section headers and WebCommentModel entries are
 * comments or replies, picking the layout from the entry's class and comment type. Comment and
 * reply rows share one holder type and one bind method, which recreates every click and long-click
 * listener per bind with the row's position or comment. Those listeners call back into
 * confirmDelete, praiseComment, delete and dispatchReply. Praise state lives in AppPrefs flags
 * keyed by user and comment id, written by PraiseCallback and read on each bind. The caller owns
 * the list, which is read directly by size and index.
 */
package com.brarerio.android.colleague.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.callback.ItemChangeListener;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.model.WebCommentModel;
import com.brarerio.android.colleague.network.RequestHelper;
import com.brarerio.android.colleague.util.ColorSpanUtil;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.Logger;
import com.brarerio.android.colleague.widget.ConfirmDialog;
import com.brarerio.android.colleague.widget.MenuItemCallback;

import java.util.HashMap;
import java.util.Vector;

/**
 * 评论列表适配器：分组标题、评论、回复三种条目
 */
public class CommentAdapter extends JsonModelAdapter {

    /**
     * Mixes String headers and WebCommentModel items; getCount and getItem read it directly, so
     * the caller's changes appear after notifyDataSetChanged.
     */
    private Vector<Object> comments;

    Context context;
    /**
     * clipboardManager and clipData are package-visible so CopyMenuCallback can write the clip
     * through them.
     */
    ClipboardManager clipboardManager;
    ClipData clipData;

    /**
     * Type ids 0 to 2 line up with the count of 3 returned by countViewTypes.
     */
    private final int TYPE_HEADER = 0;
    private final int TYPE_COMMENT = 1;
    private final int TYPE_REPLY = 2;

    /**
     * Receives confirmed deletes from DeleteConfirmListener as a comment and its position.
     */
    ItemChangeListener itemChangeListener;


    public CommentAdapter(Context context, Vector<JSONModel> objects, Vector<Object> comments, ItemChangeListener listener) {
        // The objects vector is not passed on; rows come only from comments.
        super(context, null);
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        this.comments = comments;
        this.context = context;
        itemChangeListener = listener;
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }


    /**
     * Any commenttype other than "00", such as "02" or "04", counts as a reply. The position must
     * not hold a header, since the cast would fail.
     */
    private boolean isReplyComment(int i) {
        WebCommentModel webCommentModel = (WebCommentModel) getItem(i);
        return !webCommentModel.getCommenttype().equals("00");
    }

    @Override
    int getItemType(int position) {
        // The header check comes first, so the WebCommentModel cast in isReplyComment never sees a
        // String.
        if (getItem(position) instanceof String) {
            return TYPE_HEADER;
        } else if (isReplyComment(position)) {
            return TYPE_REPLY;
        }
        return TYPE_COMMENT;
    }

    @Override
    View getItemView(int position, View convertView, ViewGroup parent, int type) {
        Logger.logError("TAG", "type" + type);
        if (type == TYPE_HEADER) {
            return buildHeaderView(position, convertView);
        } else if (type == TYPE_REPLY) {
            return buildReplyView(position, convertView);
        }
        return buildCommentView(position, convertView);
    }

    @Override
    int countViewTypes() {
        return 3;
    }


    private View buildHeaderView(int position, View view) {
        HeaderHolder holder;
        if (view == null) {
            holder = new HeaderHolder(this);
            view = LayoutInflater.from(getContext()).inflate(R.layout.cell_colleague_header, null);
            holder.text = (TextView) view.findViewById(R.id.text);
            view.setTag(holder);
        } else {
            holder = (HeaderHolder) view.getTag();
        }
        // Visibility is reset each bind. "热门评论" then hides the header, and both known titles get
        // the theme color, while any other title keeps whatever color the recycled view had.
        holder.text.setText(getItem(position).toString());
        holder.text.setVisibility(View.VISIBLE);
        if (getItem(position).toString().equals("热门评论")) {
            holder.text.setVisibility(View.GONE);
            holder.text.setTextColor(getContext().getResources().getColor(R.color.colleague_theme));
        }
        if (getItem(position).toString().equals("全部评论")) {
            holder.text.setTextColor(getContext().getResources().getColor(R.color.colleague_theme));

        }

        return view;
    }


    private View buildReplyView(final int position, View view) {
        CommentHolder holder;
        if (view == null) {
            // Only the reply layout fills replyTo; the comment layout leaves it null.
            view = LayoutInflater.from(getContext()).inflate(R.layout.cell_comment_list_3_reply, null);
            holder = new CommentHolder(this);
            holder.avatar = (ImageView) view.findViewById(R.id.avatar);
            holder.content = (TextView) view.findViewById(R.id.comment);
            holder.createTime = (TextView) view.findViewById(R.id.time);
            holder.likeCount = (TextView) view.findViewById(R.id.like_count);
            holder.nickname = (TextView) view.findViewById(R.id.nickname);
            holder.likeIcon = (ImageView) view.findViewById(R.id.like_icon);
            holder.replyTo = (TextView) view.findViewById(R.id.reply_to);
            holder.itemView = view.findViewById(R.id.container);
            holder.deleteButton=(TextView)view.findViewById(R.id.delete_button);
            view.setTag(holder);
        } else {
            holder = (CommentHolder) view.getTag();
        }
        bindCommentView(TYPE_REPLY, holder, position);
        return view;
    }

    /**
     * Fills a comment or reply row. viewType decides whether replyTo is set up, so pass TYPE_REPLY
     * only with holders from the reply layout.
     */
    private void bindCommentView(int viewType, final CommentHolder holder, final int position) {
        final WebCommentModel comment = (WebCommentModel) getItem(position);
        holder.content.setText(comment.getComment());
        holder.createTime.setText(DialogUtil.formatTime(comment.getCreatedate()));
        holder.likeCount.setText(comment.getPraisecnt() + "");
        holder.nickname.setText(comment.getName());
        holder.nickname.setOnClickListener(new ReplyUserClickListener(this, comment));
        holder.avatar.setOnClickListener(new CommentUserClickListener(this, comment));
        if (viewType == TYPE_REPLY) {
            // 02：点赞；04：转发；其余显示被回复的评论内容
            String[] text;
            // For commenttype "02" and toname "A" the pieces are "@A" and "：赞"; for a plain reply
            // they are "@A" and "：" followed by the quoted comment.
            if(comment.getCommenttype().equals("02")){
                 text = new String[]{"@" + comment.getToname(), "：赞"};
            }else if(comment.getCommenttype().equals("04")){
                 text = new String[]{"@" + comment.getToname(), "：转发"};
            }else{
                 text = new String[]{"@" + comment.getToname(), "：" + comment.getTocomment()};
            }

            // One color per text piece, passed with the pieces to ColorSpanUtil.
            int[] colors = new int[]{0xFF576B95, 0xFF888888};
            ColorSpanUtil.setColoredText(text, colors, holder.replyTo);
            holder.replyTo.setOnClickListener(new ReplyToClickListener(this, position));

            // This itemView long-click listener is replaced further down by BodyLongClickListener;
            // both lead to delete.
            holder.itemView.setOnLongClickListener(new ContentLongClickListener(this, holder, comment, position));
            holder.replyTo.setOnLongClickListener(new ReplyLongClickListener(this, holder, comment, position));
        }
        holder.content.setOnClickListener(new ReplyClickListener(this, position));
        holder.itemView.setOnClickListener(new ReplyClickListener(this, position));
        holder.itemView.setOnLongClickListener(new BodyLongClickListener(this, holder, comment, position));
        holder.content.setOnLongClickListener(new TextLongClickListener(this, holder, comment, position));
        // Set on every bind, so a recycled icon that was disabled below gets its listener back
        // before the flag check.
        holder.likeIcon.setOnClickListener(new PraiseClickListener(this, position));
        // The flag key is "COMMENT_" + user id + comment lid with no separator, e.g. user "u1" and
        // lid 42 give "COMMENT_u142". A set flag means already praised: the icon shows the praised
        // image and stops taking clicks. This lookup and the ones below require a current user.
        if (AppPrefs.isFlagSet(getContext(), "COMMENT_" +
                CurrentUserHolder.getInstance().getCurrentUser().getUserid()
                + ((WebCommentModel) getItem(position)).getLid())) {
            holder.likeIcon.setImageResource(R.drawable.post_details_praise_pre);
            holder.likeIcon.setOnClickListener(null);
            holder.likeIcon.setClickable(false);
            holder.likeIcon.setEnabled(false);
            holder.likeCount.setTextColor(getContext().getResources().getColor(R.color.colleague_not_like));
        } else {
            holder.likeIcon.setImageResource(R.drawable.post_details_praise_n);
            holder.likeIcon.setClickable(true);
            holder.likeIcon.setEnabled(true);
            holder.likeCount.setTextColor(getContext().getResources().getColor(R.color.colleague_not_like));
        }


        ImageLoader.getInstance().displayImage(comment.getNapicurl(), holder.avatar, MyApplication.getInstance().placeholderImageOptions);
        String currentUserId = CurrentUserHolder.getInstance().getCurrentUser().getUserid();
        String aboutUserId = comment.getUserid();
        String roleid = CurrentUserHolder.getInstance().getCurrentUser().getRoleid();
        // 删除按钮：指定账号、角色非 99、评论者本人或 hostid 对应的用户可见
        boolean isAbout = "be52d66ed4fe446982146018601fd27e".equals(currentUserId)
                || !roleid.equals("99")
                || currentUserId.equals(aboutUserId)
                || (comment.getHostid() != null && comment.getHostid().equals(currentUserId));
        // Any role other than "99" sees the button, so the author and hostid checks only matter
        // for role "99"; a null roleid throws in the check above.
        if (isAbout) {
            holder.deleteButton.setVisibility(View.VISIBLE);
        } else {
            holder.deleteButton.setVisibility(View.GONE);
        }
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));
    }

    /**
     * Forwards the reply target map, holding flid, touserid and name, with code 2 to the listener
     * field it reads; nothing happens if that listener is null.
     */
    void dispatchReply(HashMap<String, String> replyInfo) {
        if (listener != null) {
            listener.onItemChanged(2, replyInfo);
        }
    }

    private View buildCommentView(final int position, View view) {
        CommentHolder holder;
        if (view == null) {
            holder = new CommentHolder(this);
            view = LayoutInflater.from(getContext()).inflate(R.layout.cell_comment_list_3_comment, null);
            holder.avatar = (ImageView) view.findViewById(R.id.avatar);
            holder.content = (TextView) view.findViewById(R.id.comment);
            holder.createTime = (TextView) view.findViewById(R.id.time);
            holder.likeCount = (TextView) view.findViewById(R.id.like_count);
            holder.nickname = (TextView) view.findViewById(R.id.nickname);
            holder.likeIcon = (ImageView) view.findViewById(R.id.like_icon);
            holder.itemView = view.findViewById(R.id.container);
            holder.deleteButton=(TextView)view.findViewById(R.id.delete_button);
            view.setTag(holder);
        } else {
            holder = (CommentHolder) view.getTag();
        }
        // replyTo stays null for this layout, which is why bindCommentView touches it only for
        // TYPE_REPLY.
        bindCommentView(TYPE_COMMENT, holder, position);
        return view;
    }

    /**
     * 此处是对删除的确认弹框
     *
     * @param position
     */
    final void confirmDelete(int position) {
        // Casts context to Activity, so the adapter must be built with an Activity. Confirming
        // runs DeleteConfirmListener for this position; cancel has no handler.
        DialogUtil.showConfirmDialog((Activity) context, null, "确认删除？", true,
                true, "确定", "取消", new DeleteConfirmListener(this, position), null);
    }

    /**
     * Shows a progress dialog before sending. PraiseCallback dismisses it on both success and
     * failure, and it receives the tapped view so it can update that image. The lid comes from
     * whatever item is at position when the icon is tapped.
     */
    final void praiseComment(int position, View v) {
        RequestParams params = new RequestParams();
        params.put("lid", ((WebCommentModel) getItem(position)).getLid());
        params.put("authId", CurrentUserHolder.getInstance().getCurrentUser().getAuthId());
        DialogUtil.showProgressWithMessage(getContext(), "请稍等");
        RequestHelper.send("https://api.service.example/upCmtPraisecnt", params, new PraiseCallback(this, v, position));
    }

    /**
     * Only the comment is used: the dialog's confirm action is CopyMenuCallback, which copies the
     * comment text to the clipboard.
     */
    final void delete(View view, WebCommentModel comment, int position) {
        MenuItemCallback callback = new CopyMenuCallback(this, comment);
        ConfirmDialog dialog = new ConfirmDialog(context, callback, false);
        dialog.show();
    }

}
