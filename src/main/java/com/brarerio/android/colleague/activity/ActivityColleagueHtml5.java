/*
 * Loads the page url in a WebView with JavaScript and DOM storage on, and shows the bottom bar
 * only for news pages. Once the news id is known, onNewsLoaded copies it to itemId, takes the
 * praise count and share url from the news model, and hands over to Html5StateUpdater. Praise and
 * favourite read the stored state, flip it, update the icons at once, and report the new state to
 * ColleagueApi with a callback that receives it. A comment takes two requests: addComment, then
 * updateCount with the lid kept in pendingCommentId.
 */
package com.brarerio.android.colleague.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.model.ColleagueHtmlModel;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.util.DialogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * HTML5 app page (home menu tile or favourite news): a WebView with the JS bridge "mf_js"
 * (finishActivity, getNewsid). Extras: url, name (title), type ("00" news page with the bottom bar
 * for comment, praise, favourite and share; other types a plain page), newsid, collection (0 =
 * opened from the favourites).
 * A news page tells its news through getNewsid; until then (loadState 1) the bar's actions wait.
 */
public class ActivityColleagueHtml5 extends BaseActivity implements View.OnClickListener {

	WebView webView;
	EditText commentInput;
	TextView commentCountText;
	TextView countText;
	ImageView favoriteIcon, praiseIcon;
	Dialog shareDialog;

	ColleagueUser userInfo;
	ColleagueHtmlModel news = new ColleagueHtmlModel();

	/**
	 * itemId mirrors newsId once the news is known; shareKey is the current user's id, passed as
	 * the user of saveNewsState; shareUrl starts as the page url.
	 */
	String url, itemType, itemId, newsId, shareKey, shareTitle, shareUrl;
	int commentCount;
	int count;
	/**
	 * Lid of the comment just added, read by submitComment for its count request.
	 */
	int pendingCommentId;
	/**
	 * Praise and favourite clicks act only when this is 0; it starts at 1.
	 */
	int loadState = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setDefaultStatusBar();
		setContentView(R.layout.activity_colleague_html5);

		userInfo = CurrentUserHolder.getInstance().getCurrentUser();
		Intent intent = getIntent();
		url = intent.getStringExtra("url");
		shareTitle = intent.getStringExtra("name");
		itemType = intent.getStringExtra("type");
		newsId = intent.getStringExtra("newsid");
		itemId = newsId;
		shareKey = userInfo.getUserid();
		shareUrl = url;

		initViews();

		// Favourite pages (collection 0) know their news already and that it is collected; the
		// page may still send fresher counts.
		if (newsId != null) {
			// The extra defaults to 1, so only an explicit 0 marks the news as collected, under a
			// flag keyed by the news id alone.
			if (intent.getIntExtra("collection", 1) == 0) {
				AppPrefs.saveNewsState(this, shareKey, newsId, true);
			}
			// Runs before loadUrl, so the news fields are set before the page starts loading.
			onNewsLoaded();
		}
		webView.loadUrl(url);
	}

	private void initViews() {
		TextView title = (TextView) findViewById(R.id.header_text);
		title.setText(shareTitle);
		findViewById(R.id.back_btn).setOnClickListener(this);

		webView = (WebView) findViewById(R.id.webview);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		webView.addJavascriptInterface(new Html5JsBridge(this), "mf_js");
		webView.setWebViewClient(new Html5WebViewClient(this));
		webView.setWebChromeClient(new Html5ChromeClient(this));

		commentInput = (EditText) findViewById(R.id.comment_edit);
		commentCountText = (TextView) findViewById(R.id.comment_count);
		countText = (TextView) findViewById(R.id.like_count);
		favoriteIcon = (ImageView) findViewById(R.id.favorite_btn);
		praiseIcon = (ImageView) findViewById(R.id.praise_btn);
		findViewById(R.id.btn_send).setOnClickListener(new Html5CommentClickListener(this));
		favoriteIcon.setOnClickListener(this);
		praiseIcon.setOnClickListener(this);
		findViewById(R.id.share_btn).setOnClickListener(this);

		// A null type also hides the bar, since "00".equals(null) is false.
		if (!"00".equals(itemType)) {
			findViewById(R.id.rl_bottom).setVisibility(View.GONE);
		}
		// The comment count stays hidden until onNewsLoaded finds commentCount above 0.
		commentCountText.setVisibility(View.GONE);
	}

	/** The page's news is known (intent or getNewsid, which runs off the UI thread). */
	void onNewsLoaded() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				itemId = newsId;
				// count is the displayed praise number; togglePraise then moves it by one locally,
				// without waiting for the server.
				count = news.getPraisecnt();
				// The share url stays the page url unless the model has a non-empty contenturl.
				if (news.getContenturl() != null && news.getContenturl().length() > 0) {
					shareUrl = news.getContenturl();
				}
				if (commentCount > 0) {
					commentCountText.setVisibility(View.VISIBLE);
					commentCountText.setText(commentCount + "");
				}
				new Html5StateUpdater(ActivityColleagueHtml5.this).run();
			}
		});
	}

	/**
	 * Common part of the count, praise and favourite requests; sfrm carries the page type from the
	 * intent.
	 */
	private RequestParams newsParams() {
		RequestParams params = new RequestParams();
		params.put("authId", userInfo.getAuthId());
		params.put("newid", newsId);
		params.put("sfrm", itemType);
		return params;
	}

	/** First step of a comment: adds it; Html5CommentCallback keeps its lid and calls submitComment. */
	void sendComment(String content) {
		// Without a news id nothing is sent and no loading dialog appears.
		if (newsId == null) {
			return;
		}
		DialogUtil.showLoading(this);
		RequestParams params = new RequestParams();
		params.put("authId", userInfo.getAuthId());
		params.put("newid", newsId);
		params.put("userid", userInfo.getUserid());
		params.put("hostid", "");
		params.put("flid", "");
		params.put("touserid", "");
		params.put("comment", content);
		params.put("commenttype", "00");
		ColleagueApi.getInstance().addComment(params, new Html5CommentCallback(this));
	}

	/** Second step: counts the added comment (pendingCommentId) on the news. */
	void submitComment() {
		// Called from Html5CommentCallback after the add request; type "02" and the lid tie this
		// count update to that comment.
		RequestParams params = newsParams();
		params.put("type", "02");
		params.put("upflg", "00");
		params.put("lid", pendingCommentId);
		params.put("querymoduleflag", "00");
		ColleagueApi.getInstance().updateCount(params, new Html5CommentSubmitCallback(this));
	}

	private void togglePraise() {
		// The new state is the opposite of the stored one. With count 3 and not praised, praise is
		// true, count becomes 4, the label shows 4 and praisecnttype is "00". Unpraising from 1
		// leaves 0 and makes the label invisible.
		boolean praise = !AppPrefs.isPraised(this, itemId, itemType);
		count += praise ? 1 : -1;
		praiseIcon.setImageResource(praise ? R.drawable.ic_110 : R.drawable.ic_105);
		countText.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
		countText.setText(count + "");
		RequestParams params = newsParams();
		params.put("type", "01");
		params.put("lid", "");
		params.put("querymoduleflag", "00");
		params.put("praisecnttype", praise ? "00" : "01");
		params.put("touserid", "");
		ColleagueApi.getInstance().addNewPraiseCount(params, new Html5ActionCallback(this, praise));
	}

	private void toggleFavorite() {
		// isFavorite ignores itemType and reads the per-news flag that onCreate's saveNewsState
		// writes, so a page opened with collection 0 starts as collected.
		boolean favorite = !AppPrefs.isFavorite(this, itemId, itemType);
		Toast.makeText(this, favorite ? "收藏成功" : "取消收藏", Toast.LENGTH_SHORT).show();
		favoriteIcon.setImageResource(favorite ? R.drawable.sq_23 : R.drawable.sq_22);
		RequestParams params = newsParams();
		params.put("flag", favorite ? "00" : "01");
		ColleagueApi.getInstance().addCollection(params, new Html5ShareCallback(this, favorite));
	}

	private void showShareDialog() {
		// The panel is built once; later clicks reuse the same bottom-aligned, full-width dialog.
		if (shareDialog == null) {
			View panel = LayoutInflater.from(this).inflate(R.layout.onkeyshare_customui, null);
			Html5ShareListener listener = new Html5ShareListener(this);
			int[] ids = { R.id.wechat, R.id.qq, R.id.qzone, R.id.favorite, R.id.microblog,
					R.id.moment, R.id.spread, R.id.copylink };
			for (int id : ids) {
				panel.findViewById(id).setOnClickListener(listener);
			}
			shareDialog = new Dialog(this, R.style.editDialogStyle);
			shareDialog.setContentView(panel);
			shareDialog.getWindow().setGravity(Gravity.BOTTOM);
			WindowManager.LayoutParams lp = shareDialog.getWindow().getAttributes();
			lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
			shareDialog.getWindow().setAttributes(lp);
		}
		shareDialog.show();
	}

	/** Local copy of the share picture (asset share_to_weixin1.png); null when there is none. */
	String getImageUrl() {
		// The asset is copied only when the cached file is missing; later calls just return its
		// path.
		File file = new File(getCacheDir(), "share_to_weixin1.png");
		if (!file.exists()) {
			try {
				InputStream in = getAssets().open("share_to_weixin1.png");
				FileOutputStream out = new FileOutputStream(file);
				byte[] buf = new byte[2048];
				int n;
				while ((n = in.read(buf)) > 0) {
					out.write(buf, 0, n);
				}
				out.close();
				in.close();
			} catch (Exception e) {
				// A partial copy is deleted, so the next call tries the copy again.
				file.delete();
				return null;
			}
		}
		return file.getAbsolutePath();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			onBackPressed();
			break;
		case R.id.share_btn:
			showShareDialog();
			break;
		case R.id.praise_btn:
			// Ignored while loadState is not 0, so no praise is sent before the news is known.
			if (loadState == 0) {
				togglePraise();
			}
			break;
		case R.id.favorite_btn:
			if (loadState == 0) {
				toggleFavorite();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Back steps through the page history first and leaves the screen only when there is none.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		// Dismisses any loading dialog a comment request may still show, then destroys the WebView
		// before the activity itself goes.
		DialogUtil.dismissLoading();
		webView.destroy();
		super.onDestroy();
	}
}
