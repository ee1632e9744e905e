/*
 * Shows one help question and its answers in a pull-to-refresh list. initViews reads the
 * question's id, title, content, time and asker id from intent extras. loadProblemDetail then
 * requests the answers for that id with the current user's authId and sends the reply to an
 * AskHelpLoadCallback holding this activity. updateAdapter rebuilds the list from dataList, answer
 * rows report actions to an AskHelpReplyListener, deleteAnswer removes an answer by its pid, and
 * onRestart reloads everything when the user comes back to the screen.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.adapter.AskHelpAdapter3;
import com.brarerio.android.colleague.adapter.ItemActionListener;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.model.AskHelpData;
import com.brarerio.android.colleague.util.DialogUtil;

import java.util.List;

public class ActivityAskHelpDetail extends BaseActivity implements View.OnClickListener{

	private ImageView backButton;
	private LinearLayout replyButton;
	private TextView headerText;
	
	PullToRefreshListView refreshList;
	private TextView problemTitleText;
	private TextView problemContentText;
	private TextView problemTimeText;
	private TextView emptyText;
	
	private String userId;
	private String problemId;
	private String problemTitle;
	private String problemContent;
	private String problemTime;
	
	private AskHelpAdapter3 adapter;
	private ItemActionListener adapterListener;
    List<AskHelpData> dataList;
	
    
    /**
     * Every request method shares this field and replaces it with a new instance on each call, so
     * one request's parameters are not carried into the next.
     */
    private com.loopj.android.http.RequestParams params;
	
	
	private void initViews() {
		DialogUtil.showLoading((Context) this);
		Intent intent = getIntent();
		userId = intent.getStringExtra("userid");
		problemId = intent.getStringExtra("problemId");
		problemTitle = intent.getStringExtra("title");
		problemContent = intent.getStringExtra("content");
		problemTime = intent.getStringExtra("time");
		
		backButton = (ImageView) this.findViewById(R.id.back_iv);
		replyButton = (LinearLayout) this.findViewById(R.id.reply_ll);
		headerText = (TextView) this.findViewById(R.id.title_text_iv);
		headerText.setText("问题求助");
		refreshList = (PullToRefreshListView) this.findViewById(R.id.ask_help_detail_refresh_list_plv);
		refreshList.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
		emptyText = (TextView) this.findViewById(R.id.empty_list_tv);
		
		
		
		problemTitleText = (TextView) this.findViewById(R.id.question_title_tv);
		problemContentText = (TextView) this.findViewById(R.id.question_desc_tv);
		// A missing or empty content extra hides the description view, while the title and time
		// are shown in every case.
		if (problemContent == null || problemContent.equals("")) {
			problemContentText.setVisibility(View.GONE);
		}
		problemTimeText = (TextView) this.findViewById(R.id.question_time_tv);
		problemTitleText.setText(problemTitle);
		problemContentText.setText(problemContent);
		problemTimeText.setText(DialogUtil.formatTime(problemTime));
	}
	
	final void deleteAnswer(int position) {
		// position indexes dataList directly, so it must be a valid index into the current list.
		AskHelpData item = dataList.get(position);
		
		params = new com.loopj.android.http.RequestParams();
		params.add("pid", item.getPid());
		params.add("authId", CurrentUserHolder.getInstance().getCurrentUser().getAuthId());
		ColleagueApi.getInstance().deleteProblemByPid(params, new DetailLoadCallback(this));
	}
	
	private void bindListeners() {
		backButton.setOnClickListener(this);
		replyButton.setOnClickListener(this);
		refreshList.setOnRefreshListener(new AskHelpRefreshListener(this));
	}
	
	private void initAdapterListener() {
		// Created once in onCreate, before the first load, so updateAdapter can hand it to every
		// new adapter.
		adapterListener = new AskHelpReplyListener(this);
	}
	
	
	final void loadProblemDetail() {
		params = new com.loopj.android.http.RequestParams();
		params.add("problemid", problemId);
		params.add("authId", CurrentUserHolder.getInstance().getCurrentUser().getAuthId());
		ColleagueApi.getInstance().searchProblemAndReason(params, new AskHelpLoadCallback(this));
	}
	
	final void updateAdapter() {
		// A null or empty list shows the empty-state text and disables pulling. The method returns
		// before setAdapter, so any previous adapter stays attached.
		if (dataList == null || dataList.size() == 0) {
			emptyText.setVisibility(View.VISIBLE);
			refreshList.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.DISABLED);
			return;
		}
		// Pulling is switched back on here because the empty branch may have disabled it on an
		// earlier load.
		refreshList.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
		emptyText.setVisibility(View.GONE);
		refreshList.setVisibility(View.VISIBLE);
		// Every non-empty load builds a new adapter instead of notifying the old one.
		adapter = new AskHelpAdapter3(this, dataList, adapterListener);
		refreshList.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.back_iv:
			finish();
			break;
		case R.id.reply_ll:
			// The reply screen receives the question id, the title, the asker id and the type
			// "new".
			Intent intent = new Intent(this, ActivityReply.class);
			intent.putExtra("problemId", problemId);
			intent.putExtra("title", problemTitle);
			intent.putExtra("type", "new");
			intent.putExtra("userid", userId);
			startActivity(intent);
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setDefaultStatusBar();
		setContentView(R.layout.activity_ask_help_detail);
		
		initViews();
		bindListeners();
		initAdapterListener();
		
		loadProblemDetail();
	}
	
	@Override
	protected void onRestart() {
		// The adapter is dropped and the answers are fetched again before super.onRestart runs, so
		// the list is rebuilt each time the screen returns.
		adapter = null;
		loadProblemDetail();
		super.onRestart();
	}

}
