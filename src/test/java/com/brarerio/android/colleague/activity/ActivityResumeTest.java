/*
 * Tests the resume screen ActivityResume and its export by mail. The resume is stored on the
 * backend in two updateUserResume calls. ActivityResume shows it in a WebView inside its
 * container, and page() fetches the URL that WebView last loaded. The export dialog is driven by
 * answerDialog, which finds views with the depth-first search in find. Mails the backend sent are
 * read through Profile.sentMails, keyed by phone number. The other helpers are static, so sibling
 * tests can reuse them.
 */
package com.brarerio.android.colleague.activity;

import static com.brarerio.android.colleague.activity.ActivityEditBaseInfoTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.model.ColleagueUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import backend.Profile;

import com.alibaba.fastjson.JSONObject;

/** A resume as a page of the server, and its export to Word by mail. */
@RunWith(RobolectricTestRunner.class)
public class ActivityResumeTest {

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
	}

	/**
	 * isMySpace tells the screen whether the resume belongs to the viewer.
	 */
	static ActivityResume resume(String userid, boolean mine) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityResume.class);
		intent.putExtra("userid", userid);
		intent.putExtra("isMySpace", mine);
		return Robolectric.buildActivity(ActivityResume.class, intent).setup().get();
	}

	/** What the resume fragment's WebView loads. */
	static String page(ActivityResume activity) throws Exception {
		// The WebView is taken to be the container's first child.
		ViewGroup container = (ViewGroup) activity.findViewById(R.id.web_view_container);
		String url = shadowOf((WebView) container.getChildAt(0)).getLastLoadedUrl();
		// The page is fetched again over the network from the test backend, not read from the
		// WebView.
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/**
	 * Each call updates a single field, characters first and then workexp, so the two are stored
	 * separately.
	 */
	static void saveResume(ColleagueUser user) {
		RequestParams params = new RequestParams();
		params.add("characters", "踏实肯干");
		params.add("authId", user.getAuthId());
		TestBackend.send("http://api.workmate.example/updateUserResume", params);
		params = new RequestParams();
		// workexp is a JSON array passed as a string. This one entry renders as "start-end company
		// job describe", as the first test checks.
		params.add("workexp", "[{\"startTime\":\"2015.03\",\"endTime\":\"2016.06\",\"company\":\"同事科技\",\"job\":\"工程师\",\"describe\":\"做安卓应用\"}]");
		params.add("authId", user.getAuthId());
		TestBackend.send("http://api.workmate.example/updateUserResume", params);
	}

	/** Types into the export dialog and presses one of its buttons. */
	static void answerDialog(String typed, String button) {
		View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		// A null text leaves the dialog's field untouched, for dialogs that only need a button
		// press.
		if (typed != null) {
			// Fills the first EditText found in the dialog's view tree.
			find(dialog, EditText.class, null).setText(typed);
		}
		// Buttons are TextViews, so the dialog's button is found by its label.
		find(dialog, TextView.class, button).performClick();
	}

	/** Whether the latest dialog shows text. */
	static boolean dialogShows(String text) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// False when there is no dialog, when it is hidden or when no TextView in it shows the
		// text.
		return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), TextView.class, text) != null;
	}

	/**
	 * Pre-order depth-first search that returns the first view of the type whose text matches, or
	 * null. A null text matches any view of the type. A non-null text casts the view to TextView,
	 * so it may be given only with TextView types.
	 */
	static <T extends View> T find(View view, Class<T> type, String text) {
		if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void resumePageIsRenderedFromTheStoredResume() throws Exception {
		ColleagueUser user = TestBackend.signIn("13900040201", "secret1");
		saveResume(user);
		// The owner's own view (mine is true) of the resume just saved.
		String html = page(resume(user.getUserid(), true));
		// The page is built from the stored resume under the signed-in user's name.
		assertTrue(html, html.contains("<h1>张三</h1>"));
		assertTrue(html, html.contains("踏实肯干"));
		assertTrue(html, html.contains("2015.03-2016.06 同事科技 工程师 做安卓应用"));
	}

	@Test
	public void resumeIsMailedAsAWordFile() throws Exception {
		ColleagueUser user = TestBackend.signIn("13900040202", "secret2");
		saveResume(user);
		ActivityResume activity = resume(user.getUserid(), true);
		// The save icon opens the dialog that asks for a mail address.
		activity.findViewById(R.id.iv_resume_save).performClick();
		answerDialog("hr@example.com", "确定");
		// The mail is sent asynchronously; the wait ends on the success toast.
		waitFor(() -> "发送成功!".equals(ShadowToast.getTextOfLatestToast()));

		List<JSONObject> mails = Profile.sentMails("13900040202");
		assertEquals(1, mails.size());
		assertEquals("hr@example.com", mails.get(0).getString("to"));
		// The attachment is fetched by its URL and must hold the stored resume text.
		try (InputStream in = new URL(mails.get(0).getString("attachment")).openStream()) {
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("踏实肯干"));
		}
	}

	@Test
	public void badAddressAndOtherCompaniesResumesAreRefused() throws Exception {
		ColleagueUser stranger = TestBackend.signIn("13900040203", "secret3");
		// The second signIn leaves this user current; the first account is used only as someone
		// else's resume.
		ColleagueUser user = TestBackend.signIn("13900040204", "secret4");
		ActivityResume mine = resume(user.getUserid(), true);
		mine.findViewById(R.id.iv_resume_save).performClick();
		// An address with no at-sign is refused by the server, and the app shows its network error
		// text.
		answerDialog("hr.example.com", "确定");
		waitFor(() -> MyApplication.networkErrorMessage.equals(ShadowToast.getTextOfLatestToast()));
		// A refused export leaves no mail for this account.
		assertTrue(Profile.sentMails("13900040204").isEmpty());

		// Viewing another account's resume as not one's own gives the refusal text instead of a
		// resume.
		String html = page(resume(stranger.getUserid(), false));
		assertTrue(html, html.contains("没有这个同事"));
	}
}
