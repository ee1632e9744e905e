/*
 * Reuses the notice layout as a section picker. The forum row and back button always get the click
 * listener. The first two rows only get it when UserManager reports an admin or a counselor; for
 * other users their texts are grayed and the rows get no listener.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.manager.UserManager;

public class ActivityTeacherShareSfrm extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews looks up its views.
		setContentView(R.layout.activity_teacher_share_notice);

		initViews();
	}

	/**
	 * 通知只有管理员和院系辅导员才能发，其它人只能发布校内BBS
	 */
	private void initViews() {
		noticeText = (TextView) findViewById(R.id.activity_2nd_top1_notice_text_1);
		importantText = (TextView) findViewById(R.id.activity_2nd_top1_notice_text_2);
		noticeLayout = (RelativeLayout) findViewById(R.id.activity_2nd_top1_notice_1);
		importantLayout = (RelativeLayout) findViewById(R.id.activity_2nd_top1_notice_2);
		forumLayout = (RelativeLayout) findViewById(R.id.activity_2nd_top1_notice_3);

		backButton = (ImageView) findViewById(R.id.back_button);

		SfrmClickListener listener = new SfrmClickListener(this);
		
		// Restricted rows stay on screen but receive no listener, so tapping them triggers nothing
		// here.
		if (UserManager.getInstance().isAdmin() == true
				|| UserManager.getInstance().isCounselor() == true) {
			noticeLayout.setOnClickListener(listener);
			importantLayout.setOnClickListener(listener);
		} else {
			noticeText.setTextColor(getResources().getColor(R.color.text_gray));
			importantText.setTextColor(getResources().getColor(R.color.text_gray));
		}

		forumLayout.setOnClickListener(listener);
		backButton.setOnClickListener(listener);
	}

	private TextView noticeText;
	private TextView importantText;

	RelativeLayout noticeLayout;
	RelativeLayout importantLayout;
	RelativeLayout forumLayout;

	ImageView backButton;
}
