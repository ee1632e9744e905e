/*
 * Runs a message board for the user named by the intent's userId extra: it loads pages of
 * messages, posts new messages or replies, deletes entries and asks before discarding an unsent
 * reply. Each server call builds a fresh RequestParams in the shared params field and passes it to
 * ColleagueApi with a callback object that receives this activity. onCreate must run initViews
 * before setListeners, because initViews finds the views the listeners attach to and also sends
 * the first load.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.adapter.MessageActionListener;
import com.brarerio.android.colleague.adapter.MessageBoardAdapter;
import com.brarerio.android.colleague.adapter.MessageListAdapter;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.model.MessageBoardData;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.widget.EmojiEditText;

import java.util.ArrayList;
import java.util.List;

public class ActivityMessageBoard extends BaseActivity {

	ListView messageListView;

	MessageBoardAdapter boardAdapter;
	MessageActionListener itemListener;

	EmojiEditText replyInput;

	Button submitButton;

	/**
	 * sendMessage and deleteMessage look up their positions in this list, through selectedIndex or
	 * the index argument.
	 */
	List<MessageBoardData> messages;

	List<MessageBoardData> pendingReplies;
	PullToRefreshListView refreshList;

	private ImageView refreshButton;

	private com.loopj.android.http.RequestParams params;

	String hostId;

	boolean isNewMessage;

	String accessMessage = "00";

	private String authId;

	int selectedIndex;

	MessageBoardData selectedItem;

	/**
	 * Sent as the page number by loadMessages; refresh sets it back to 1.
	 */
	int pageNo = 1;

	boolean isSameUser;

	String currentUserId;

	private void initViews() {
		messageListView = (ListView) findViewById(R.id.message_list_view);
		messageListView.setAdapter(new MessageListAdapter(this));
		messages = new ArrayList<MessageBoardData>();
		pendingReplies = new ArrayList<MessageBoardData>();

		// The loading dialog appears before the first request, which is sent at the end of this
		// method.
		DialogUtil.showLoadingDialog((Context) this);

		isSameUser = getIntent().getBooleanExtra("isSame", false);
		hostId = getIntent().getStringExtra("userId");
		// With showIm true the keyboard opens on entry; otherwise it stays hidden. Both modes
		// resize the window so the input stays above the keyboard.
		if (getIntent().getBooleanExtra("showIm", false)) {
			getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
							| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		} else {
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
					| WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		}
		currentUserId = CurrentUserHolder.getInstance().getCurrentUser()
				.getUserid();
		authId = CurrentUserHolder.getInstance().getCurrentUser().getAuthId();
		// getStringExtra returns null when the extra is absent, which replaces the "00" default.
		accessMessage = getIntent().getStringExtra("accessmessage");
		isNewMessage = true;
		refreshButton = (ImageView) findViewById(R.id.refresh_msg_btn);

		replyInput = (EmojiEditText) findViewById(R.id.msgboard_reply_input);
		submitButton = (Button) findViewById(R.id.submit_button);
		refreshList = (PullToRefreshListView) findViewById(R.id.msg_refresh_list);
		refreshList.setMode(Mode.BOTH);
		loadMessages();
	}

	void sendMessage(String content) {
		// initViews sets isNewMessage to true. While it is true, a post is a top-level message;
		// otherwise it is a reply to the entry at selectedIndex.
		if (isNewMessage) {
			// 第一条留言
			DialogUtil.showLoadingDialog((Context) this);
			params = new com.loopj.android.http.RequestParams();
			params.add("authId", authId);
			params.add("hostid", hostId);
			params.add("messagetext", content);
			ColleagueApi.getInstance().addNewMessage(params,
					new MessageBoardSendCallback(this));
		} else {
			// 继续留言
			DialogUtil.showLoadingDialog((Context) this);
			params = new com.loopj.android.http.RequestParams();
			params.add("authId", authId);
			params.add("hostid", hostId);
			// The reply carries the selected entry's author, its message id and its text as the
			// comment field, so selectedIndex must be a valid position in messages.
			params.add("userid", messages.get(selectedIndex).getUserid());
			params.add("messagetext", content);
			params.add("messageid", messages.get(selectedIndex)
					.getMessageid());
			params.add("comment", messages.get(selectedIndex)
					.getMessagetext());
			ColleagueApi.getInstance().addLowMessage(params,
					new MessageBoardSendRetryCallback(this));

		}

	}

	/**
	 * Removes the entry at index in messages. An index outside the list throws before the loading
	 * dialog appears.
	 */
	final void deleteMessage(int index) {
		MessageBoardData data = messages.get(index);
		DialogUtil.showLoadingDialog((Context) this);
		params = new com.loopj.android.http.RequestParams();
		params.add("authId", authId);
		params.add("hostid", hostId);
		params.add("vistiorid", data.getUserid());
		params.add("messagetext", data.getMessagetext());
		params.add("messageid",
				data.getMessageid());
		params.add("messageleave", "01");
		params.add("mid", data.getMid());
		ColleagueApi.getInstance().deleteMessage(params,
				new MessageDeleteCallback(this));
	}

	private void setListeners() {
		refreshButton.setOnClickListener(new BoardRefreshClick(this));

		replyInput.addTextChangedListener(new ReplyTextWatcher(this));

		submitButton.setOnClickListener(new ReplySubmitClickListener(this));

		// itemListener is kept in a field rather than attached to a view here.
		itemListener = new MessageItemClickListener(this);
		refreshList.setOnRefreshListener(new MessageBoardRefreshListener(this));

		replyInput.setOnKeyListener(new ReplyKeyListener(this));

		refreshList.setOnScrollListener(new ListScrollKeyboardListener(this));
	}

	final void loadMessages() {
		params = new com.loopj.android.http.RequestParams();
		params.add("authId", CurrentUserHolder.getInstance()
				.getCurrentUser().getAuthId());
		params.add("hostid", hostId);
		params.add("pageNo", pageNo + "");
		ColleagueApi.getInstance().findMessageboardList(params,
				new MessageBoardLoadCallback(this));
	}

	final void handleBack() {
		// Only text that is nonblank after trimming triggers the confirmation; whitespace alone
		// finishes at once.
		if (!replyInput.getText().toString().trim().equals("")) {
			DialogUtil.showConfirmDialog(this, "", "确定放弃留言？", true, true,
					null, null, new FinishActivityCallback(this),
					new EmptyCallbackB(this));
		} else {
			finish();
		}

	}

	final void refresh() {
		// Starts over from page 1 before loading again.
		pageNo = 1;
		loadMessages();

	}

	final void recordVisit() {
		// Runs only when the intent's isSame extra was true. It puts authId and touserid into the
		// params object left by the previous request instead of creating a new one.
		if (isSameUser) {
			params.put("authId", authId);
			params.put("touserid", hostId);
			ColleagueApi.getInstance().findZoneByUserId(params,
					new MessageCountSaveCallback(this));
		}
	}

	/**
	 * MessageBoardIndexAction captures the index for the confirm branch of the dialog.
	 */
	public void confirmDelete(final int index) {
		DialogUtil.showConfirmDialog(this, "", "确定删除留言？", true, true, null, null,
				new MessageBoardIndexAction(this, index), new EmptyCallbackA(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setDefaultStatusBar();
		setContentView(R.layout.activity_message_board);
		initViews();
		setListeners();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// handleBack decides whether to finish, so the default back handling is skipped.
			handleBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
