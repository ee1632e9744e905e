/*
 * Shows a work-log list screen. onCreate inflates the layout, finds the title bar views, wires the
 * back button and reads the "userid" extra, then reuses or adds a WorkListFragment in the fragment
 * container; getUserid exposes that id. When a screen started with request code 100 returns,
 * onActivityResult copies repost and comment counts and a praise flag into the fragment's matching
 * item, but only for type "01".
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.fragment.WorkListFragment;

// 日志列表
public class ActivityColleagueWorkList extends BaseActivity implements
		View.OnClickListener {

	/** 返回(返回键) */
	private ImageButton backButton;
	private TextView titleView;
	private String userId;

	/** 列表Fragment */
	private WorkListFragment newsListFragment;

	/**
	 * 初始化数据
	 */
	private void initData() {
		titleView.setText("日志列表");
		// Stays null when the intent carries no "userid" extra.
		userId = this.getIntent().getStringExtra("userid");

	}

	/**
	 * 加载点击事件监听器
	 */
	private void bindListeners() {
		backButton.setOnClickListener(this);

	}

	private void initViews() {

		// 返回箭头
		backButton = (ImageButton) findViewById(R.id.navigate_prev_button);
		// 标题
		titleView = (TextView) findViewById(R.id.nav_title_textview);

	}

	public String getUserid() {
		return userId;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		String newsid;
		int repostCnt;
		int commentcnt;
		int isPrise;
		String type;

		if (requestCode == 100 && resultCode == RESULT_OK) {

			newsid = data.getStringExtra("newsid");
			repostCnt = data.getIntExtra("repostCnt", 0);
			commentcnt = data.getIntExtra("commentcnt", 0);
			isPrise = data.getIntExtra("isPrise", -1);
			type = data.getStringExtra("type");
			// Rejects a null type, an empty type and the literal text "null"; after that, only
			// "01" updates the list.
			if (type != null && !"".equals(type) && !"null".equals(type)) {

				if ("01".equals(type)) {
					newsListFragment.updateItemCounts(newsid, repostCnt,
							commentcnt, isPrise);
				}
			}

		}

		else if (requestCode == 100 && resultCode == 0) {

			newsid = data.getStringExtra("newsid");
			repostCnt = data.getIntExtra("repostCnt", 0);
			commentcnt = data.getIntExtra("commentcnt", 0);
			isPrise = data.getIntExtra("isPrise", -1);
			type = data.getStringExtra("type");
			if (type != null && !"".equals(type) && !"null".equals(type)) {

				if ("01".equals(type)) {
					newsListFragment.updateItemCounts(newsid, repostCnt,
							commentcnt, isPrise);
				}
			}
		} else if (requestCode == 100 && resultCode == 110) {
			newsid = data.getStringExtra("newsid");
			repostCnt = data.getIntExtra("repostCnt", 0);
			commentcnt = data.getIntExtra("commentcnt", 0);
			isPrise = data.getIntExtra("isPrise", -1);
			type = data.getStringExtra("type");
			if (type != null && !"".equals(type) && !"null".equals(type)) {

				if ("01".equals(type)) {
					newsListFragment.updateItemCounts(newsid, repostCnt,
							commentcnt, isPrise);
				}
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.navigate_prev_button:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setDefaultStatusBar();
		setContentView(R.layout.c_work_main_layout);
		initViews();
		bindListeners();
		// initData must follow initViews because it writes into titleView.
		initData();

		// After recreation the FragmentManager has already restored the fragment in the container,
		// so the lookup finds it and no second copy is added.
		if (newsListFragment == null) {
			newsListFragment = (WorkListFragment) getSupportFragmentManager()
					.findFragmentById(R.id.fragment_contanier);
		}
		if (newsListFragment == null) {
			newsListFragment = new WorkListFragment();
			getSupportFragmentManager().beginTransaction()
					.add(R.id.fragment_contanier, newsListFragment).commit();
		}

	}

}
