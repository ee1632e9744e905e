/*
 * Exercises the conversation list of ActivityMessage, using messages sent through the real chat
 * screen by signed-in users. The first test checks ordering by newest message, the unread badge,
 * and that tapping a row opens the chat and clears its unread count. The second checks that a
 * confirmed long press deletes the conversation on the current user's side only.
 */
package com.brarerio.android.colleague.fragment;

import static com.brarerio.android.colleague.AccountChatSupport.clickInDialog;
import static com.brarerio.android.colleague.AccountChatSupport.logIn;
import static com.brarerio.android.colleague.AccountChatSupport.nextScreen;
import static com.brarerio.android.colleague.AccountChatSupport.open;
import static com.brarerio.android.colleague.AccountChatSupport.row;
import static com.brarerio.android.colleague.AccountChatSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.activity.ActivityColleagueConversation;
import com.brarerio.android.colleague.activity.ActivityMessage;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The conversation list (ActivityMessage): newest first, unread counts, open, delete. */
@RunWith(RobolectricTestRunner.class)
public class ConversationListFragmentTest {

	@Test
	public void listsChatsNewestFirstWithUnreadCountsAndOpensOne() throws Exception {
		// The backend is started inside each test, as the class has no setup method.
		TestBackend.start();
		ColleagueUser li = signIn("13900070061", "pass0061");
		signIn("13900070062", "pass0062");
		// The signed-in user 13900070062 sends 第一条 to li; zhang then sends two messages, so
		// zhang's conversation is the newest one, with two unread.
		say(li.getUserid(), "第一条");
		ColleagueUser zhang = signIn("13900070063", "pass0063");
		say(li.getUserid(), "第二条");
		say(li.getUserid(), "第三条");

		logIn("13900070061", "pass0061");
		ListView list = (ListView) open(ActivityMessage.class).findViewById(R.id.conversation_list);
		assertEquals(2, list.getAdapter().getCount());
		View newest = row(list, 0);
		assertEquals("第三条", text(newest, R.id.lastMsg));
		// Two unread messages from zhang: 第二条 and 第三条.
		assertEquals("2", text(newest, R.id.unreadView));
		assertEquals("第一条", text(row(list, 1), R.id.lastMsg));

		newest.findViewById(R.id.row).performClick();
		Intent chat = nextScreen(ActivityColleagueConversation.class);
		assertEquals(zhang.getUserid(), chat.getStringExtra("userid"));
		// Opening the row is expected to mark zhang's messages as read.
		assertEquals(0, EMClient.getInstance().chatManager().getConversation(zhang.getUserid()).getUnreadMsgCount());
	}

	@Test
	public void aLongPressDeletesTheConversationAfterConfirming() throws Exception {
		TestBackend.start();
		ColleagueUser li = signIn("13900070064", "pass0064");
		ColleagueUser zhang = signIn("13900070065", "pass0065");
		say(li.getUserid(), "你好");

		// Opened while zhang is still signed in, so this is zhang's list, holding its one
		// conversation, the one with li.
		ListView list = (ListView) open(ActivityMessage.class).findViewById(R.id.conversation_list);
		assertEquals(1, list.getAdapter().getCount());
		row(list, 0).findViewById(R.id.row).performLongClick();
		clickInDialog("确定");
		assertEquals(0, list.getAdapter().getCount());
		assertNull(EMClient.getInstance().chatManager().getConversation(li.getUserid()));
		// the peer keeps its side
		logIn("13900070064", "pass0064");
		// Logged in as li again: his conversation with zhang still holds the single message.
		assertEquals(1, EMClient.getInstance().chatManager().getConversation(zhang.getUserid()).getAllMessages().size());
	}

	/** The signed-in user writes text to peer on the chat screen. */
	static void say(String peer, String text) throws Exception {
		// The usernick extra is 李四 for every peer.
		Activity chat = open(new Intent(RuntimeEnvironment.getApplication(), ActivityColleagueConversation.class)
				.putExtra("userid", peer).putExtra("usernick", "李四").putExtra("type", "chat"));
		((EditText) chat.findViewById(R.id.edittext)).setText(text);
		chat.findViewById(R.id.btn_send).performClick();
		// Each call opens its own chat screen and finishes it after sending.
		chat.finish();
	}

	/**
	 * Throws ClassCastException if the view with that id is not a TextView.
	 */
	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
