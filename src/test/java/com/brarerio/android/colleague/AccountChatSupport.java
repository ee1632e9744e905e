package com.brarerio.android.colleague;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.model.ColleagueUserData;
import com.brarerio.android.colleague.util.DialogUtil;
import com.hyphenate.chat.EMClient;
import com.loopj.android.http.RequestParams;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/** Waiting and screen helpers of the account, chat and push tests. */
public class AccountChatSupport {

	/** Runs the main looper until the condition holds (10 s at most). */
	public static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
		// 10 s of wall clock. The condition is checked before each idle, so one that is already
		// true returns at once.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			// Idling runs work posted to the main thread, such as request callbacks; the sleep
			// gives background threads time to progress.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
	}

	/** Waits for the next screen the app starts and checks its class. */
	public static Intent nextScreen(Class<? extends Activity> expected) throws Exception {
		final Intent[] next = new Intent[1];
		// getNextStartedActivity removes the intent it returns, so each call sees the next screen
		// started.
		waitUntil("a started screen", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication())
				.getNextStartedActivity()) != null);
		assertEquals(expected.getName(), next[0].getComponent().getClassName());
		return next[0];
	}

	@SuppressWarnings("unchecked")
	public static <T extends Activity> T open(Intent intent) throws Exception {
		// The intent must name its component, because the class is loaded from that name.
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		// setup() takes the activity through create, start and resume.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	public static <T extends Activity> T open(Class<T> type) {
		return Robolectric.buildActivity(type).setup().get();
	}

	/** TestBackend.signIn, then waits until the app has logged in to chat as the user. */
	public static ColleagueUser signIn(String phone, String password) throws Exception {
		return awaitChat(TestBackend.signIn(phone, password));
	}

	/** Logs an activated user in as the login screen does and waits for the chat login. */
	public static ColleagueUser logIn(String phone, String password) throws Exception {
		ColleagueUserData data = new ColleagueUserData();
		data.setLoginphone(phone);
		data.setPassWord(DialogUtil.encryptPassword(password));
		data.setOstype("01");
		TestBackend.Answer answer = new TestBackend.Answer();
		ColleagueApi.getInstance().login(RuntimeEnvironment.getApplication(), data, answer);
		assertTrue("login failed: " + TestBackend.await(answer).failure, answer.success != null);
		return awaitChat(CurrentUserHolder.getInstance().getCurrentUser());
	}

	static ColleagueUser awaitChat(final ColleagueUser user) throws Exception {
		// Done when the chat client's current user is this user's id.
		waitUntil("chat login", () -> user.getUserid().equals(EMClient.getInstance().getCurrentUser()));
		return user;
	}

	/** Registers the company 七号科技 whose contact (not yet activated) has phone. */
	public static void registerCompany(String phone) {
		RequestParams company = new RequestParams();
		company.put("loginphone", phone);
		company.put("companyname", "七号科技有限公司");
		company.put("companynick", "七号科技");
		company.put("name", "王五");
		TestBackend.send("http://api.workmate.example/registeredCompany", company);
	}

	/** Activates a registered, not yet activated phone with the SMS code, as the activation screens do. */
	public static void activate(String phone, String password) {
		TestBackend.Answer sent = new TestBackend.Answer();
		ColleagueApi.getInstance().sendCheckCode(phone, sent);
		TestBackend.await(sent);
		TestBackend.Answer checked = new TestBackend.Answer();
		// The code is the one the backend last issued to phone, so sendCheckCode must run first.
		ColleagueApi.getInstance().checkCheckCode(phone, backend.BackendServer.lastCheckCode(phone), checked);
		TestBackend.await(checked);
		TestBackend.Answer activated = new TestBackend.Answer();
		// Activation uses DialogUtil.encrypt, not the encryptPassword that logIn sends.
		ColleagueApi.getInstance().activateUser(phone, DialogUtil.encrypt(password), activated);
		assertTrue(TestBackend.await(activated).success != null);
	}

	/** Taps a row of a list the way a finger does. */
	public static void clickRow(ListView list, int position) {
		// Clicks a freshly made row, not the one on screen; listeners bound in getView still fire.
		list.performItemClick(row(list, position), position, list.getAdapter().getItemId(position));
	}

	/** The row view the list's adapter makes for position (with its listeners bound). */
	public static View row(ListView list, int position) {
		// convertView is null, so each call makes a new view; changes made to it are not seen by
		// later calls.
		return list.getAdapter().getView(position, null, list);
	}

	/** The list of the dialog shown last (choice dialogs). */
	public static ListView dialogList() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return find(dialog.getWindow().getDecorView(), ListView.class);
	}

	/** Taps the text (a button row) of the dialog shown last. */
	public static void clickInDialog(String text) {
		ArrayList<View> found = new ArrayList<View>();
		ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text,
				View.FIND_VIEWS_WITH_TEXT);
		assertEquals(text, 1, found.size());
		found.get(0).performClick();
	}

	/**
	 * Searches depth first in child order and returns the first match, or null when there is none.
	 * dialogList therefore returns null for a dialog without a list.
	 */
	static <V extends View> V find(View view, Class<V> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				V found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
