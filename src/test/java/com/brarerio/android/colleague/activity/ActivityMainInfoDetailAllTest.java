/*
 * Exercises the news detail screen against the test backend, using the statically imported
 * NewsFixture helpers. The before-method publishes a share as one user and reads that user's auth
 * id from AppPrefs. Only then does it sign in a second user and open the detail screen on the
 * share. Each test clicks a control on that screen and waits with waitFor for the asynchronous
 * answer to reach views or toasts. It then checks the server state through request, praised and
 * favourites, which query the backend directly instead of going through the UI.
 */
package com.brarerio.android.colleague.activity;

import static com.brarerio.android.colleague.activity.NewsFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;

import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/** The news detail: comment, praise, favourite and forward of a colleague's share. */
@RunWith(RobolectricTestRunner.class)
public class ActivityMainInfoDetailAllTest {

	/**
	 * The published share as the server returned it; its newid, userid and contenturl feed the
	 * requests and assertions below.
	 */
	JSONObject share;
	/**
	 * Auth id read right after publishing and before signIn; it is used only to delete the share
	 * as its author in the deleted-share test.
	 */
	String owner;
	ActivityMainInfoDetailAll detail;

	@Before
	public void openColleaguesShare() throws Exception {
		TestBackend.start();
		share = publishShare("13900020001", "新产品上线");
		owner = AppPrefs.getAuthId();
		signIn("13900020002");
		detail = Robolectric.buildActivity(ActivityMainInfoDetailAll.class, detailIntent(share)).setup().get();
	}

	@Test
	public void aTextSharesDetailShowsItsPage() throws Exception {
		final String page = share.getString("contenturl");
		// The web fragment creates its WebView and loads the page asynchronously, so the wait
		// checks both that the view exists and that the last loaded URL is the share's content
		// URL.
		waitFor(() -> detail.webFragment.webView != null && page.equals(shadowOf(detail.webFragment.webView).getLastLoadedUrl()));
		// The page is fetched over its URL. The \A delimiter makes Scanner return the whole stream
		// as one token, which must contain the share's text as a paragraph.
		try (Scanner html = new Scanner(new URL(page).openStream(), "UTF-8")) {
			assertTrue(html.useDelimiter("\\A").next().contains("<p>新产品上线</p>"));
		}
	}

	@Test
	public void theErrorLayoutShowsOnlyWhenThePageFails() throws Exception {
		final String page = share.getString("contenturl");
		waitFor(() -> detail.webFragment.webView != null && page.equals(shadowOf(detail.webFragment.webView).getLastLoadedUrl()));
		WebView webView = detail.webFragment.webView;
		WebViewClient client = shadowOf(webView).getWebViewClient();
		// The shadow WebView only records loaded URLs, so the client callbacks are invoked by
		// hand. Finishing the page hides the progress layout, and an error reported afterwards
		// shows it again.
		client.onPageFinished(webView, page);
		assertEquals(View.GONE, detail.findViewById(R.id.progressbar_layout).getVisibility());
		client.onReceivedError(webView, -2, "", page);
		assertEquals(View.VISIBLE, detail.findViewById(R.id.progressbar_layout).getVisibility());
	}

	@Test
	public void commentIsCountedAndListed() throws Exception {
		// The comment button opens a dialog; its input and send button are reached through the
		// latest dialog.
		detail.findViewById(R.id.comment_btn).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.comment_edit)).setText("恭喜");
		dialog.findViewById(R.id.btn_send).performClick();

		final TextView count = (TextView) detail.findViewById(R.id.comment_count);
		// The count view turns visible and shows 1 once the server has accepted the comment. The
		// listing request then confirms the stored text on page 1.
		waitFor(() -> count.getVisibility() == View.VISIBLE && "1".equals(count.getText().toString()));
		assertEquals("提交评论完成", ShadowToast.getTextOfLatestToast());
		JSONObject listed = (JSONObject) request("http://api.server.example/findAllCommentsByPage", "newid",
				share.getString("newid"), "pageNo", "1").success;
		assertEquals("恭喜", listed.getJSONArray("data").getJSONObject(0).getString("comment"));
	}

	@Test
	public void praiseAndItsCancelReachTheServer() throws Exception {
		detail.findViewById(R.id.praise_btn).performClick();
		// praised() reads counttype from the server: "01" after a praise and "00" after its
		// cancel.
		waitFor(() -> "01".equals(praised()));

		detail.findViewById(R.id.praise_btn).performClick(); // praised: asks to cancel
		clickInLatestDialog("确定");
		waitFor(() -> "00".equals(praised()));
		assertEquals("取消点赞", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void favouriteIsKeptAndWithdrawn() throws Exception {
		detail.findViewById(R.id.favorite_btn).performClick();
		// Each click toggles the favourite, so the signed-in user's favourite count goes to 1 and
		// then back to 0.
		waitFor(() -> favourites() == 1);
		detail.findViewById(R.id.favorite_btn).performClick();
		waitFor(() -> favourites() == 0);
	}

	@Test
	public void shareOutAndForwardAsType5() throws Exception {
		detail.findViewById(R.id.share_btn).performClick();
		// The share popup is a field of the activity. Item 2 shares through OnekeyShare, and only
		// the last recorded share is checked for its platform.
		detail.sharePopup.getContentView().findViewById(R.id.popwindow_menu_item_2).performClick();
		List<Map<String, String>> shared = OnekeyShare.getShares();
		assertEquals(Wechat.NAME, shared.get(shared.size() - 1).get("platform"));

		detail.findViewById(R.id.share_btn).performClick();
		// Item 8 forwards inside the app. It opens ActivityJBCreateShare with type 5, and the
		// bundle extra carries the author's userid as fromuserid.
		detail.sharePopup.getContentView().findViewById(R.id.popwindow_menu_item_8).performClick();

		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ActivityJBCreateShare.class.getName(), next.getComponent().getClassName());
		assertEquals(5, next.getIntExtra("type", 0));
		assertEquals(share.getString("userid"), next.getBundleExtra("bundle").getString("fromuserid"));
	}

	@Test
	public void praiseTwiceAndCommentOnADeletedShareFail() throws Exception {
		request("http://api.workmate.example/addNewPraisecnt", "newid", share.getString("newid"), "type", "01",
				"praisecnttype", "00"); // praised elsewhere meanwhile
		// The server already counts a praise from this user, so the screen's praise is refused
		// with a toast.
		detail.findViewById(R.id.praise_btn).performClick();
		waitFor(() -> "您已经赞过了".equals(ShadowToast.getTextOfLatestToast()));

		// The author deletes the share behind the open screen. The comment that follows fails, and
		// the count view stays hidden.
		request("http://api.workmate.example/updateDelflgMyshareforMyshare", "authId", owner, "newid",
				share.getString("newid"));
		detail.findViewById(R.id.comment_btn).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.comment_edit)).setText("还在吗");
		dialog.findViewById(R.id.btn_send).performClick();
		waitFor(() -> "提交评论失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.GONE, detail.findViewById(R.id.comment_count).getVisibility());
	}

	@Test
	public void openedFromAPushTheNoticeCountsAsRead() throws Exception {
		// A notice is added through the backend and starts with readflg "00".
		request("http://api.workmate.example/addNotices", "title", "年会", "contenttext", "周五年会", "distype", "01",
				"noticestype", "01");
		JSONObject notice = notices().getJSONObject(0);
		assertEquals("00", notice.getString("readflg"));
		Intent push = detailIntent(notice); // as PushDemoReceiver.openPushDetail
		push.putExtra("type", "00");
		push.putExtra("typeNew", "02");
		push.putExtra("fromPush", true);
		final ActivityMainInfoDetailAll pushed = Robolectric.buildActivity(ActivityMainInfoDetailAll.class, push)
				.setup().get();
		// isLoaded marks that the screen has finished loading the pushed item. By then the notice
		// reads "01" and its hintcnt is 1.
		waitFor(() -> pushed.isLoaded);
		assertEquals("01", notices().getJSONObject(0).getString("readflg"));
		assertEquals(1, notices().getJSONObject(0).getInt("hintcnt"));
	}

	/**
	 * First page of all notices. Index 0 is read because the test adds a single notice.
	 */
	private static org.json.JSONArray notices() throws Exception {
		return ((JSONObject) request("http://api.notices.example/findAllNoticesList", "pageNo", "1").success)
				.getJSONArray("data");
	}

	/** counttype of the share as the server tells the signed-in user. */
	private String praised() throws Exception {
		// Asks with type "01" and the author as touserid. If success comes back null, the
		// getString call below throws.
		TestBackend.Answer answer = request("http://api.colleague.example/findOneNewsFromDynamic", "newid",
				share.getString("newid"), "type", "01", "touserid", share.getString("userid"));
		return ((JSONObject) answer.success).getString("counttype");
	}

	/**
	 * Counts only page 1 of the signed-in user's favourites, which is enough for the single share
	 * these tests favourite.
	 */
	private int favourites() throws Exception {
		return ((JSONObject) request("http://api.service.example/findallCollection", "pageNo", "1").success)
				.getJSONArray("data").length();
	}
}
