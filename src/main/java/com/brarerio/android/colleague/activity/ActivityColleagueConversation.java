/*
 * Runs a one-to-one or group chat screen on top of the Hyphenate EMClient chat manager. onCreate
 * reads the partner id, nickname, avatar, unread count and chat type from the Intent, binds views,
 * loads the stored conversation into one of two message lists and binds a ChatAdapter to that
 * list. Text, image and voice sends all follow one path: create an EMMessage, mark it GroupChat
 * when chatType is "groupChat", attach the sender's name and avatar and the partner's nickname as
 * attributes, send it, then append it to the active list and scroll to the end. Incoming updates
 * arrive through RedPointManager under the key "acConversation", registered in onCreate and
 * cleared in onDestroy.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessage.ChatType;
import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.adapter.ChatAdapter;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.widget.EaseVoiceRecorderView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ActivityColleagueConversation extends BaseActivity implements View.OnClickListener, ValueListener {

    private ImageView voiceToggleButton;
    ImageView attachButton;
    TextView voiceButton;
    private ImageButton backButton;
    private TextView titleText;

    private ImageView favoriteButton;

    EditText inputEdit;
    Button sendButton;
    PullToRefreshListView messageList;

    EaseVoiceRecorderView voiceRecorderView;

    ChatAdapter messageAdapter;

    private String userHead;
    private String userNick;
    private int unreadNum;
    String chatUserId;

    EMConversation conversation;
    /**
     * Holds one-to-one messages, while groupMessages serves group chats. initChat binds exactly
     * one of the two to the adapter, chosen by chatType.
     */
    List<EMMessage> messages = new ArrayList<EMMessage>();
    List<EMMessage> groupMessages = new ArrayList<EMMessage>();

    private ColleagueUser currentUser;
    /**
     * Compared with "groupChat" to choose the list, the GroupChat message type and the favorite
     * button. The Intent value may be null, and every comparison tolerates that, so null counts as
     * a one-to-one chat.
     */
    String chatType = "";
    private String inputText;
    private String currentUserId;

    /**
     * Resolves a picked image to a file path. With a cursor it reads the MediaStore DATA column of
     * the first row; without one it treats the URI path as a file path. If no path is found, or
     * the file does not exist, it shows a centered toast and sends nothing.
     */
    private void sendImageFromUri(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        String picturePath = null;
        String st8 = getResources().getString(R.string.cant_find_pictures);
        Log.i("Tag123", "wancheng3");
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (cursor.moveToFirst() && columnIndex >= 0) {
                picturePath = cursor.getString(columnIndex);
            }
            // The cursor is closed before the path is checked, so both the toast branch and the
            // send branch leave it closed.
            cursor.close();
            if (picturePath == null || picturePath.equals("null")) {
                Toast toast = Toast.makeText(ActivityColleagueConversation.this, st8, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            Log.i("Tag123", "wancheng4" + picturePath);
            sendImageMessage(picturePath);
        } else {
            File file = new File(uri.getPath());
            if (!file.exists()) {
                Toast toast = Toast.makeText(ActivityColleagueConversation.this, st8, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            Log.i("Tag123", "wancheng5" + file.getAbsolutePath());
            sendImageMessage(file.getAbsolutePath());
        }

    }

    /**
     * Sends the image to chatUserId. A boolean image_message attribute is added alongside the
     * usual sender attributes.
     */
    private void sendImageMessage(String imagePath) {

        EMMessage message = EMMessage.createImageSendMessage(imagePath, false, chatUserId);

        if ("groupChat".equals(chatType)) {
            message.setChatType(ChatType.GroupChat);
        }
        message.setAttribute("fromnick", currentUser.getName());// 设置扩展属性
        message.setAttribute("fromhead", currentUser.getNapicurl());// 设置扩展属性
        message.setAttribute("image_message", true);
        message.setAttribute("userNick", userNick);// 设置扩展属性
        EMClient.getInstance().chatManager().sendMessage(message);

        // Appends to whichever list the adapter was built on in initChat, then selects the last
        // index so the new message is visible. For example, with 4 messages already shown, the new
        // one lands at index 4.
        if ("groupChat".equals(chatType)) {
            groupMessages.add(message);
            messageAdapter.notifyDataSetChanged();
            ((ListView) messageList.getRefreshableView()).setSelection(groupMessages.size() - 1);
        } else {
            messages.add(message);
            messageAdapter.notifyDataSetChanged();
            ((ListView) messageList.getRefreshableView()).setSelection(messages.size() - 1);
        }

    }

    /**
     * Follows the same flow as sendImageMessage for a recording of the given length, and also
     * stores the file path in the voice_message attribute. The chatUserId parameter shadows the
     * field, so the caller chooses the recipient.
     */
    final void sendVoiceMessage(String filePath, int length, String chatUserId) {

        EMMessage message = EMMessage.createVoiceSendMessage(filePath, length, chatUserId);
        if ("groupChat".equals(chatType)) {
            message.setChatType(ChatType.GroupChat);
        }

        message.setAttribute("fromnick", currentUser.getName());// 设置扩展属性
        message.setAttribute("fromhead", currentUser.getNapicurl());// 设置扩展属性
        message.setAttribute("voice_message", filePath);
        message.setAttribute("userNick", userNick);// 设置扩展属性
        EMClient.getInstance().chatManager().sendMessage(message);

        if ("groupChat".equals(chatType)) {
            groupMessages.add(message);
            messageAdapter.notifyDataSetChanged();
            ((ListView) messageList.getRefreshableView()).setSelection(groupMessages.size() - 1);
        } else {
            messages.add(message);
            messageAdapter.notifyDataSetChanged();
            ((ListView) messageList.getRefreshableView()).setSelection(messages.size() - 1);
        }
    }

    /**
     * Registers this activity as the ValueListener for "acConversation"; onValueChanged reacts
     * only to that key.
     */
    private void registerChatEvents() {
        RedPointManager.getInstance().register("acConversation", this);
    }

    private void setListeners() {
        backButton.setOnClickListener(this);
        favoriteButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        messageList.setOnScrollListener(new ConversationScrollListener(this));
    }

    /**
     * Must run before initChat, since chatUserId, userNick and chatType are set here and initChat
     * uses them to open the conversation.
     */
    private void initData() {
        currentUserId = CurrentUserHolder.getInstance().getCurrentUser().getUserid();

        Intent intent = getIntent();
        chatUserId = intent.getStringExtra("userid");
        userHead = intent.getStringExtra("userhead");
        userNick = intent.getStringExtra("usernick");
        unreadNum = intent.getIntExtra("unReadNum", 0);
        chatType = intent.getStringExtra("type");

        // Caches the partner's avatar and nickname only when the avatar extra is non-empty and not
        // the text "null".
        if (userHead != null && !"".equals(userHead) && !"null".equals(userHead)) {
            // 缓存聊天人员的头像和昵称
            RedPointManager.getInstance().cache.saveUserInfo(chatUserId, userHead, userNick);
        }
    }

    /**
     * Both branches set the same soft input mode. When there are no unread messages, the input box
     * also takes focus.
     */
    private void initChat() {
        if (unreadNum <= 0) {
            inputEdit.setFocusable(true);
            inputEdit.setFocusableInTouchMode(true);
            inputEdit.requestFocus();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        currentUser = CurrentUserHolder.getInstance().getCurrentUser();
        // If getConversation returns null, the empty list from the field initializer is kept.
        conversation = EMClient.getInstance().chatManager().getConversation(chatUserId);
        titleText.setText(userNick);
        if ("groupChat".equals(chatType)) {
            if (conversation != null) {
                // The adapter is given this same list object, so the add calls in the send methods
                // are what notifyDataSetChanged shows.
                groupMessages = conversation.getAllMessages();
            }
            favoriteButton.setVisibility(View.VISIBLE);
            // In group chats the favorite button is shown with no right margin and its icon
            // reflects the stored flag; in one-to-one chats it is hidden.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) favoriteButton.getLayoutParams();
            layoutParams.rightMargin = 0;
            favoriteButton.setLayoutParams(layoutParams);
            updateFavoriteIcon();
            messageAdapter = new ChatAdapter(groupMessages, chatUserId, currentUserId, ActivityColleagueConversation.this);
            messageList.setAdapter(messageAdapter);
            ((ListView) messageList.getRefreshableView()).setSelection(groupMessages.size() - 1);
        } else {
            if (conversation != null) {
                messages = conversation.getAllMessages();
            }
            favoriteButton.setVisibility(View.GONE);
            messageAdapter = new ChatAdapter(messages, chatUserId, currentUserId, ActivityColleagueConversation.this);
            messageList.setAdapter(messageAdapter);
            ((ListView) messageList.getRefreshableView()).setSelection(messages.size() - 1);
        }
        ((ListView) messageList.getRefreshableView()).setSelector(R.drawable.ease_mm_listitem);// 设置点击效果

    }

    private void initViews() {
        voiceButton = (TextView) findViewById(R.id.press_to_speak);
        voiceRecorderView = (EaseVoiceRecorderView) findViewById(R.id.voice_recorder);
        voiceButton.setOnTouchListener(new ConversationTouchListener(this));

        inputEdit = (EditText) findViewById(R.id.edittext);
        titleText = (TextView) findViewById(R.id.text_chat_user_name);
        sendButton = (Button) findViewById(R.id.btn_send);
        messageList = (PullToRefreshListView) findViewById(R.id.list_chat_message);
        // Pull-to-refresh works only from the top of the list, and ConversationRefreshListener
        // handles the pull.
        messageList.setMode(Mode.PULL_FROM_START);
        favoriteButton = (ImageView) findViewById(R.id.img_chat_group_info);
        attachButton = (ImageView) findViewById(R.id.btn_chat_attach);
        voiceToggleButton = (ImageView) findViewById(R.id.mini_voice);

        inputEdit.addTextChangedListener(new MessageTextWatcher(this));
        messageList.setOnRefreshListener(new ConversationRefreshListener(this));

        backButton = (ImageButton) findViewById(R.id.background_title_img);

        voiceToggleButton.setOnClickListener(new ConversationClickListener(this));
        attachButton.setOnClickListener(new ConversationToggleListener(this));
    }

    /**
     * Rejects empty input and the literal text "null" with a toast. Otherwise it sends a text
     * message and clears the input box.
     */
    private void sendTextMessage() {
        inputText = inputEdit.getText().toString();
        if (inputText == null || "".equals(inputText) || "null".equals(inputText)) {
            Toast.makeText(ActivityColleagueConversation.this, "发送消息不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(inputText, chatUserId);
        message.setAttribute("fromnick", currentUser.getName());// 设置扩展属性
        message.setAttribute("fromhead", currentUser.getNapicurl());// 设置扩展属性
        message.setAttribute("userNick", userNick);// 设置扩展属性
        if (chatType != null && !"".equals(chatType) && !"null".equals(chatType) && chatType.equals("groupChat")) {
            message.setChatType(ChatType.GroupChat);
        }
        EMClient.getInstance().chatManager().sendMessage(message);

        if ("groupChat".equals(chatType)) {
            groupMessages.add(message);
            messageAdapter.notifyDataSetChanged();
            ((ListView) messageList.getRefreshableView()).setSelection(groupMessages.size() - 1);
        } else {
            messages.add(message);
            messageAdapter.notifyDataSetChanged();
            ((ListView) messageList.getRefreshableView()).setSelection(messages.size() - 1);
        }
        inputEdit.setText("");
    }


    /**
     * Flips the stored flag for chatUserId in AppPrefs and swaps the icon between zhuanfa and
     * zhuanfa2 to match; updateFavoriteIcon only shows the stored state without changing it.
     */
    private void toggleFavorite() {
        boolean shield = AppPrefs.isChatShielded(ActivityColleagueConversation.this, chatUserId);
        if (shield) {
            favoriteButton.setBackgroundResource(R.drawable.zhuanfa);
            AppPrefs.setChatShielded(ActivityColleagueConversation.this, false, chatUserId);
        } else {
            favoriteButton.setBackgroundResource(R.drawable.zhuanfa2);
            AppPrefs.setChatShielded(ActivityColleagueConversation.this, true, chatUserId);
        }
    }

    private void updateFavoriteIcon() {
        boolean shield = AppPrefs.isChatShielded(ActivityColleagueConversation.this, chatUserId);
        if (!shield) {
            favoriteButton.setBackgroundResource(R.drawable.zhuanfa);
        } else {
            favoriteButton.setBackgroundResource(R.drawable.zhuanfa2);
        }
    }

    /**
     * toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown.
     * hideKeyboard only hides it, using the decor view's window token.
     */
    final void showKeyboard() {
        InputMethodManager manager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    final void hideKeyboard() {
        InputMethodManager manager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * The label never changes. Only the text color and background switch: gray while the input is
     * empty, white on the active background otherwise.
     */
    public void updateSendButton() {
        if (inputEdit.getText().toString().isEmpty()) {
            sendButton.setText("发送");
            sendButton.setTextColor(getResources().getColor(R.color.gray));
            sendButton.setBackgroundResource(R.drawable.bg_chat_button_gray);

        } else {
            sendButton.setText("发送");
            sendButton.setTextColor(getResources().getColor(R.color.white));
            sendButton.setBackgroundResource(R.drawable.bg_chat_button);
        }
    }

    /**
     * runOnUiThread runs the IncomingMessageHandler on the main thread, where view and list
     * updates must happen; any other key is ignored.
     */
    @Override
    public void onValueChanged(String key, Object value) {
        if ("acConversation".equals(key)) {
            runOnUiThread(new IncomingMessageHandler(this, value));
        }
    }

    /**
     * Below API 19 this uses ACTION_GET_CONTENT filtered to images; from 19 on it uses ACTION_PICK
     * on external MediaStore images. Request code 1 routes the result to onActivityResult.
     */
    public void openImagePicker() {
        Intent intent = null;
        if (Build.VERSION.SDK_INT < 19) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled, and a missing Intent or URI sends nothing.
        if (requestCode == 1) {
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    sendImageFromUri(uri);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_chat_group_info:
                toggleFavorite();
                break;

            case R.id.btn_send:
                sendTextMessage();
                break;

            case R.id.background_title_img:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * The order is required: initData fills the fields, initViews binds the views that initChat
     * fills, and setListeners and registerChatEvents come last so no callback reaches an unbound
     * view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDefaultStatusBar();
        setContentView(R.layout.activity_colleague_chat_detail);
        initData();
        initViews();
        initChat();
        setListeners();
        registerChatEvents();
    }

    /**
     * Clears the listener before super.onDestroy, so RedPointManager stops calling into this
     * activity once it is gone.
     */
    @Override
    protected void onDestroy() {
        RedPointManager.getInstance().clearListener("acConversation");
        super.onDestroy();
    }

    MediaPlayer mediaPlayer = null;
    MediaRecorder mediaRecorder = null;
    boolean isRecording = false;

    /**
     * When the screen stops, any voice message still playing through the adapter's MediaPlayer is
     * stopped and the adapter's stopVoice is called.
     */
    @Override
    protected void onStop() {
        if (messageAdapter != null && messageAdapter.mediaPlayer != null && messageAdapter.mediaPlayer.isPlaying()) {
            messageAdapter.mediaPlayer.stop();
            messageAdapter.stopVoice();
        }
        super.onStop();
    }
}
