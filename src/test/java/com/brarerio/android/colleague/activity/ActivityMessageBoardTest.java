/*
 * Tests the message board screen against the test backend, building it with the extras the space
 * screen passes: the host's userId, accessmessage and isSame. The helpers divide the work: board
 * builds and sets up the activity, send types into the reply input and clicks submit, and row gets
 * one adapter row so its views can be read or clicked. Replies are checked through pendingReplies
 * and plain messages through messages, so the tests count the two lists separately.
 */
package com.brarerio.android.colleague.activity;

import static com.brarerio.android.colleague.activity.SpaceFixture.text;
import static com.brarerio.android.colleague.activity.SpaceFixture.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.ListView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.model.ColleagueUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A user's message board: colleagues leave messages, the host answers and deletes them. */
@RunWith(RobolectricTestRunner.class)
public class ActivityMessageBoardTest {

	@Before
	public void setUp() throws Exception {
		// Each test creates its own accounts through SpaceFixture, so only the backend is started
		// here.
		TestBackend.start();
	}

	/** The board of hostId as the space opens it. */
	static ActivityMessageBoard board(String hostId, String accessMessage, boolean isSame) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMessageBoard.class);
		intent.putExtra("userId", hostId);
		intent.putExtra("accessmessage", accessMessage);
		intent.putExtra("isSame", isSame);
		return Robolectric.buildActivity(ActivityMessageBoard.class, intent).setup().get();
	}

	/**
	 * Asks the adapter for a new view with no recycled one, parented to the list's inner view, so
	 * each call reflects the current data.
	 */
	static View row(ActivityMessageBoard board, int position) {
		return board.boardAdapter.getView(position, null, board.refreshList.getRefreshableView());
	}

	static void send(ActivityMessageBoard board, String text) {
		// Sending always goes through the input and the submit button; on an empty board that
		// button reads "取消", as the first test checks.
		board.replyInput.setText(text);
		board.findViewById(R.id.submit_button).performClick();
	}

	@Test
	public void aMessageIsLeftAnsweredAndDeleted() throws Exception {
		ColleagueUser host = SpaceFixture.owner("13900030051");
		SpaceFixture.colleague("13900030051", "13900030052", "李四");
		final ActivityMessageBoard visitor = board(host.getUserid(), "00", false);
		// With no messages the list is hidden. A text of only spaces is then refused as empty, so
		// blanks are not counted as content.
		waitFor(() -> visitor.refreshList.getVisibility() == View.GONE); // empty: "暂无留言"
		assertEquals("取消", ((TextView) visitor.findViewById(R.id.submit_button)).getText().toString());
		send(visitor, "   ");
		waitFor(() -> "留言内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
		send(visitor, "你好");
		// boardAdapter exists only once data has arrived, so the wait checks it for null first.
		waitFor(() -> visitor.boardAdapter != null && visitor.boardAdapter.getCount() == 1);
		assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
		assertEquals("李四", text(row(visitor, 0), R.id.ims_tv_name));
		assertEquals("你好", text(row(visitor, 0), R.id.ims_tv_message));

		// the host answers
		SpaceFixture.logIn("13900030051");
		final ActivityMessageBoard mine = board(host.getUserid(), "01", true);
		waitFor(() -> mine.boardAdapter != null && mine.boardAdapter.getCount() == 1);
		// Clicking a row's action view fills the input with a reply prefix naming the author. The
		// text is sent with that prefix, yet the stored reply holds only the part typed after it.
		row(mine, 0).findViewById(R.id.ims_ll_action_view).performClick();
		assertEquals("回复@李四：", mine.replyInput.getText().toString());
		send(mine, mine.replyInput.getText() + "谢谢");
		waitFor(() -> mine.pendingReplies.size() == 1);
		assertEquals("谢谢", mine.pendingReplies.get(0).getMessagetext());
		ListView replies = row(mine, 0).findViewById(R.id.ims_reply_list);
		assertEquals(View.VISIBLE, replies.getVisibility());
		assertEquals(1, replies.getAdapter().getCount());
		// the host's own board keeps the count of what is on it (message and answer)
		waitFor(() -> mine.getSharedPreferences("share", 0).getInt("messageCount", 0) == 2);

		// and deletes the message with its answer
		row(mine, 0).findViewById(R.id.ims_ll_action_view).performLongClick();
		// A long click asks to delete; confirming removes the message together with its answer,
		// and the board is empty again.
		SpaceFixture.clickInDialog("确定");
		waitFor(() -> mine.refreshList.getVisibility() == View.GONE);
		assertEquals(0, mine.messages.size());
	}

	@Test
	public void onAPrivateBoardOthersSeeOnlyTheirOwnMessages() throws Exception {
		ColleagueUser host = SpaceFixture.owner("13900030053");
		SpaceFixture.colleague("13900030053", "13900030054", "李四");
		// accessmessage "01" makes the board private. A second visitor gets data back but sees
		// none of the first visitor's message, and after sending sees only their own.
		final ActivityMessageBoard first = board(host.getUserid(), "01", false);
		waitFor(() -> first.refreshList.getVisibility() == View.GONE);
		send(first, "李四的留言");
		waitFor(() -> first.boardAdapter != null && first.boardAdapter.getCount() == 1);

		SpaceFixture.colleague("13900030053", "13900030055", "王五");
		final ActivityMessageBoard other = board(host.getUserid(), "01", false);
		waitFor(() -> other.boardAdapter != null); // data came, but none of it is his
		assertEquals(View.GONE, other.refreshList.getVisibility());
		send(other, "王五的留言");
		waitFor(() -> other.messages.size() == 1);
		assertEquals("王五的留言", other.messages.get(0).getMessagetext());
	}

	@Test
	public void aPlainMessageAfterAReplyStartsANewThread() throws Exception {
		ColleagueUser host = SpaceFixture.owner("13900030056");
		SpaceFixture.colleague("13900030056", "13900030057", "李四");
		final ActivityMessageBoard board = board(host.getUserid(), "00", false);
		waitFor(() -> board.refreshList.getVisibility() == View.GONE);
		send(board, "你好");
		waitFor(() -> board.boardAdapter != null && board.boardAdapter.getCount() == 1);
		// After a reply to the first message, a plain send with no prefix becomes a second message
		// rather than another reply. That leaves 2 in messages and 1 in pendingReplies.
		row(board, 0).findViewById(R.id.ims_ll_action_view).performClick();
		send(board, board.replyInput.getText() + "补充");
		waitFor(() -> board.pendingReplies.size() == 1);
		send(board, "新的留言");
		waitFor(() -> board.messages.size() + board.pendingReplies.size() == 3);
		assertEquals(2, board.messages.size());
	}
}
