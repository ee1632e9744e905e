/*
 * Tests ActivityColleagueConversation through the AccountChatSupport helpers. One account sends
 * text, a picked picture and a voice recording. The test then logs in as the peer, checks the
 * unread count and the rendered rows, and switches back to send a reply that must appear in the
 * peer's open chat. A second test checks that empty text and very short recordings add nothing.
 * row and text read a message by building a fresh view from messageAdapter.
 */
package com.brarerio.android.colleague.activity;

import static com.brarerio.android.colleague.AccountChatSupport.logIn;
import static com.brarerio.android.colleague.AccountChatSupport.open;
import static com.brarerio.android.colleague.AccountChatSupport.signIn;
import static com.brarerio.android.colleague.AccountChatSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** One-to-one chat: text, a picture from the gallery and a voice recording, read by the peer; a reply shows live. */
@RunWith(RobolectricTestRunner.class)
public class ActivityColleagueConversationTest {

	@Test
	public void sendsTextPictureAndVoiceThatThePeerReads() throws Exception {
		TestBackend.start();
		ColleagueUser li = signIn("13900070052", "pass0052");
		// 张三 is signed in last, and the messages below go to 李四's userid. This fits the later step
		// where 李四 logs in to read them.
		ColleagueUser zhang = signIn("13900070051", "pass0051");

		ActivityColleagueConversation chat = open(chat(li.getUserid(), "李四"));
		focusInput(chat);
		assertEquals("李四", ((TextView) chat.findViewById(R.id.text_chat_user_name)).getText().toString());
		EditText input = (EditText) chat.findViewById(R.id.edittext);
		input.setText("你好");
		// A sent message is expected to clear the input.
		chat.findViewById(R.id.btn_send).performClick();
		assertEquals("", input.getText().toString());

		chat.findViewById(R.id.mini_voice).performClick(); // the picture button
		// The picture button is expected to start an ACTION_PICK request for a result. Its answer
		// is a file Uri to a small PNG written by picture().
		Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, picker.getAction());
		shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));

		chat.findViewById(R.id.btn_chat_attach).performClick(); // voice mode
		View talk = chat.findViewById(R.id.press_to_speak);
		assertEquals(View.VISIBLE, talk.getVisibility());
		// The press lasts 1100 ms of event time and real time, long enough to be kept as a voice
		// message. The peer later sees it as "1\"".
		talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		Thread.sleep(1100);
		talk.dispatchTouchEvent(MotionEvent.obtain(0, 1100, MotionEvent.ACTION_UP, 5, 5, 0));
		// Text, picture and voice make three messages in the sender's adapter.
		assertEquals(3, chat.messageAdapter.getCount());

		// 李四 logs in and opens the chat with 张三: the three messages, as the peer's rows
		logIn("13900070052", "pass0052");
		// Before the chat is opened, the conversation keyed by 张三's userid holds all three as
		// unread.
		assertEquals(3, EMClient.getInstance().chatManager().getConversation(zhang.getUserid()).getUnreadMsgCount());
		ActivityColleagueConversation peer = open(chat(zhang.getUserid(), "张三"));
		// Rows keep the send order: 0 is the text, 1 the photo and 2 the voice length.
		assertEquals(3, peer.messageAdapter.getCount());
		assertEquals("你好", text(peer, 0, R.id.tv_chat_default_title));
		assertEquals(View.VISIBLE, row(peer, 1).findViewById(R.id.tv_chat_default_photo).getVisibility());
		assertEquals("1\"", text(peer, 2, R.id.tv_chat_default_voice_content));

		// 张三 answers on his phone while 李四's chat is open: it shows there
		logIn("13900070051", "pass0051");
		// The reply is sent from the first chat screen, which is still open, after switching back
		// to 张三.
		input.setText("在吗");
		chat.findViewById(R.id.btn_send).performClick();
		logIn("13900070052", "pass0052");
		// The reply counts only if it reaches 李四's open screen as a fourth row without reopening
		// it.
		waitUntil("the reply", () -> peer.messageAdapter.getCount() == 4);
		assertEquals("在吗", text(peer, 3, R.id.tv_chat_default_title));
	}

	@Test
	public void refusesEmptyTextAndTooShortRecordings() throws Exception {
		TestBackend.start();
		ColleagueUser li = signIn("13900070053", "pass0053");
		ActivityColleagueConversation chat = open(chat(li.getUserid(), "李四"));
		focusInput(chat);
		// Sending with the input left empty is expected to show the "发送消息不能为空" toast.
		chat.findViewById(R.id.btn_send).performClick();
		assertEquals("发送消息不能为空", ShadowToast.getTextOfLatestToast());

		chat.findViewById(R.id.btn_chat_attach).performClick();
		View talk = chat.findViewById(R.id.press_to_speak);
		// A press of 10 ms is refused with "录音时间太短". No message is added and no conversation is
		// created for the peer.
		talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		talk.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
		assertEquals("录音时间太短", ShadowToast.getTextOfLatestToast());
		assertEquals(0, chat.messageAdapter.getCount());
		assertNull(EMClient.getInstance().chatManager().getConversation(li.getUserid()));
	}

	static Intent chat(String userid, String nick) {
		// The screen reads the peer from "userid", the title from "usernick" and the chat kind
		// from "type".
		return new Intent(RuntimeEnvironment.getApplication(), ActivityColleagueConversation.class)
				.putExtra("userid", userid).putExtra("usernick", nick).putExtra("type", "chat");
	}

	/** The input has the focus the screen asked for (Robolectric's activity reports none by itself). */
	static void focusInput(ActivityColleagueConversation chat) {
		shadowOf(chat).setCurrentFocus(chat.findViewById(R.id.edittext));
	}

	static View row(ActivityColleagueConversation chat, int position) {
		// Builds a fresh view for the message at position, with messageList's refreshable view as
		// its parent.
		return chat.messageAdapter.getView(position, null, chat.messageList.getRefreshableView());
	}

	static String text(ActivityColleagueConversation chat, int position, int id) {
		return ((TextView) row(chat, position).findViewById(id)).getText().toString();
	}

	static File picture() throws Exception {
		// Writes a 30 by 20 ARGB_8888 bitmap as a PNG at quality 100 to a temporary file, and
		// closes the stream before returning so the file is complete.
		File file = File.createTempFile("photo", ".png");
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}
}
