/*
 * Teacher-facing list of communication entries taken from the current user's school info; tapping
 * an item opens its detail. loadList runs before initViews, so communicationList is already filled
 * when the adapter, built with this activity, is attached. openDetail takes the tapped row's
 * sectorid and navigates to destination 15 with the source tag "23" and that id.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.manager.ActivityNavigator;
import com.brarerio.android.colleague.manager.UserManager;
import com.brarerio.android.colleague.model.User;

import java.util.Vector;

/**
 * 老师选择交流分享的列表
 * 
 *
 */
public class ActivityTeacherShareCommunicate extends Activity {
	private ImageView backButton;
	private ListView listView;

	Vector<User.SchInfo.JiaoliuInfo> communicationList;

	private void loadList() {
		// Reads the user's school info directly, so a user and school info must already be loaded.
		communicationList = UserManager.getInstance().getUser().mSchoolInfo.jiaoliuList;
	}

	/**
	 * 打开详情
	 *
	 * @param localInt 点击的位置
	 */
	final void openDetail(int localInt) {
		// The position is used directly as the list index, so it must line up with the adapter's
		// rows.
		String sectorid = communicationList.get(localInt).sectorid;
		Bundle localBundle = new Bundle();
		localBundle.putString("_sfrm", "23");
		localBundle.putString("_sid", sectorid);
		ActivityNavigator.getInstance().navigate(15, this, localBundle);
	}

	private void initViews() {
		// 初始化控件
		setContentView(R.layout.layout_teacher_share_communicate);
		listView = (ListView) findViewById(R.id.lv_teacher_communicate);
		backButton = (ImageView) findViewById(R.id.ib_back);

		CommunicateAdapter adapter = new CommunicateAdapter(this);

		listView.setAdapter(adapter);

		backButton.setOnClickListener(new CommunicateBackListener(this));

		listView.setOnItemClickListener(new CommunicateItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadList();
		initViews();
	}
}
