/*
 * Exercises the company and department chat groups against the in-process backend and chat client.
 * Each test gets a first account from signIn, then adds a colleague through colleague(), which
 * leaves the colleague logged in. After that, logIn switches between the two phones so one screen
 * can be checked from each side. On registration the server creates one company group and one
 * department group with the registering user as owner, and newUser adds every employee to both, so
 * the group list has two rows. groupList opens ActivityColleageuGroupInfo and polls until the
 * GroupListFragment's list has an adapter.
 */
package com.brarerio.android.colleague.fragment;

import static com.brarerio.android.colleague.AccountChatSupport.activate;
import static com.brarerio.android.colleague.AccountChatSupport.logIn;
import static com.brarerio.android.colleague.AccountChatSupport.nextScreen;
import static com.brarerio.android.colleague.AccountChatSupport.open;
import static com.brarerio.android.colleague.AccountChatSupport.row;
import static com.brarerio.android.colleague.AccountChatSupport.signIn;
import static com.brarerio.android.colleague.AccountChatSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.activity.ActivityColleageuGroupInfo;
import com.brarerio.android.colleague.activity.ActivityColleagueConversation;
import com.brarerio.android.colleague.activity.ActivityMessage;
import com.brarerio.android.colleague.activity.ActivityShareFragmentPicInfo2;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.time.Duration;

import backend.Profile;

/** The chat groups the server made for the company and department: list, group chat, icon. */
@RunWith(RobolectricTestRunner.class)
public class GroupListFragmentTest {

	/**
	 * The first account sends a message in the company group; the colleague must then see it in
	 * his conversation list and in the opened group.
	 */
	@Test
	public void colleaguesChatInTheCompanyGroup() throws Exception {
		TestBackend.start();
		ColleagueUser zhang = signIn("13900070071", "pass0071");
		// colleague() ends with 李四 logged in, so the next line switches back to 张三 before his
		// group list is opened.
		colleague("13900070071", "13900070072");
		logIn("13900070071", "pass0071");

		ListView groups = groupList();
		// Both members were added to the company group and the department group, so the list holds
		// one row for each group.
		assertEquals(2, groups.getAdapter().getCount()); // company and department
		assertEquals("同事科技", ((TextView) row(groups, 0).findViewById(R.id.name)).getText().toString());
		// The click target is the row's container view; nextScreen then yields the intent that the
		// click started.
		row(groups, 0).findViewById(R.id.container).performClick();
		Intent toChat = nextScreen(ActivityColleagueConversation.class);
		// The chat title carries the member count: 张三 and 李四 make 2.
		assertEquals("同事科技(2人)", toChat.getStringExtra("usernick"));
		// A group conversation is addressed by the company group id, passed in the "userid" extra.
		assertEquals(zhang.getCompanyqunliaoid(), toChat.getStringExtra("userid"));
		// setup() drives the conversation through create, start and resume, so its views and send
		// button work before the text is typed.
		ActivityController<ActivityColleagueConversation> chat = Robolectric.buildActivity(ActivityColleagueConversation.class, toChat)
				.setup();
		((EditText) chat.get().findViewById(R.id.edittext)).setText("大家好");
		chat.get().findViewById(R.id.btn_send).performClick();
		// The screen is torn down before the account switch, so the message is fully sent while 张三
		// is still the logged-in user.
		chat.pause().stop().destroy(); // 张三 leaves the chat on his phone

		// 李四 finds the group in the conversation list and opens it
		logIn("13900070072", "pass0072");
		// The colleague's conversation list must hold exactly one entry, the group, with the
		// sender-prefixed last message and an unread count of 1.
		ListView list = (ListView) open(ActivityMessage.class).findViewById(R.id.conversation_list);
		assertEquals(1, list.getAdapter().getCount());
		View row = row(list, 0);
		assertEquals("同事科技(2人)", text(row, R.id.nickname));
		assertEquals("张三:大家好", text(row, R.id.lastMsg));
		assertEquals("1", text(row, R.id.unreadView));
		row.findViewById(R.id.row).performClick();
		Intent toGroup = nextScreen(ActivityColleagueConversation.class);
		// The row opens the same conversation screen, marked as a group chat through the "type"
		// extra.
		assertEquals("groupChat", toGroup.getStringExtra("type"));
		ListView messages = ((com.handmark.pulltorefresh.library.PullToRefreshListView) open(toGroup)
				.findViewById(R.id.list_chat_message)).getRefreshableView();
		// Rows of the pull-to-refresh list start after its header views, so the first message sits
		// at index getHeaderViewsCount().
		View message = row(messages, messages.getHeaderViewsCount());
		assertEquals("大家好", text(message, R.id.tv_chat_default_title));
		// In a group message row the view with id tv_chat_default_time holds the sender's name.
		assertEquals("张三", text(message, R.id.tv_chat_default_time));
	}

	/**
	 * A reply sent by the other member must reach a department chat that 张三 opened before any
	 * message existed.
	 */
	@Test
	public void aReplyShowsInAGroupChatOpenedWithNoHistory() throws Exception {
		TestBackend.start();
		ColleagueUser zhang = signIn("13900070075", "pass0075");
		colleague("13900070075", "13900070076");
		logIn("13900070075", "pass0075");

		// Row 1 is the department group, so the intent carries the department group id.
		row(groupList(), 1).findViewById(R.id.container).performClick(); // the department
		Intent toChat = nextScreen(ActivityColleagueConversation.class);
		assertEquals(zhang.getDepqunliaoid(), toChat.getStringExtra("userid"));
		// This activity object stays open across the account switches below, and its list is
		// checked afterwards.
		ActivityColleagueConversation chat = open(toChat);
		((EditText) chat.findViewById(R.id.edittext)).setText("部门会议改到周四");
		chat.findViewById(R.id.btn_send).performClick();

		// 李四 answers from his phone
		logIn("13900070076", "pass0076");
		// The reply goes straight through the chat client while 李四 is logged in, addressed to the
		// department group id.
		EMMessage reply = EMMessage.createTxtSendMessage("收到", zhang.getDepqunliaoid());
		// Without the GroupChat type the message would be a single chat to a user with the group's
		// id, and the group screen would not show it.
		reply.setChatType(EMMessage.ChatType.GroupChat);
		EMClient.getInstance().chatManager().sendMessage(reply);
		// Switching back to 张三 makes the still-open screen the receiver of the reply.
		logIn("13900070075", "pass0075");
		ListView messages = ((com.handmark.pulltorefresh.library.PullToRefreshListView) chat
				.findViewById(R.id.list_chat_message)).getRefreshableView();
		// Each poll advances the main looper's clock by 100 ms, so the 600 ms reload comes due
		// after about six polls.
		waitUntil("the reply", () -> { // the screen reloads the group 600 ms after a message
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			// Subtracting headers and footers counts messages only; 2 means 张三's own message plus
			// the reply.
			return messages.getAdapter().getCount() - messages.getHeaderViewsCount()
					- messages.getFooterViewsCount() == 2;
		});
		// The reply is the second message, one row past the headers.
		assertEquals("收到", text(row(messages, messages.getHeaderViewsCount() + 1), R.id.tv_chat_default_title));
	}

	/**
	 * A member's tap on the group icon starts nothing, while the owner's tap opens the picture
	 * screen; the icon it returns is stored on the chat group.
	 */
	@Test
	public void onlyTheOwnerChangesTheGroupIcon() throws Exception {
		TestBackend.start();
		ColleagueUser zhang = signIn("13900070073", "pass0073");
		// 李四 is left logged in, so the first group list below is his.
		colleague("13900070073", "13900070074");

		ListView groups = groupList(); // 李四 is a member, not the owner
		row(groups, 0).findViewById(R.id.icon).performClick();
		// No activity was started for the member.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		// 张三 registered the company, so the server made him owner of both groups.
		logIn("13900070073", "pass0073");
		groups = groupList();
		row(groups, 0).findViewById(R.id.icon).performClick();
		// The list's context is the ActivityColleageuGroupInfo that hosts it; its shadow records
		// the started-for-result intent.
		Activity info = (Activity) groups.getContext();
		IntentForResult share = shadowOf(info).getNextStartedActivityForResult();
		// Checks that the icon tap started ActivityShareFragmentPicInfo2.
		nextScreen(ActivityShareFragmentPicInfo2.class);
		assertEquals(zhang.getCompanyqunliaoid(), share.intent.getStringExtra("groupid"));
		// Feeds back what the picture screen would return: result code 300, the group id and the
		// uploaded icon URL.
		shadowOf(info).receiveResult(share.intent, 300, new Intent().putExtra("groupid", zhang.getCompanyqunliaoid())
				.putExtra("groupicon", "http://127.0.0.1/files/icon.png"));
		final String group = zhang.getCompanyqunliaoid();
		// The icon URL is appended to the chat group's name after a comma, so polling waits for
		// that combined name on the chat service.
		waitUntil("the new name", () -> "同事科技,http://127.0.0.1/files/icon.png"
				.equals(EMClient.getInstance().groupManager().getGroup(group).getGroupName()));
		// The list still shows only the part of the group name before the comma.
		assertEquals("同事科技", ((TextView) row(groups, 0).findViewById(R.id.name)).getText().toString());
	}

	/** The HR side adds 李四 to the company of adminPhone; 李四 activates and logs in. */
	static ColleagueUser colleague(String adminPhone, String phone) throws Exception {
		// Adds phone as an employee named 李四 to the company that adminPhone registered.
		Profile.addEmployee(adminPhone, phone, "李四", "01");
		// The password is "pass" plus the phone's characters from index 7 on: "13900070072" gives
		// "pass0072", the password the tests later pass to logIn.
		activate(phone, "pass" + phone.substring(7));
		return logIn(phone, "pass" + phone.substring(7));
	}

	/** Opens the group screen and waits for its group page's list. */
	static ListView groupList() throws Exception {
		// open() returns the started activity; the group page's fragment may not have its view
		// yet, hence the polling below.
		ActivityColleageuGroupInfo info = open(ActivityColleageuGroupInfo.class);
		// A one-element array lets the lambda hand the found list back out.
		final ListView[] list = new ListView[1];
		waitUntil("the groups", () -> {
			// Every fragment of the activity is scanned, because the group list is one page among
			// others and only counts once its view exists.
			for (Fragment fragment : info.getSupportFragmentManager().getFragments()) {
				if (fragment instanceof GroupListFragment && fragment.getView() != null) {
					list[0] = (ListView) fragment.getView().findViewById(R.id.group_list);
				}
			}
			// A non-null adapter means the groups have been bound to the list.
			return list[0] != null && list[0].getAdapter() != null;
		});
		return list[0];
	}

	/**
	 * Reads the text of the TextView with the given id inside a row or screen.
	 */
	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
