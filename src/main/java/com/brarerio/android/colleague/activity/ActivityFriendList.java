/*
 * Hosts a FriendsFragment under the friends-list title and asks CountManager to refresh the
 * friends count each time the activity is created.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.fragment.FriendsFragment;
import com.brarerio.android.colleague.count.CountManager;

public class ActivityFriendList extends BaseActivity {
	
	TextView titleView;
	ImageView backButton;
	
	private void stopLoading() {
		CountManager.getInstance().refreshFriends();
	}

	private void initViews(){
		titleView = (TextView) findViewById(R.id.titleView);
		titleView.setText("好友列表");
		titleView.setTextSize(15);
		backButton = (ImageView) findViewById(R.id.backButton);
		backButton.setOnClickListener(new FriendListCloseListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setDefaultStatusBar();
		setContentView(R.layout.activity_friendlist);
		initViews();
		// After recreation the FragmentManager restores the fragment it already holds. Adding only
		// on a fresh start keeps a single FriendsFragment in the container.
		if (savedInstanceState == null) {
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			fragmentTransaction.add(R.id.fragment_container, new FriendsFragment());
			fragmentTransaction.commit();
		}
		stopLoading();
	}

}
