/*
 * Shows the signed-in user's fans in a list. onCreate wires the title and back button, shows a
 * progress dialog, sends the user's authId to the fans endpoint with a FriendFansLoadCallback,
 * attaches a FriendFansAdapter and asks CountManager to refresh the fans count. getFilteredFans
 * orders allFans against a red-point filter string from RedPointStore. onDestroy writes fansNames
 * back under the "fansName" key and stores an empty filter name.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.CountManager;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.model.FriendFans;
import com.brarerio.android.colleague.network.RequestHelper;
import com.brarerio.android.colleague.util.DialogUtil;

import java.util.ArrayList;
import java.util.Vector;

public class ActivityFriendFans extends BaseActivity {

	TextView titleView;
	ImageView backButton;

	ListView listView;
	
	/**
	 * 适配器
	 */
	FriendFansAdapter adapter;
	
	/**
	 * 红点过滤名字
	 */
	String filterName;
	
	String searchText = "";
	boolean filterEnabled = false;
	
	/**
	 * 粉丝名字列表
	 */
	ArrayList<String> fansNames = new ArrayList<String>();
	
	/**
	 * 过滤过的粉丝列表
	 */
	Vector<FriendFans> filteredFans = new Vector<FriendFans>(10);
	Vector<FriendFans> allFans = new Vector<FriendFans>(10);
	
	
	/**
	 * 过滤粉丝
	 */
	public Vector<FriendFans> getFilteredFans() {
		// The same Vector instance is cleared and refilled on each call, so a caller still holding
		// the previous result sees it change.
		filteredFans.clear();
		for(int i = 0; i < allFans.size(); i++) {
			FriendFans fans = allFans.get(i);
			// Read lazily on first use, then cached in the field for later calls.
			if(filterName == null) {
				filterName = RedPointStore.readFilterName(this, "fansName");
			}
			// The stored text "null" means no filter, so every fan keeps its original order.
			if(filterName.equals("null")) {
				filteredFans.add(fans);
			}else {
				// Concatenating "" turns a null name into "null". The test is a substring match
				// against the whole filter string. Example: allFans [A, B, C] with only A
				// contained in the filter gives [A], then [B, A], then [C, B, A], so unmatched
				// fans come first in reverse order.
				String friendsName = fans.name + "";  
				if(filterName.contains(friendsName)) {
					filteredFans.add(fans);
				}else {
					filteredFans.insertElementAt(fans, 0);
				}
			}
		}
		return filteredFans;
	}

	private void finishLoading() {
		CountManager.getInstance().refreshFuns();
	}


	private void initViews(){
		titleView = (TextView) findViewById(R.id.titleView);
		titleView.setText("粉丝列表");
		titleView.setTextSize(15);
		listView = (ListView) findViewById(R.id.listView);
		backButton = (ImageView) findViewById(R.id.backButton);
		backButton.setOnClickListener(new FriendFansCloseListener(this));
		DialogUtil.showProgress(this, "数据查询中...");
	}

	/**
	 * 加载粉丝列表和粉丝数据
	 */
	private void loadFans() {
		ColleagueUser user = CurrentUserHolder.getInstance().getCurrentUser();
		RequestParams params = new RequestParams();
		params.put("authId", user.getAuthId());
		RequestHelper.send("http://api.app.example/findAllfans", params, new FriendFansLoadCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setDefaultStatusBar();
		setContentView(R.layout.activity_friendfans);
		initViews();
		loadFans();
		adapter = new FriendFansAdapter(this);
		listView.setAdapter(adapter);
		finishLoading();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		String existFans = RedPointStore.readFansNames(this, "fansName");
		RedPointStore.saveFansNames(this, "fansName", fansNames, existFans);
		RedPointStore.saveFilterName(this, "fansName", "");
	}

}
