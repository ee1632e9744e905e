/*
 * Publishes from the create screen against the test backend and reads the results back from the
 * server's lists. open starts the screen with a type extra: 1 for a notice, 2 for a share and 3
 * for a work log in these tests. Each test fills the fields, clicks submit and waits for the
 * screen to finish. Picker, gallery, crop and range results are handed back by hand through
 * Robolectric's activity shadows. list and worklogs query the server with the signed-in authId,
 * and waitFor pumps the main looper so background requests can complete.
 */
package com.brarerio.android.colleague.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.CurrentUserHolder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

/** Publishing from the create screen: shares, notices and work logs reach the lists. */
@RunWith(RobolectricTestRunner.class)
public class ActivityJBCreateShareTest {

	@Before
	public void signIn() throws Exception {
		TestBackend.start();
		TestBackend.signIn("13900010001", "pw10001");
	}

	@Test
	public void textShareIsPublishedToTheFeed() throws Exception {
		final ActivityJBCreateShare share = open(2);
		((EditText) share.findViewById(R.id.share_content)).setText("今天的午饭很好吃");
		share.findViewById(R.id.share_submit).performClick();

		// Publishing runs in the background, and the screen finishing is the sign that the server
		// accepted the post.
		waitFor(() -> share.isFinishing());
		assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
		JSONObject item = list("https://api.sharehub.example/findAllMyShareList").getJSONObject(0);
		assertEquals("今天的午饭很好吃", item.getString("contenttext"));
		assertEquals("01", item.getString("distype"));
	}

	@Test
	public void picturesAreUploadedAndPublishedWithTheShare() throws Exception {
		final ActivityJBCreateShare share = open(2);
		GridView grid = (GridView) share.findViewById(R.id.share_picture_grid);
		// The grid builds its tiles on the main looper, so the looper is idled before child 0
		// exists.
		shadowOf(Looper.getMainLooper()).idle();
		grid.getChildAt(0).findViewById(R.id.icon).performClick(); // the add-picture tile
		Intent picker = shadowOf(share).getNextStartedActivity();
		assertEquals(ActivitySelectImageTotal.class.getName(), picker.getComponent().getClassName());
		Intent picked = new Intent();
		picked.putExtra("data", new ArrayList<String>(Arrays.asList(picture("a.png"), picture("b.png"))));
		// The picker result is delivered with code 200 and the chosen paths in the data extra.
		shadowOf(share).receiveResult(picker, 200, picked); // the picker's confirm button
		((EditText) share.findViewById(R.id.share_content)).setText("团建照片");
		share.findViewById(R.id.share_submit).performClick();

		waitFor(() -> share.isFinishing());
		JSONObject item = list("https://api.sharehub.example/findAllMyShareList").getJSONObject(0);
		assertEquals("03", item.getString("distype"));
		// contentpicurl joins the uploaded URLs with commas, so two pictures give two entries, and
		// fetching one proves the upload happened.
		String[] urls = item.getString("contentpicurl").split(",");
		assertEquals(2, urls.length);
		assertEquals(200, ((HttpURLConnection) new URL(urls[1]).openConnection()).getResponseCode());
		// Each picture gets one empty description, sent as a JSON array.
		assertEquals("[\"\",\"\"]", item.getString("contentpicdescrip"));
	}

	@Test
	public void noticeWithCategoryAndCoverIsPublishedToTheNotices() throws Exception {
		final ActivityJBCreateShare share = open(1);
		share.findViewById(R.id.share_category_layout).performClick();
		// The category list is found by type in the dialog window, and position 1 is expected to
		// come back as noticestype 2.
		ListView categories = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
		categories.setItemChecked(1, true); // 生活
		clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
		share.findViewById(R.id.share_category_icon_img).performClick(); // the cover: gallery, then crop
		ListView source = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
		// Position 1 in the source dialog starts the gallery. A photo is then put into the media
		// store so the Uri returned to the screen can be opened.
		source.performItemClick(null, 1, 1);
		Intent gallery = shadowOf(share).getNextStartedActivity();
		ContentValues row = new ContentValues(); // a photo in the device's gallery
		row.put(MediaStore.MediaColumns.DISPLAY_NAME, "photo.png");
		row.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
		// The row is inserted, then filled with an 800 by 600 PNG through the resolver.
		Uri photo = share.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
		ImageIO.write(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB), "png",
				share.getContentResolver().openOutputStream(photo));
		shadowOf(share).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(photo));
		// Receiving the gallery pick makes the screen start a crop whose output path is in
		// EXTRA_OUTPUT; a 460 by 340 PNG is written there before the crop result is delivered.
		Intent crop = shadowOf(share).getNextStartedActivity();
		ImageIO.write(new BufferedImage(460, 340, BufferedImage.TYPE_INT_RGB), "png",
				new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
		shadowOf(share).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("crop", "done"));
		((EditText) share.findViewById(R.id.share_title)).setText("五一放假通知");
		((EditText) share.findViewById(R.id.share_content)).setText("五月一日至三日放假");
		share.findViewById(R.id.share_submit).performClick();

		waitFor(() -> share.isFinishing());
		JSONObject notice = list("http://api.notices.example/findAllNoticesList").getJSONObject(0);
		assertEquals("五一放假通知", notice.getString("title"));
		assertEquals("2", notice.getString("noticestype"));
		assertEquals("01", notice.getString("distype"));
		// A reachable picurl shows that the cropped cover was uploaded.
		assertEquals(200, ((HttpURLConnection) new URL(notice.getString("picurl")).openConnection()).getResponseCode());
	}

	@Test
	public void linkShareIsPublishedWithItsTitle() throws Exception {
		// The clipboard holds text with a URL inside, and the link button takes out only the URL.
		clipboard("看看这个 http://news.example.com/a/1");
		final ActivityJBCreateShare share = open(2);
		share.findViewById(R.id.share_link_button).performClick();
		assertEquals("http://news.example.com/a/1", ((TextView) share.findViewById(R.id.share_content_link)).getText().toString());
		share.findViewById(R.id.share_submit).performClick(); // no title yet
		assertEquals("请输入链接标题", ShadowToast.getTextOfLatestToast());
		((EditText) share.findViewById(R.id.share_title)).setText("行业新闻");
		share.findViewById(R.id.share_submit).performClick();

		waitFor(() -> share.isFinishing());
		JSONObject item = list("https://api.sharehub.example/findAllMyShareList").getJSONObject(0);
		assertEquals("行业新闻", item.getString("title"));
		assertEquals("04", item.getString("distype"));
		assertEquals("http://news.example.com/a/1", item.getString("contenturl"));
	}

	@Test
	public void workLogNeedsThirtyCharacters() throws Exception {
		final ActivityJBCreateShare share = open(3);
		((EditText) share.findViewById(R.id.share_content)).setText("今天完成了登录页");
		// The first text has 8 characters, below the 30 required, so nothing is sent and the
		// server count stays 0. The second has 38 characters, so it is published and the count
		// becomes 1.
		share.findViewById(R.id.share_submit).performClick();
		assertEquals("日志内容不得少于30字", ShadowToast.getTextOfLatestToast());
		assertEquals(0, worklogs());

		((EditText) share.findViewById(R.id.share_content)).setText("今天完成了登录页的改版，修复了三个崩溃问题，下午和产品讨论了下个版本的需求。");
		share.findViewById(R.id.share_submit).performClick();
		waitFor(() -> share.isFinishing());
		assertEquals(1, worklogs());
	}

	@Test
	public void forwardBecomesANoticeUnderTheOriginalAuthor() throws Exception {
		// Adds a colleague under the signed-in account and returns its userid, which is used as
		// the author of the forwarded content.
		String author = backend.Profile.addEmployee("13900010001", "13900010002", "李四", "4");
		// A bare Activity acts as the caller, so the intent that openCreateShare starts can be
		// read from its shadow.
		Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
		ActivityMainInfoDetailAll.openCreateShare(detail, "http://news.example.com/b/2.png", "http://news.example.com/b/2",
				author, "", "李四", "");
		// The create screen is built from that intent, so the picture, link, author id and name
		// reach it the way a forward does.
		final ActivityJBCreateShare share = Robolectric.buildActivity(ActivityJBCreateShare.class,
				shadowOf(detail).getNextStartedActivity()).setup().get();
		((EditText) share.findViewById(R.id.share_title)).setText("好文转发");
		share.findViewById(R.id.share_submit).performClick();

		waitFor(() -> share.isFinishing());
		JSONObject notice = list("http://api.notices.example/findAllNoticesList").getJSONObject(0);
		// The forwarded notice is filed under the original author's name and id, not the signed-in
		// user's, with noticestype 08.
		assertEquals("李四", notice.getString("name"));
		assertEquals(author, notice.getString("userid"));
		assertEquals("08", notice.getString("noticestype"));
		assertEquals("http://news.example.com/b/2.png", notice.getString("picurl"));
		assertEquals("http://news.example.com/b/2", notice.getString("contenturl"));
	}

	@Test
	public void rangeDecidesWhoSeesTheShare() throws Exception {
		String author = CurrentUserHolder.getInstance().getCurrentUser().getUserid();
		final ActivityJBCreateShare share = open(2);
		shadowOf(share).setCurrentFocus(share.findViewById(R.id.share_content)); // the user types first
		((EditText) share.findViewById(R.id.share_content)).setText("给自己的备忘");
		share.findViewById(R.id.share_range).performClick();
		Intent rangeIntent = shadowOf(share).getNextStartedActivity();
		// The range screen runs as its own activity, and its result code and intent are handed
		// back to the create screen.
		ActivityShareRange range = Robolectric.buildActivity(ActivityShareRange.class, rangeIntent).setup().get();
		range.findViewById(R.id.rl_04).performClick(); // 仅自己
		shadowOf(share).receiveResult(rangeIntent, shadowOf(range).getResultCode(), shadowOf(range).getResultIntent());
		assertEquals("仅自己", ((TextView) share.findViewById(R.id.share_range_text)).getText().toString());
		share.findViewById(R.id.share_submit).performClick();
		waitFor(() -> share.isFinishing());
		final ActivityJBCreateShare second = open(2); // the default range: 仅粉丝
		((EditText) second.findViewById(R.id.share_content)).setText("给粉丝的分享");
		second.findViewById(R.id.share_submit).performClick();
		waitFor(() -> second.isFinishing());
		// The author sees both posts in the own list, whatever their range.
		assertEquals(2, list("https://api.sharehub.example/findAllMyShareList").length());

		// A second colleague, added with the author's phone, sees nothing until following the
		// author. After that only the post with the default range appears, and the rl_04 post
		// stays hidden.
		backend.Profile.addEmployee("13900010001", "13900010003", "王五", "4");
		TestBackend.signIn("13900010003", "pw10003");
		assertEquals(0, list("https://api.sharehub.example/findAllMyShareList").length());
		RequestParams follow = new RequestParams(); // he follows the author
		follow.put("authId", AppPrefs.getAuthId());
		follow.put("touserid", author);
		// flag 00 on addAttention is the follow described above.
		follow.put("flag", "00");
		TestBackend.Answer followed = new TestBackend.Answer();
		ColleagueApi.getInstance().addAttention(follow, followed);
		TestBackend.await(followed);
		JSONArray seen = list("https://api.sharehub.example/findAllMyShareList");
		assertEquals(1, seen.length());
		assertEquals("给粉丝的分享", seen.getJSONObject(0).getString("contenttext"));
	}

	@Test
	public void serversRefusalIsShownAndTheScreenStaysOpen() throws Exception {
		final ActivityJBCreateShare share = open(2);
		((EditText) share.findViewById(R.id.share_content)).setText("会话过期后的分享");
		backend.BackendServer.reset(); // the login session is gone
		share.findViewById(R.id.share_submit).performClick();

		// The server's message appears as a toast, and the screen neither finishes nor stops
		// submit from being clickable, so the user can try again.
		waitFor(() -> "请重新登录".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(!share.isFinishing() && share.findViewById(R.id.share_submit).isClickable());
	}

	/** A PNG picture file on the device; its path. */
	private static String picture(String name) throws Exception {
		// Writes a 40 by 30 PNG into the app's cache directory and returns its path, which the
		// picker result carries.
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
		return file.getPath();
	}

	private static ActivityJBCreateShare open(int type) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityJBCreateShare.class);
		intent.putExtra("type", type);
		return Robolectric.buildActivity(ActivityJBCreateShare.class, intent).setup().get();
	}

	private static JSONArray list(String url) throws Exception {
		// Requests page 1 with the current authId and returns the data array of the success body.
		// The body is cast to a JSONObject, so the helper expects the server to accept the
		// request.
		RequestParams params = new RequestParams();
		params.put("authId", AppPrefs.getAuthId());
		params.put("pageNo", "1");
		return ((JSONObject) TestBackend.send(url, params).success).getJSONArray("data");
	}

	@SuppressWarnings("unchecked")
	private static <T extends View> T find(View root, Class<T> type) {
		if (type.isInstance(root)) {
			return (T) root;
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			T found = find(((ViewGroup) root).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Searches depth-first and clicks the first TextView whose whole text equals text, returning
	 * what performClick returns. Returns false when no view matches.
	 */
	private static boolean clickText(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return root.performClick();
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			if (clickText(((ViewGroup) root).getChildAt(i), text)) {
				return true;
			}
		}
		return false;
	}

	private static void clipboard(String text) {
		ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
	}

	private static int worklogs() throws Exception {
		RequestParams params = new RequestParams();
		params.put("authId", AppPrefs.getAuthId());
		params.put("userid", CurrentUserHolder.getInstance().getCurrentUser().getUserid());
		JSONArray data = ((JSONObject) TestBackend.send("http://api.workmate.example/findWorknotes", params).success).getJSONArray("data");
		// An empty data array counts as 0 notes; otherwise the sum field of the first row is
		// returned.
		return data.length() == 0 ? 0 : data.getJSONObject(0).getInt("sum");
	}

	private static void waitFor(Callable<Boolean> condition) throws Exception {
		// Gives the condition 10 seconds of wall time, after which the assertion fails.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			assertTrue("not reached in time", System.currentTimeMillis() < end);
			// Each round runs 20 ms of main-looper time so posted callbacks and delays fire. It
			// then sleeps 5 ms of real time so background HTTP threads can make progress.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			Thread.sleep(5);
		}
	}
}
