package com.brarerio.android.colleague.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMConversation.EMConversationType;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.loader.SpaceUserInfoListener;
import com.brarerio.android.colleague.loader.SpaceUserInfoLoader;
import com.brarerio.android.colleague.model.ColleagueSpaceUserInfo;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.util.DialogUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Lists chat and group conversations, one row each, binding click, long-click and avatar handlers
 * per row.
 */
public class ConversationAdapter extends BaseAdapter {

    private List<String> hiddenIds;
    List<EMConversation> conversations;
    Context context;
    private RequestParams params;
    private ColleagueUser currentUser;

    /**
     * The list is kept by reference, not copied, so the caller must call notifyDataSetChanged
     * after changing it.
     */
    public ConversationAdapter(Context context,
                               List<EMConversation> conversations, List<String> hIds) {
        this.context = context;
        this.conversations = conversations;
        this.hiddenIds = hIds;
        currentUser = CurrentUserHolder.getInstance().getCurrentUser();
        initParams();
    }

    /**
     * Needs a last message; a conversation without one would fail here before the row is filled.
     */
    private String formatTime(EMConversation conversation) {
        String time = null;
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        long lastMsgTime = conversation.getLastMessage()
                .getMsgTime();
        String date1 = sdf.format(new Date(lastMsgTime));
        time = DialogUtil.formatChatTime(date1);
        return time;
    }

    /**
     * One shared parameter set is built once; bindChatItem later writes touserid into it for every
     * row.
     */
    private void initParams() {
        params = new RequestParams();
        params.put("authId", currentUser.getAuthId());
        params.put("userid", currentUser.getUserid());
    }

    private void bindLongClick(RelativeLayout item, String id, int pos) {
        item.setOnLongClickListener(new ConversationLongClickListener(this, id, pos));
    }

    /**
     * Each bind starts a user-info load and shows the loading dialog, so scrolling fires one
     * request per shown chat row.
     */
    private void bindChatItem(final ConversationViewHolder viewHolder, String userId,
                              final EMConversation emConversation, int position) {
        DialogUtil.showLoading(context);
        ColleagueSpaceUserInfo userInfo = new ColleagueSpaceUserInfo();
        // Overwrites touserid in the shared params, so the value is always the last row bound, not
        // each row's own.
        params.put("touserid", userId);
        SpaceUserInfoListener spaceUserInfoListener = new UserInfoCallback(this, viewHolder);
        new SpaceUserInfoLoader(params, userInfo, context, spaceUserInfoListener).load();

        // The userInfo object stays empty until the load finishes, so an early click sends empty
        // nick and avatar.
        viewHolder.itemLayout.setOnClickListener(new ConversationOpenClickListener(this, emConversation, userInfo));
    }

    @Override
    public int getCount() {
        return conversations.size();
    }

    @Override
    public Object getItem(int position) {
        return conversations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ConversationViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ConversationViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.list_item_msg, null);
            viewHolder.avatarView = (ImageView) convertView
                    .findViewById(R.id.headImg);
            viewHolder.unreadView = (TextView) convertView
                    .findViewById(R.id.unreadView);
            viewHolder.nickView = (TextView) convertView
                    .findViewById(R.id.nickname);
            viewHolder.lastMsgView = (TextView) convertView.findViewById(R.id.lastMsg);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.chatTime);
            viewHolder.itemLayout = (RelativeLayout) convertView
                    .findViewById(R.id.row);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ConversationViewHolder) convertView.getTag();
        }

        EMConversation conversation = conversations.get(position);
        EMConversationType conversationType = conversation.getType();
        // Sender of the last message; for a group this is later replaced by the group id.
        String userId = conversation.getLastMessage().getUserName();
        String id = conversation.conversationId();
        String time = formatTime(conversation);
        String lastMsgContent = null;
        // Text bodies show their text, while images, voice and other types show fixed placeholder
        // labels.
        if (conversation.getLastMessage().getBody() instanceof EMTextMessageBody) {
            EMTextMessageBody body = (EMTextMessageBody) conversation
                    .getLastMessage().getBody();
            lastMsgContent = body.getMessage();
        } else if (conversation.getLastMessage().getBody() instanceof EMImageMessageBody) {
            lastMsgContent = "[图片]";
        } else if (conversation.getLastMessage().getBody() instanceof EMVoiceMessageBody) {
            lastMsgContent = "[语音]";
        } else {
            lastMsgContent = "[未识别消息类型]";
        }
        if (conversationType.equals(EMConversationType.Chat)) {
            bindChatItem(viewHolder, userId, conversation, position);
        }
        int unreadCount = conversation.getUnreadMsgCount();
        if (unreadCount > 0) {
            // A group's badge is hidden when the group is muted or when the last sender is the
            // group's ignored sender.
            if (conversationType.equals(EMConversationType.GroupChat)) {
                if (AppPrefs.isGroupMuted(context, conversation.getUserName())
                        || userId.equals(AppPrefs.getGroupIgnoredSender(context, conversation.getUserName()))) {
                    viewHolder.unreadView.setVisibility(View.GONE);
                } else {
                    if (unreadCount > 0) {
                        viewHolder.unreadView.setText(unreadCount + "");
                        viewHolder.unreadView.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.unreadView.setVisibility(View.GONE);
                    }
                }
            } else {
                viewHolder.unreadView.setText(unreadCount + "");
                viewHolder.unreadView.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.unreadView.setVisibility(View.GONE);
        }
        if (conversationType.equals(EMConversationType.GroupChat)) {
            try {
                userId = conversation.getUserName();
                EMGroup group = EMClient.getInstance().groupManager()
                        .getGroup(userId);
                int groupNumbers = group.getMembers().size();
                String nick = group.getGroupName();

                // a group name may carry its avatar url after a comma
                if (nick.contains(",")) {
                    // A name ending in a comma keeps its empty trailing part, so split[1] is
                    // always present.
                    String[] split = nick.split(",", -1);
                    String photoUrl = split[1];
                    if (photoUrl != null && !"".equals(photoUrl)) {
                        DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
                                .cacheInMemory(true).cacheOnDisk(true)
                                .showImageOnLoading(R.drawable.defgroup_head)
                                .showImageOnFail(R.drawable.defgroup_head).build();
                        ImageLoader.getInstance().displayImage(photoUrl,
                                viewHolder.avatarView, imageOptions);
                    }
                    String trueNick = split[0] + "(" + groupNumbers + "人)";
                    viewHolder.nickView.setText(trueNick);
                } else {
                    String trueNick = group.getGroupName() + "(" + groupNumbers
                            + "人)";
                    viewHolder.nickView.setText(trueNick
                    );

                    // The group matching the user's company group id gets its own default avatar.
                    if (userId.equals(currentUser.getCompanyqunliaoid())) {
                        viewHolder.avatarView.setImageResource(R.drawable.defgroup_head);
                    } else {
                        viewHolder.avatarView.setImageResource(R.drawable.defgroup_head2);
                    }


                }
                viewHolder.itemLayout.setOnClickListener(new GroupConversationClickListener(this, id, userId, group, groupNumbers, unreadCount));

            } catch (Exception e) {
            }

            // Group rows put the sender nick before the text; a failed attribute read leaves the
            // previous text of a reused row.
            try {
                String nickName = conversation.getLastMessage()
                        .getStringAttribute("fromnick");
                viewHolder.lastMsgView
                        .setText(nickName + ":" + lastMsgContent);
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        } else {
            viewHolder.avatarView.setOnClickListener(new UserSpaceClickListener(this, id));
            viewHolder.lastMsgView.setText(lastMsgContent);
        }

        viewHolder.timeView.setText(time);
        // The listener keeps the position from this bind, so it stays correct only while the list
        // is unchanged between binds.
        bindLongClick(viewHolder.itemLayout, id, position);

        return convertView;
    }
}
