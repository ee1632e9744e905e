/*
 * Shows and posts comments for a news item. Offline, onCreate only shows a toast and wires the
 * back button. Online, it reads the "newid" and "flid" extras and runs initViews, which sets up a
 * pull-up-only list and its adapter and listeners, shows a loading dialog and calls refresh(true).
 * requestComments asks ColleagueApi for page pageNo through CommentLoadCallback. handleSection
 * merges results only when both the hot and new flags are set. fillItems merges the section
 * labels, the hot comments and the new comments into the mixed items vector, then posts a list
 * refresh to the UI thread.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.model.CommentBean;
import com.brarerio.android.colleague.util.DialogUtil;

import java.util.Vector;

/**
 * 新闻评论界面
 * 
 */
public class ActivityComment extends Activity {
	/**
	 * Read once in onCreate; sendComment takes the "userid" parameter from it.
	 */
	private ColleagueUser currentUser;
	/**
	 * Overwritten on every buildItemView call, so it holds whichever item was bound last.
	 */
	CommentBean currentComment;
	PullToRefreshListView listView;
	EditText commentEdit;
	Button sendButton;
	private final int defaultType = 0;
	/**
	 * Both labels are stored in items as plain Strings to mark section rows; buildSectionView
	 * compares an item's toString against them to pick its color.
	 */
	private final String hotLabel = "热门评论";
	private final String newLabel = "最新评论";
	private String newsId = "";
	private String flId = "";
	/**
	 * ListView的Item列表
	 */
	Vector<Object> items = new Vector<Object>();
	CommentAdapter adapter;

	/**
	 * 热门评论列表
	 */
	private Vector<CommentBean> hotComments = new Vector<CommentBean>();
	/**
	 * 最新评论列表
	 */
	Vector<CommentBean> newComments = new Vector<CommentBean>();// 当前最新页面内容

	boolean hasHotLoaded = false;// 是否已经加载热门评论
	/**
	 * Page to request next; refresh(true) resets it to 1.
	 */
	int pageNo = 1;
	/**
	 * requestComments sends no request once pageNo is greater than this value.
	 */
	int maxPage = 9999999;// 最大翻页数目
	boolean hasNewLoaded = false;

	/**
	 * 每一项的View
	 * 
	 * @param convertView
	 *            可复用的View
	 * @param position
	 *            位置
	 * @return Item的View
	 */
	View buildItemView(View convertView, int position) {
		/* 给每个Item封装一个Holder防止执行View加载 */
		CommentItemHolder holder;
		// A new row is inflated once and its child views are cached in a holder on the view's tag;
		// recycled rows read the holder back instead of searching the views again.
		if (convertView == null) {
			holder = new CommentItemHolder(this);
			convertView = LayoutInflater.from(this).inflate(
					R.layout.item_comment, null);
			holder.avatarView = (ImageView) convertView
					.findViewById(R.id.avatar_imageview);
			holder.replyView = (TextView) convertView
					.findViewById(R.id.reply_textview);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.time_textview);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.content_textview);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.name_textview);
			holder.likeView = (ImageView) convertView
					.findViewById(R.id.like_imageview);
			convertView.setTag(holder);

		} else {
			holder = (CommentItemHolder) convertView.getTag();
		}

		// The item at this position must be a CommentBean; a section label String here would throw
		// ClassCastException.
		currentComment = (CommentBean) items.get(position);

		holder.replyView.setText(currentComment.getComment());
		holder.timeView.setText(DialogUtil.formatDate(currentComment
				.getCreatedate()));
		holder.contentView.setText(currentComment.getPraisecnt());
		holder.nameView.setText(currentComment.getName());
		return convertView;
	}

	private void initViews() {
		listView = (PullToRefreshListView) findViewById(R.id.comments_listview);
		TextView nameView = (TextView) findViewById(R.id.nav_title_textview);
		ImageButton backButton = (ImageButton) findViewById(R.id.navigate_prev_button);
		sendButton = (Button) findViewById(R.id.send_btn);
		commentEdit = (EditText) findViewById(R.id.input_edittext);

		// 提交按钮
		sendButton.setOnClickListener(new CommentSubmitClickListener(this));
		nameView.setText("评论");

		// 返回按钮
		backButton.setOnClickListener(new CommentBackClickListener(this));

		// 只支持上拉加载不支持下拉刷新
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

		adapter = new CommentAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new CommentPullListener(this));
		commentEdit.clearFocus();
		commentEdit.addTextChangedListener(new CommentTextWatcher(this));
		DialogUtil.showLoading(this);
		// 加载最新评论
		refresh(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_base_layout);
		currentUser = CurrentUserHolder.getInstance().getCurrentUser();
		// 无网络
		if (!DialogUtil.isNetworkConnected(this)) {
			Toast.makeText(this, MyApplication.networkErrorMessage,
					Toast.LENGTH_SHORT).show();

			ImageButton backButton = (ImageButton) findViewById(R.id.navigate_prev_button);

			// 返回按钮
			backButton.setOnClickListener(new CommentFinishListener(this));
		} else {
			Intent intent = this.getIntent();
			// Missing extras only show a toast. Execution continues, and newsId and flId become
			// null, replacing their "" defaults.
			if (!intent.hasExtra("newid") || !intent.hasExtra("flid")) {
				Toast.makeText(this, "没有传入参数", Toast.LENGTH_SHORT).show();
			}
			newsId = intent.getStringExtra("newid");
			flId = intent.getStringExtra("flid");
			initViews();
		}

	}

	final View buildSectionView(View convertView, int position) {
		CommentHolder holder;
		if (convertView == null) {
			holder = new CommentHolder(this);
			convertView = LayoutInflater.from(this).inflate(
					R.layout.item_comment_section, null);
			holder.textView = (TextView) convertView
					.findViewById(R.id.section_textview);
			convertView.setTag(holder);

		} else {
			holder = (CommentHolder) convertView.getTag();
		}
		holder.textView.setText(items.get(position).toString());
		if (items.get(position).toString().equals(hotLabel)) {
			holder.textView.setTextColor(getResources().getColor(
					R.color.app_main_red));
		}
		if (items.get(position).toString().equals(newLabel)) {
			holder.textView.setTextColor(getResources().getColor(
					R.color.app_main_red));
		}
		return convertView;
	}

	final void sendComment() {
		// Empty input sends nothing; the method only drops focus and hides the soft keyboard.
		if (commentEdit.getText().toString().isEmpty()) {
			commentEdit.clearFocus();
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(commentEdit.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		} else {
			com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
			params.put("authId", CurrentUserHolder.getInstance().getCurrentUser()
					.getAuthId());
			params.put("flid", "");
			params.put("newid", newsId);
			params.put("userid", currentUser.getUserid());
			params.put("touserid", "");
			params.put("comment", commentEdit.getText()
					.toString());
			// The request result is handled by CommentCallback.
			DialogUtil.showLoading(this, "请稍等");
			ColleagueApi.getInstance().addComment(params,
					new CommentCallback(this));
		}
	}

	final void refresh(boolean isLoad) {
		this.requestComments(isLoad);
	}

	// 刷新和加载评论
	private void requestComments(boolean isLoad) {
		// A reload goes back to page 1 and removes the comments held in newComments from items,
		// leaving the hot section and the labels in place.
		if (isLoad) {
			// 刷新重置
			pageNo = 1;
			items.removeAll(newComments);
		}
		// Past the last page no request goes out; a CommentRefreshThread is started instead.
		if (pageNo > maxPage) {
			// 超出最大页数
			new CommentRefreshThread(this).start();
		} else {
			// Emptied before each request, so newComments holds only the page being fetched.
			newComments.removeAllElements();
			com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
			params.put("newid", newsId);
			params.put("pageNo", pageNo);
			params.put("authId", CurrentUserHolder.getInstance().getCurrentUser()
					.getAuthId());
			ColleagueApi.getInstance().findAllComments(
					params, new CommentLoadCallback(this, isLoad));
		}
	}

	private void fillItems(boolean isLoad) {
		// contains uses equals, so each label String is added at most once.
		if (!items.contains(hotLabel)) {
			items.add(hotLabel);
		}
		// If every hot comment is already in items, none are added again; if only some are, the
		// whole hot list is appended again.
		if (!items.containsAll(hotComments)) {
			items.addAll(hotComments);
		}
		if (!items.contains(newLabel)) {
			items.add(newLabel);
		}
		// New comments are always appended without a duplicate check, so each loaded page lands
		// after the previous ones.
		items.addAll(newComments);
		// runOnUiThread lets fillItems be called from any thread, while the list refresh itself
		// runs on the UI thread.
		runOnUiThread(new CommentListRefreshRunnable(this, isLoad));
	}

	/**
	 * Only section 0 acts, and only after both hasHotLoaded and hasNewLoaded are true; any other
	 * section value is ignored.
	 */
	void handleSection(int section, boolean isLoad) {
		switch (section) {
		case 0:

			if (hasHotLoaded && hasNewLoaded) {
				fillItems(isLoad);
			}
			break;

		default:
			break;
		}
	}
}
