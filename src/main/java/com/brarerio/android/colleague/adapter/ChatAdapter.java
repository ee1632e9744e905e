/*
 * Binds a list of Hyphenate chat messages to list rows in three layouts: the user's own messages,
 * the single-chat peer's messages, and other members' messages in group chats. getItemType picks
 * the layout, getItemView sends the row to one of three builders, and each builder reuses a cached
 * ListViewHolder and shows only the text, image or voice part that matches the message body. Click
 * listeners created here call back into openImage and playVoice. playVoice and stopVoice share one
 * MediaPlayer, the current animation and iconResByPosition, so only one voice clip animates at a
 * time.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.ActivityShareFragmentPicInfo2;
import com.brarerio.android.colleague.activity.RedPointManager;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.util.DialogUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatAdapter extends JsonModelAdapter {



    /**
     * Context used to inflate layouts, and used by the click listeners in this package to start
     * activities.
     */
    Context context2;
    /**
     * Messages in display order; row positions index directly into this list.
     */
    private List<EMMessage> messages;
    /**
     * Still icon for each row position, which stopVoice restores when a voice animation ends; it
     * is filled while voice rows are bound.
     */
    private Map<Integer, Integer> iconResByPosition;
    /**
     * Logged-in user, fetched once at construction and used for the name and avatar on the user's
     * own messages.
     */
    ColleagueUser currentUser;
    /**
     * In single chats, a sender equal to this ID gets the peer layout; it also supplies the peer
     * avatar URL and the target of PeerAvatarClickListener.
     */
    String peerUserId;
    /**
     * Compared with the sender only in group chats.
     */
    private String myUserId;

    public ChatAdapter(List<EMMessage> messages, String peerUserId, String myUserId,
                       Context context) {
        this.context2 = context;
        this.messages = messages;
        this.peerUserId = peerUserId;
        this.myUserId = myUserId;

        this.currentUser = CurrentUserHolder.getInstance().getCurrentUser();
        this.iconResByPosition = new HashMap<Integer,Integer>();
    }

    /**
     * Maps a message to a layout type: 0 for own, 1 for peer, 2 for another group member. Group
     * chats compare the sender with myUserId, so a message from user B seen by user A is 2. Single
     * chats compare the sender with peerUserId, so anything not from the peer, including the
     * user's own messages, is 0.
     */
    @Override
    int getItemType(int position) {
        EMMessage emMsg = messages.get(position);
        // The chat type is matched by the name of its enum constant.
        if (emMsg.getChatType().name().equals("GroupChat")) {
            if (emMsg.getFrom().equals(this.myUserId)) {
                return 0;
            }
            return 2;
        }
        String from = emMsg.getFrom();
        if (from.equals(this.peerUserId)) {
            return 1;
        }
        return 0;
    }

    /**
     * Three types, matching the values 0 to 2 that getItemType returns.
     */
    @Override
    int countViewTypes() {
        return 3;
    }

    @Override
    public int getCount() {
        return this.messages.size();
    }

    @Override
    public Object getItem(int position) {
        return this.messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Any type other than 0 or 1 falls through to the default layout, which group messages from
     * other members use.
     */
    @Override
    View getItemView(int position, View view, ViewGroup parent, int type) {
        if (type == 0) {
            return createSelfView(position, view, parent);
        } else if (type == 1) {
            return createPeerView(position, view, parent);
        } else {
            return createDefaultView(position, view, parent);
        }

    }

    /**
     * Builds a row for another member's group message; unlike the peer layout, the nickname and
     * avatar come from the message's own attributes.
     */
    private View createDefaultView(int position, View view, ViewGroup parent) {
        ListViewHolder viewHolder;
        // A null view means there is no recycled row, so the layout is inflated once and its child
        // views are cached in the tag; otherwise the cached holder is reused.
        if (view == null) {
            viewHolder = new ListViewHolder(this);
            view = LayoutInflater.from(this.context2).inflate(R.layout.layout_chat_default, null);
            viewHolder.itemLayout = (RelativeLayout) view.findViewById(R.id.layout_chat_default_root);
            viewHolder.avatarView = (ImageView) view.findViewById(R.id.iv_chat_default_avatar);
            viewHolder.titleView = (TextView) view.findViewById(R.id.tv_chat_default_title);
            viewHolder.imageView = (ImageView) view.findViewById(R.id.tv_chat_default_photo);
            viewHolder.timeView = (TextView) view.findViewById(R.id.tv_chat_default_time);
            viewHolder.voiceIcon = (ImageView) view.findViewById(R.id.tv_chat_default_voice_icon);
            viewHolder.contentView = (TextView) view.findViewById(R.id.tv_chat_default_voice_content);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ListViewHolder) view.getTag();
        }

        EMMessage emMsg = messages.get(position);
        if (emMsg.getBody() instanceof EMTextMessageBody) {
            String text = ((EMTextMessageBody) emMsg.getBody()).getMessage();
            // Every branch sets the visibility of all four content views because a recycled row
            // may still show the parts of a previous message.
            viewHolder.titleView.setVisibility(View.VISIBLE);
            viewHolder.imageView.setVisibility(View.GONE);
            viewHolder.voiceIcon.setVisibility(View.GONE);
            viewHolder.contentView.setVisibility(View.GONE);
            viewHolder.titleView.setText(text);
        } else if (emMsg.getBody() instanceof EMImageMessageBody) {
            String remoteUrl = ((EMImageMessageBody) emMsg.getBody()).getRemoteUrl();
            String imageUrl = ((EMImageMessageBody) emMsg.getBody()).getThumbnailUrl();
            viewHolder.titleView.setVisibility(View.GONE);
            viewHolder.imageView.setVisibility(View.VISIBLE);
            viewHolder.voiceIcon.setVisibility(View.GONE);
            viewHolder.contentView.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(imageUrl, viewHolder.imageView, MyApplication.getInstance().fadeImageOptions);
            
            // Tapping the row opens the full remote image, while the cell itself shows only the
            // thumbnail.
            viewHolder.itemLayout.setOnClickListener(new ChatImageClickListener(this, remoteUrl));
        } else if (emMsg.getBody() instanceof EMVoiceMessageBody) {
            EMVoiceMessageBody voiceModel = (EMVoiceMessageBody) emMsg
                    .getBody();
            // Voice length with a double-quote suffix: a length of 12 shows as 12 followed by a
            // double quote.
            viewHolder.contentView.setText(voiceModel.getLength() + "\"");
            viewHolder.contentView.setVisibility(View.VISIBLE);
            viewHolder.titleView.setVisibility(View.GONE);
            viewHolder.imageView.setVisibility(View.GONE);
            viewHolder.voiceIcon.setVisibility(View.VISIBLE);
            // Records the still icon that stopVoice restores for this row.
            this.iconResByPosition.put(position, R.drawable.voice_left3);
            // A received voice clip is downloaded first, so the click goes through a download task
            // before reaching playVoice.
            viewHolder.itemLayout.setOnClickListener(new VoiceDownloadClickListener(this, emMsg, viewHolder, position));
        }
        // A HyphenateException from either attribute lookup skips the nickname, the avatar, the
        // avatar click listener and the icon entry below for this row, so a recycled view keeps
        // its old values.
        try {
            // 设置头像
            String headImg = emMsg.getStringAttribute("fromhead");
            String fromNick = emMsg.getStringAttribute("fromnick");
            // The nickname goes into the view held as timeView.
            viewHolder.timeView.setText(fromNick);
            // The placeholder portrait is shown both while loading and when loading fails.
            DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.def_portrait).showImageOnFail(R.drawable.def_portrait)
                    .cacheInMemory(true).build();
            ImageLoader.getInstance().displayImage(headImg, viewHolder.avatarView, options);
            viewHolder.avatarView.setOnClickListener(new AvatarClickListener(this, emMsg));

            // Set for every default row, whatever the body type.
            this.iconResByPosition.put(Integer.valueOf(position), R.drawable.voice_left3);
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Animation of the row that is playing or last played; it is non-null once any clip has
     * started, which stopVoice checks.
     */
    public AnimationDrawable voiceAnimation;
    /**
     * Row position of the clip started last; -1 before any playback, a value no row has.
     */
    private int playingPosition = -1;
    /**
     * Icon view whose still image stopVoice puts back.
     */
    private ImageView playingView;
    /**
     * A new player is created for each clip that starts.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Starts the clip at localUrl with a row's playing animation, or stops it if that same row is
     * still playing. fromSelf picks the right-side or left-side animation and is passed on to
     * VoiceCompletionListener.
     */
    void playVoice(ImageView iv, String localUrl, boolean fromSelf,
                           int position) {
        // Tapping the playing row again stops playback and the animation, and the icon is not
        // reset here. mediaPlayer is non-null here, because a matching playingPosition means an
        // earlier call already reached the line that assigns it.
        if (position == this.playingPosition && this.mediaPlayer.isPlaying()) {
            this.voiceAnimation.stop();
            this.mediaPlayer.stop();
            return;
        }
        // Puts back the previous row's still icon before this row takes over the playing fields.
        stopVoice();
        this.playingView = iv;
        this.playingPosition = position;
        if (fromSelf)
            iv.setImageResource(R.anim.voice_playing2);
        else
            iv.setImageResource(R.anim.voice_playing);
        // The cast requires the animation resources set above to be frame-animation drawables.
        this.voiceAnimation = ((AnimationDrawable) iv.getDrawable());
        this.voiceAnimation.start();
        // A player still running for another row is stopped before the field is replaced.
        if ((this.mediaPlayer != null) && (this.mediaPlayer.isPlaying())) {
            this.mediaPlayer.stop();
        }
        this.mediaPlayer = new MediaPlayer();
        // A failed setDataSource or prepare resets the icon and skips playback.
        try {
            this.mediaPlayer.setDataSource(localUrl);
            // Both calls run synchronously on the calling thread, which is the UI thread when
            // called from a click or from onPostExecute.
            this.mediaPlayer.prepare();
        } catch (Exception e) {
            stopVoice();
            return;
        }

        this.mediaPlayer.start();
        // The listener is attached after start and gets the icon view and the side flag.
        this.mediaPlayer
                .setOnCompletionListener(new VoiceCompletionListener(this, iv, fromSelf));
    }

    /**
     * Stops the current animation and puts back the still icon recorded for playingPosition, and
     * does nothing before any clip has started. The map must hold an entry for playingPosition,
     * because the stored Integer is unboxed.
     */
    public void stopVoice() {
        if (this.voiceAnimation != null) {
            this.voiceAnimation.stop();
            if (this.playingView != null) {
                Integer resId = this.iconResByPosition
                        .get(Integer.valueOf(this.playingPosition));
                this.playingView.setImageResource(resId.intValue());
            }
        }
    }

    /**
     * Opens the full-image screen for one URL with empty descriptions, and with isShowBottom and
     * showSeeReal both false.
     */
    void openImage(String imageUrl) {
        Intent intent = new Intent(this.context2,
                ActivityShareFragmentPicInfo2.class);
        intent.putExtra("url", imageUrl);
        intent.putExtra("descriptions", "");
        intent.putExtra("isShowBottom", false);
        intent.putExtra("showSeeReal", false);
        this.context2.startActivity(intent);
    }

    /**
     * Builds a row for the single-chat peer's message; the avatar comes from RedPointManager's
     * cache by peerUserId rather than from the message.
     */
    private View createPeerView(int position, View view, ViewGroup parent) {
        ListViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ListViewHolder(this);
            view = LayoutInflater.from(this.context2).inflate(R.layout.layout_chat_peer,
                    null);
            viewHolder.itemLayout = ((RelativeLayout) view.findViewById(R.id.layout_chat_default_root));
            viewHolder.avatarView = ((ImageView) view.findViewById(R.id.iv_chat_default_avatar));
            viewHolder.imageView = ((ImageView) view.findViewById(R.id.tv_chat_default_photo));
            viewHolder.titleView = ((TextView) view.findViewById(R.id.tv_chat_default_title));
            viewHolder.voiceIcon = ((ImageView) view.findViewById(R.id.tv_chat_default_voice_icon));
            viewHolder.contentView = ((TextView) view.findViewById(R.id.tv_chat_default_voice_content));
            view.setTag(viewHolder);
        } else {
            viewHolder = (ListViewHolder) view.getTag();
        }
        EMMessage emMsg = messages.get(position);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        String time = sdf.format(new Date(emMsg.getMsgTime()));

        // Opens the peer's profile whichever message row is tapped.
        viewHolder.avatarView.setOnClickListener(new PeerAvatarClickListener(this));

        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).build();
        ImageLoader.getInstance().displayImage(RedPointManager.getInstance().cache.getAvatarUrl(this.peerUserId), viewHolder.avatarView, options);

        if (emMsg.getBody() instanceof EMTextMessageBody) {
            String text = ((EMTextMessageBody) emMsg.getBody()).getMessage();
            viewHolder.titleView.setVisibility(View.VISIBLE);
            viewHolder.imageView.setVisibility(View.GONE);
            viewHolder.voiceIcon.setVisibility(View.GONE);
            viewHolder.contentView.setVisibility(View.GONE);
            viewHolder.titleView.setText(text);
        } else if (emMsg.getBody() instanceof EMImageMessageBody) {
            String remoteUrl = ((EMImageMessageBody) emMsg.getBody()).getRemoteUrl();
            String imageUrl = ((EMImageMessageBody) emMsg.getBody()).getThumbnailUrl();
            viewHolder.titleView.setVisibility(View.GONE);
            viewHolder.imageView.setVisibility(View.VISIBLE);
            viewHolder.voiceIcon.setVisibility(View.GONE);
            viewHolder.contentView.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(imageUrl, viewHolder.imageView,
                    MyApplication.getInstance().fadeImageOptions);

            viewHolder.itemLayout.setOnClickListener(new ChatImageClickListener2(this, remoteUrl));
        } else if (emMsg.getBody() instanceof EMVoiceMessageBody) {
            EMVoiceMessageBody voiceModel = (EMVoiceMessageBody) emMsg.getBody();
            viewHolder.contentView.setText(voiceModel.getLength() + "\"");
            viewHolder.contentView.setVisibility(View.VISIBLE);
            viewHolder.titleView.setVisibility(View.GONE);
            viewHolder.imageView.setVisibility(View.GONE);
            viewHolder.voiceIcon.setVisibility(View.VISIBLE);
            // Peer voice uses the left-side still icon, like messages from other group members.
            this.iconResByPosition.put(position, R.drawable.voice_left3);
            // Downloads the attachment, then plays it with the left-side animation.
            viewHolder.itemLayout.setOnClickListener(new VoiceDownloadClickListener2(this, emMsg, viewHolder, position));
        }

        return view;
    }

    /**
     * Builds a row for the user's own message, with the current user's avatar, and the name only
     * in group chats.
     */
    private View createSelfView(int position, View view, ViewGroup parent) {
        ListViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ListViewHolder(this);
            view = LayoutInflater.from(this.context2).inflate(R.layout.layout_chat_self,
                    null);
            viewHolder.itemLayout = ((RelativeLayout) view.findViewById(R.id.layout_chat_default_root));
            viewHolder.avatarView = ((ImageView) view.findViewById(R.id.iv_chat_default_avatar));
            viewHolder.imageView = ((ImageView) view.findViewById(R.id.tv_chat_default_photo));
            viewHolder.titleView = ((TextView) view.findViewById(R.id.tv_chat_default_title));
            viewHolder.timeView = ((TextView) view.findViewById(R.id.tv_chat_default_time));
            viewHolder.voiceIcon = ((ImageView) view.findViewById(R.id.tv_chat_default_voice_icon));
            viewHolder.contentView = ((TextView) view.findViewById(R.id.tv_chat_default_voice_content));
            view.setTag(viewHolder);
        } else {
            viewHolder = (ListViewHolder) view.getTag();
        }

        EMMessage emMsg = this.messages.get(position);
        // In single chats timeView is hidden.
        if (emMsg.getChatType().name().equals("GroupChat")) {
            viewHolder.timeView.setVisibility(View.VISIBLE);
            viewHolder.timeView.setText(this.currentUser.getName());
        } else {
            viewHolder.timeView.setVisibility(View.GONE);
        }
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        String time = sdf.format(new Date(emMsg.getMsgTime()));
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).build();
        ImageLoader.getInstance().displayImage(this.currentUser.getNapicurl(), viewHolder.avatarView, options);
        // SpaceOpenClickListener is created with the adapter alone, so every own avatar gets the
        // same listener setup.
        viewHolder.avatarView.setOnClickListener(new SpaceOpenClickListener(this));

        if (emMsg.getBody() instanceof EMTextMessageBody) {
            String text = ((EMTextMessageBody) emMsg.getBody()).getMessage();
            viewHolder.titleView.setVisibility(View.VISIBLE);
            viewHolder.imageView.setVisibility(View.GONE);
            viewHolder.voiceIcon.setVisibility(View.GONE);
            viewHolder.contentView.setVisibility(View.GONE);
            viewHolder.titleView.setText(text);
        } else if (emMsg.getBody() instanceof EMImageMessageBody) {
            String remoteUrl = ((EMImageMessageBody) emMsg.getBody()).getRemoteUrl();
            String imageUrl = ((EMImageMessageBody) emMsg.getBody()).getThumbnailUrl();
            // The local path is used only when the thumbnail URL is null, empty or
            // whitespace-only.
            String path = ((EMImageMessageBody) emMsg.getBody()).getLocalUrl();

            // No thumbnail yet (not uploaded): show the local file scaled to 88dp
            if ((imageUrl == null) || ("".equals(imageUrl.trim()))) {
                File file = new File(path);
                String localUrl = file.getAbsolutePath();
                // decodeFile returns null when the file cannot be decoded, and the sizing
                // below is then skipped.
                Bitmap b = BitmapFactory.decodeFile(localUrl);
                viewHolder.imageView.setImageBitmap(b);
                // Target length of the long side, in pixels.
                int dp = DialogUtil.dipToPx(this.context2, 88.0F);

                if (b != null) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.imageView.getLayoutParams();
                    int w = b.getWidth();
                    int h = b.getHeight();

                    // Sizing keeps the aspect ratio with the long side at dp. With dp 264, a
                    // 300x200 image (s 1.5) becomes 264x176 and a 100x400 image (s 4) becomes
                    // 66x264. Wide images with a ratio of 3 or more keep their current layout
                    // params.
                    if (w > h) {
                        float s = (float) w / h;
                        if (s < 3.0F) {
                            params.width = dp;
                            params.height = ((int) (dp / s));
                        }
                    } else if (w < h) {
                        float s = (float) h / w;
                        params.height = dp;
                        params.width = ((int) (dp / s));
                    } else if ((w != 0) && (w == h)) {
                        params.width = dp;
                        params.height = dp;
                    }
                    viewHolder.imageView.setLayoutParams(params);
                }
                // Tapping the row shows the local file.
                viewHolder.itemLayout.setOnClickListener(new ShowPicClickListener(this, localUrl));
            } else {
                ImageLoader.getInstance().displayImage(imageUrl, viewHolder.imageView, MyApplication.getInstance().fadeImageOptions);

                // Tapping the row opens the full remote image, not the thumbnail.
                viewHolder.itemLayout.setOnClickListener(new UrlClickListener(this, remoteUrl));
            }
            viewHolder.titleView.setVisibility(View.GONE);
            viewHolder.imageView.setVisibility(View.VISIBLE);
            viewHolder.voiceIcon.setVisibility(View.GONE);
            viewHolder.contentView.setVisibility(View.GONE);
        } else if (emMsg.getBody() instanceof EMVoiceMessageBody) {
            EMVoiceMessageBody voiceModel = (EMVoiceMessageBody) emMsg.getBody();
            viewHolder.contentView.setText(voiceModel.getLength() + "\"");
            viewHolder.titleView.setVisibility(View.GONE);
            viewHolder.imageView.setVisibility(View.GONE);
            viewHolder.voiceIcon.setVisibility(View.VISIBLE);
            viewHolder.contentView.setVisibility(View.VISIBLE);
            // Own voice rows restore the right-side still icon.
            this.iconResByPosition.put(position, R.drawable.voice_right3);
            String voiceUrl;
            // Own voice plays the value stored in the voice_message attribute without a download
            // step; if the lookup throws, the listener gets an empty string.
            try {
                voiceUrl = emMsg.getStringAttribute("voice_message");
            } catch (HyphenateException e) {
                e.printStackTrace();
                voiceUrl = "";
            }
            viewHolder.itemLayout.setOnClickListener(new ChatVoiceClickListener(this, viewHolder, voiceUrl, position));
        }
        return view;
    }
}
