/*
 * Hosts a LeaderEvaluationFragment for writing or editing an evaluation. onCreate reads the intent
 * extras and finds the back and submit views. It adds the fragment only on a fresh start, since
 * after recreation the FragmentManager restores it. bindListeners then wires both views and
 * relabels the submit view "保存修改" in update mode. The fragment receives content, leaderid, pid and
 * authId as arguments whenever content is not the empty string.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.colleague.R;

public class ActivityEvaluate extends BaseActivity {

	String toUserId;
	String authId;
	private ImageView backButton;
	private TextView submitButton;

	LeaderEvaluationFragment evaluateFragment;

	private String content;
	String pid;
	/** 是否修改评论 */
	boolean isUpdate = false;
	String leaderId;
	/** http请求参数 */
	com.loopj.android.http.RequestParams params;

	private void bindListeners() {

		// The relabel needs update mode plus a non-empty pid and a non-empty leaderId.
		if (isUpdate && !"".equals(pid) && pid.length() > 0
				&& !"".equals(leaderId) && leaderId.length() > 0)
			submitButton.setText("保存修改");
		backButton.setOnClickListener(new EvaluateFinishListener(this));
		submitButton.setOnClickListener(new EvaluateSubmitClickListener(this));
	}

	/**
	 * 添加Fragment
	 */
	private void addFragment() {
		FragmentManager fm = this.getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		evaluateFragment = new LeaderEvaluationFragment();
		// A missing "content" extra is null, and "".equals(null) is false, so arguments are still
		// attached; only an empty content string skips them.
		if (!"".equals(content)) {
			Bundle arguments = new Bundle();
			arguments.putString("content", content);
			arguments.putString("leaderid", leaderId);
			arguments.putString("pid", pid);
			arguments.putString("authId", authId);
			evaluateFragment.setArguments(arguments);
		}
		transaction.add(R.id.evaluation_fragment, evaluateFragment);
		transaction.commit();
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.navigate_prev_button);
		submitButton = (TextView) findViewById(R.id.submit);

	}

	private void initData() {
		toUserId = getIntent().getStringExtra("touserid");
		authId = getIntent().getStringExtra("authId");
		content = getIntent().getStringExtra("content");

		isUpdate = getIntent().getBooleanExtra("update", false);
		pid = getIntent().getStringExtra("pid");
		// The leader id comes from the "userid" extra.
		leaderId = getIntent().getStringExtra("userid");

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setDefaultStatusBar();
		setContentView(R.layout.c_mine_evaluateandadvice_container);
		initData();
		initViews();
		if (savedInstanceState == null) {
			addFragment();
		}
		bindListeners();
	}

}
