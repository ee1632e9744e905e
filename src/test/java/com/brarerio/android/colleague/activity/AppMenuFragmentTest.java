/*
 * Tests the app menu tab of ActivityMain against the test backend. openMenuTab builds the main
 * screen, switches to the menu tab and waits until two known tiles are laid out. tile searches
 * both menu grids by label, and click and redPoint act on the tile it finds; click returns the
 * next intent the application started. The first test checks which screen or web page each tile
 * opens and fetches those pages from the server. The second sets up users, a stored refresh time
 * and a newer question, then checks which tiles show a red point.
 */
package com.brarerio.android.colleague.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.model.ColleagueUserData;
import com.brarerio.android.colleague.util.DialogUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.Callable;

import backend.BackendServer;
import backend.Profile;

/** The app menu tab: tiles from findAppMenu, native screens by name, web tiles in ActivityColleagueHtml5, red points. */
@RunWith(RobolectricTestRunner.class)
public class AppMenuFragmentTest {

	/**
	 * Set by openMenuTab and replaced each time it runs; the tile helpers read from it.
	 */
	private ActivityMain main;

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
	}

	private void openMenuTab() throws Exception {
		main = Robolectric.buildActivity(ActivityMain.class,
				new Intent(RuntimeEnvironment.getApplication(), ActivityMain.class)).setup().get();
		main.findViewById(R.id.tab_bar_comment).performClick();
		// The tiles come from the server, so the grids are polled until both labels exist.
		waitFor(() -> tile("问题求助") != null && tile("公司业务") != null);
	}

	@Test
	public void tilesOpenTheirScreensOrTheirWebPage() throws Exception {
		ColleagueUser user = TestBackend.signIn("13900080101", "secret1");
		openMenuTab();
		assertEquals(ActivityAskHelp.class.getName(), click("问题求助").getComponent().getClassName());
		assertEquals(ActivityAttendance.class.getName(), click("打卡").getComponent().getClassName());
		assertEquals(ActivityBaseInfo.class.getName(), click("基本信息").getComponent().getClassName());

		// a news tile opens the page with the bottom bar (type 00), a profile tile a plain page (01)
		Intent news = click("公司业务");
		assertEquals(ActivityColleagueHtml5.class.getName(), news.getComponent().getClassName());
		assertEquals("公司业务", news.getStringExtra("name"));
		assertEquals("00", news.getStringExtra("type"));
		// The web tile's url ends with the signed-in user's authId as its query.
		assertTrue(news.getStringExtra("url").endsWith("?authId=" + user.getAuthId()));
		Intent profile = click("公司概况");
		assertEquals("01", profile.getStringExtra("type"));
		assertEquals("01", click("工资条").getStringExtra("type"));

		// the server serves the tile's page: the company's facts for the company profile
		String page = get(profile.getStringExtra("url"));
		assertTrue(page.contains("<title>公司概况</title>") && page.contains("同事科技有限公司"));
		assertTrue(get(news.getStringExtra("url")).contains("mf_js.getNewsid"));
	}

	@Test
	public void redPointsShowWhatIsNewSinceTheLastQuestionList() throws Exception {
		// a colleague asks a question after I last loaded the Q&A list
		TestBackend.registerUser("13900080102", "secret2");
		// The second phone is added as an employee under the first user and then activated and
		// logged in, so the question comes from a colleague.
		Profile.addEmployee("13900080102", "13900080103", "李四", "01");
		activate("13900080103", "secret3");
		login("13900080103", "secret3");
		// The refresh time is stored before the question is sent. The 1100 ms sleep makes the
		// question's time differ from the stored one even at one-second resolution.
		AppPrefs.saveRefreshTime(RuntimeEnvironment.getApplication(), DialogUtil.currentTime());
		Thread.sleep(1100);
		RequestParams question = new RequestParams();
		// The authId read here was stored by the login above, so the question is sent as
		// 13900080103.
		question.put("authId", AppPrefs.getAuthId());
		question.put("problemtitle", "年假怎么请？");
		question.put("context", "");
		assertTrue(TestBackend.send("http://api.workmate.example/addNewProblem", question).success != null);

		login("13900080102", "secret2");
		openMenuTab();
		// The user logged in afterwards sees a red point because the question is newer than the
		// stored refresh time.
		assertEquals(View.VISIBLE, redPoint("问题求助"));
		// the company pages were made before the question list was loaded: not new
		assertEquals(View.GONE, redPoint("公司业务"));
		// opening the tile clears its red point
		click("问题求助");
		// Opening the tile clears the stored countProblem flag.
		assertTrue(!AppPrefs.getBoolean(main, "countProblem"));

		// with no question list loaded yet, the pages are new too
		AppPrefs.saveRefreshTime(main, "");
		// The tab is rebuilt so the red points are worked out again from the emptied time.
		openMenuTab();
		assertEquals(View.VISIBLE, redPoint("公司业务"));
	}

	// ---- helpers ----

	private View tile(String name) {
		// Searches the top grid and then the bottom grid and returns the first tile whose label
		// matches. It returns null when none does, which openMenuTab's wait relies on.
		for (int grid : new int[] { R.id.top_menu_grid, R.id.bottom_menu_grid }) {
			GridView view = (GridView) main.findViewById(grid);
			for (int i = 0; i < view.getChildCount(); i++) {
				TextView label = (TextView) view.getChildAt(i).findViewById(R.id.name_homepager_item);
				if (name.equals(label.getText().toString())) {
					return view.getChildAt(i);
				}
			}
		}
		return null;
	}

	private int redPoint(String name) {
		return tile(name).findViewById(R.id.gender_homepager_item).getVisibility();
	}

	private Intent click(String name) {
		tile(name).findViewById(R.id.item_homepager_layout).performClick();
		// The intent is read from the application's shadow, which records activities started from
		// the menu tab.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private static String get(String url) throws Exception {
		try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
			// The \A delimiter matches only at the start of input, so next returns the whole body.
			return s.useDelimiter("\\A").next();
		}
	}

	/**
	 * Activation takes three awaited steps: send a check code, confirm it with the code the
	 * backend recorded for that phone, then activate with the encrypted password.
	 */
	private static void activate(String phone, String password) {
		TestBackend.Answer sent = new TestBackend.Answer();
		ColleagueApi.getInstance().sendCheckCode(phone, sent);
		TestBackend.await(sent);
		TestBackend.Answer checked = new TestBackend.Answer();
		ColleagueApi.getInstance().checkCheckCode(phone, BackendServer.lastCheckCode(phone), checked);
		TestBackend.await(checked);
		TestBackend.Answer activated = new TestBackend.Answer();
		ColleagueApi.getInstance().activateUser(phone, DialogUtil.encrypt(password), activated);
		assertTrue(TestBackend.await(activated).success != null);
	}

	private static void login(String phone, String password) {
		ColleagueUserData data = new ColleagueUserData();
		data.setLoginphone(phone);
		// The password goes through encryptPassword here, while activate uses encrypt.
		data.setPassWord(DialogUtil.encryptPassword(password));
		data.setOstype("01");
		TestBackend.Answer login = new TestBackend.Answer();
		ColleagueApi.getInstance().login(RuntimeEnvironment.getApplication(), data, login);
		assertTrue(TestBackend.await(login).success != null);
	}

	/**
	 * Polls every 5 ms for up to 10 seconds, running pending main-looper tasks between checks, and
	 * fails with "timed out" when time runs out.
	 */
	private static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
	}
}
