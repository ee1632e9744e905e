/*
 * Shows the list of users the current user follows. onCreate sets the layout, then initViews sets
 * the title, wires the back button and shows a loading dialog. loadFriends posts the current
 * user's authId to findAllattentions and hands the reply to FriendActiveLoadCallback. Finally a
 * FriendActiveAdapter is attached to the list. The friends vector and the public callback field
 * are held for use by those helper classes.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.model.FriendActive;
import com.brarerio.android.colleague.network.RequestHelper;
import com.brarerio.android.colleague.util.DialogUtil;

import java.util.Vector;

/** 好友动态 */
public class ActivityFriendActive extends BaseActivity {

	TextView titleView;
	ImageView backButton;
	ListView listView;
	FriendActiveAdapter adapter;
	String userId;
	/**
	 * Starts with room for 10 entries and grows as needed.
	 */
	Vector<FriendActive> friends = new Vector<FriendActive>(10);

	public DataCallback callback = new FriendActiveCallback(this);

	private void initViews() {
		titleView = (TextView) findViewById(R.id.nav_title_textview);
		titleView.setText("关注列表");
		titleView.setTextSize(15);
		listView = (ListView) findViewById(R.id.loverlistview);
		backButton = (ImageView) findViewById(R.id.navigate_prev_button);
		backButton.setOnClickListener(new FriendActiveCloseListener(this));
		DialogUtil.showLoading(this, "数据查询中...");
	}

	private void loadFriends() {
		// Requires a logged-in user; a null current user would throw here.
		ColleagueUser user = CurrentUserHolder.getInstance().getCurrentUser();
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		params.put("authId", user.getAuthId());
		RequestHelper.send("http://api.service.example/findAllattentions", params,
				new FriendActiveLoadCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setDefaultStatusBar();
		setContentView(R.layout.loverlist);

		initViews();
		loadFriends();

		// listView has to come from initViews first, and it does, because initViews runs before
		// this line.
		adapter = new FriendActiveAdapter(this);
		listView.setAdapter(adapter);
	}

}
