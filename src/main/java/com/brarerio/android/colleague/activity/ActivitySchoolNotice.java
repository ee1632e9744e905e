/*
 * Shows school notices in a pull-to-refresh list. setupViews sets the title, back button and list,
 * then starts a first load; loadNotices posts uid, authId, sdid and pageNo to the notice-list URL
 * and hands the response to SchoolNoticeListCallback together with whether it was a refresh.
 * submitNotice requests a single notice by sid while spinning that row's refresh icon. pageNo is
 * shared between requests and goes back to 1 on each refresh.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brarerio.android.colleague.ApiUrls;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.auth.AuthManager;
import com.brarerio.android.colleague.model.SchoolNoticeBean;
import com.brarerio.android.colleague.model.User;
import com.brarerio.android.colleague.manager.HttpRequester;
import com.brarerio.android.colleague.manager.UserManager;

import java.util.ArrayList;
import java.util.Vector;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ActivitySchoolNotice extends Activity {
	PullToRefreshListView listView;
	Vector<SchoolNoticeBean> notices = new Vector<SchoolNoticeBean>();
	SchoolNoticeAdapter adapter;
	/**
	 * Page sent with the next list request; loadNotices resets it to 1 on refresh and otherwise
	 * sends its current value.
	 */
	int pageNo = 1;
	
	private void setupViews() {
		setContentView(R.layout.mylookjobcommonbooks);
		TextView title = (TextView) findViewById(R.id.mCom_Tv_Notice);
		TextView edit = (TextView) findViewById(R.id.mCom_Tv_Edit);
		edit.setVisibility(View.VISIBLE);
		
		// Title shows the user's display name.
		 User mUser = UserManager
	                .getInstance().getUser();
	        if (mUser != null) {
	        	title.setText(mUser.getDisplayName());
	        } else {
	        	title.setText(R.string.activity_title_schoolnotice_defaultname);
	        }

		ImageButton btnBack = (ImageButton) findViewById(R.id.mCom_Img_Back);
			btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		
		// ListView
		listView = (PullToRefreshListView) findViewById(R.id.NoticeListView);
		// Mode BOTH allows pull-down and pull-up; pull-down reloads page 1, pull-up loads more.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		adapter = new SchoolNoticeAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// A pull from the start counts as a refresh and reloads page 1; a pull from the
				// end keeps the current pageNo.
				loadNotices(refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START);
			}

		});

		// Load remote data.
		runOnUiThread(new Runnable() {
			public void run() {
				// The indicator is shown before the first load, which runs as a refresh.
				listView.setRefreshing();
				loadNotices(true);
			}
		});
	}

	private void spinImage(ImageView img) {
		// The image is set first, then RefreshIconSpinThread is started with this view.
		img.setImageResource(2130838490);
		new RefreshIconSpinThread(this, img).start();
	}

	/**
	 * Reads the logged-in user's uid with no null check, so a user must be logged in; label and
	 * position are handed to the callback.
	 */
	final void submitNotice(String sid, View refreshIcon,
			TextView label, int position) {
		ArrayList<NameValuePair> vars = new ArrayList<NameValuePair>();
		vars.add(new BasicNameValuePair("sid", sid));
		vars.add(new BasicNameValuePair("uid", String.valueOf(UserManager
				.getInstance().getUser().uid)));
		// Spin the refresh icon.
		spinImage((ImageView) refreshIcon);

		HttpRequester.request(vars, ApiUrls.URL_SCHOOL_NOTICE_ITEM, new SchoolNoticeItemCallback(this, sid, label, position));
	}

	/*
	 * Load notice list.
	 */
	private void loadNotices(boolean refresh) {
		ArrayList<NameValuePair> vars = new ArrayList<NameValuePair>();
		User user = UserManager.getInstance().getUser();
		
		// With no user, the login screen opens, this activity finishes and no request is sent.
		if (user == null) {
			Intent intent = new Intent(this,ActivityLoginNew.class);
			startActivity(intent);
			finish();
		} else {
			vars.add(new BasicNameValuePair("uid", String.valueOf(UserManager
					.getInstance().getUser().uid)));
			
			vars.add(new BasicNameValuePair("authId", AuthManager.getAuthId()));
			vars.add(new BasicNameValuePair("sdid", UserManager.getInstance().getSdid()));
			
	
			if (refresh) {
				pageNo = 1;
			}
	
			vars.add(new BasicNameValuePair("pageNo", ""+pageNo));
			
			HttpRequester.request(vars,  ApiUrls.URL_SCHOOL_NOTICE_LIST, new SchoolNoticeListCallback(this, refresh));
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setupViews();
	}


}
