/*
 * Hosts a CommentListFragment for one news item. readIntent copies the extras into fields, and
 * onCreate adds the fragment only on first creation. On back it returns the news id, the comment
 * count and the comments string. The result code is 88 when opened from
 * "ActivityShareFragmentPicInfo2" and 101 otherwise.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.fragment.CommentListFragment;

public class ActivityWebComment extends BaseActivity {
	private String newId;
	private String type;

	public String url;
	public String userId;
	/**
	 * Defaults to "", but readIntent overwrites it with null when the "counttype" extra is
	 * missing; typeNew behaves the same way.
	 */
	public String countType="";
	public String typeNew="";

	public String lid;
	
	public String name;
	public String newsName;
	public String newsUserId;
	public String disType;
	public String picUrl;
	public String fromWhere;
	public String contentText;
	/**
	 * Sent back as null unless something sets it before back is pressed.
	 */
	public String comments=null;
	
	public int commentCount;
	public boolean worklistFlag;

	private void addCommentFragment() {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.add(R.id.fragment_container, CommentListFragment.newInstance(newId, type, userId, newsName, newsUserId, picUrl,url, contentText, commentCount,disType,countType,typeNew));
		transaction.commit();
	}

	private void readIntent() {
		Intent intent = getIntent();
		newId = intent.getStringExtra("newid");
		userId = intent.getStringExtra("userid");
		lid = intent.getStringExtra("lid");
		type = intent.getStringExtra("type");
		name = intent.getStringExtra("name");
		// Defaults to 0 when the extra is absent.
		commentCount = intent.getIntExtra("commentcnt", 0);
		newsName = intent.getStringExtra("news_name");
		newsUserId = intent.getStringExtra("news_userid");
		picUrl = intent.getStringExtra("napicurl");
		url = intent.getStringExtra("url");
		contentText = intent.getStringExtra("contenttext");
		disType = intent.getStringExtra("distype");
		worklistFlag = intent.getBooleanExtra("worklistflag",false);
		fromWhere = intent.getStringExtra("fromWhere");
		countType = intent.getStringExtra("counttype");
		typeNew = intent.getStringExtra("typeNew");
	}

	// 重写onBackPressed

	@Override
	public void onBackPressed() {
		Intent intent=new Intent();
		intent.putExtra("newsid", newId);
		intent.putExtra("commentcnt", commentCount);
		intent.putExtra("comments", comments);
		if("ActivityShareFragmentPicInfo2".equals(fromWhere)){
			setResult(88, intent);
		}else{
			setResult(101, intent);
		}
		// setResult must come before super.onBackPressed, which finishes the activity and delivers
		// the result.
		super.onBackPressed();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setDefaultStatusBar();
		setContentView(R.layout.activity_comment);
		readIntent();
		// Skipping this on recreation avoids stacking a second fragment over the one the fragment
		// manager restores.
		if (savedInstanceState == null) {
			addCommentFragment();
		}
	}
}
