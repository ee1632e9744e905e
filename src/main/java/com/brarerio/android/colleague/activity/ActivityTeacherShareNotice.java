/*
 * Shows a two-choice notice-type screen: a plain notice and an important notice. The third row is
 * removed and both row icons start invisible. Taps on the two rows and the on-screen back button
 * go to one listener built with this activity. The hardware back key instead calls the navigator
 * with code 23 and consumes the event.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.manager.ActivityNavigator;

public class ActivityTeacherShareNotice extends Activity {

	private void initViews() {
		// The layout is set inside initViews, so it must come before every lookup below.
		this.setContentView(R.layout.activity_teacher_share_notice);
		
		normalNoticeLayout = (RelativeLayout) findViewById(R.id.activity_2nd_top1_notice_1);
		importantNoticeLayout = (RelativeLayout) findViewById(R.id.activity_2nd_top1_notice_2);
		hiddenLayout = (RelativeLayout) findViewById(R.id.activity_2nd_top1_notice_3);
		// GONE removes the third row from layout entirely, so only two choices take space.
		hiddenLayout.setVisibility(View.GONE);
		
		normalNoticeText = (TextView) findViewById(R.id.activity_2nd_top1_notice_text_1);
		importantNoticeText = (TextView) findViewById(R.id.activity_2nd_top1_notice_text_2);
		hiddenText = (TextView) findViewById(R.id.activity_2nd_top1_notice_text_3);

		normalNoticeText.setText("普通通知（无标签）");
		importantNoticeText.setText("重要通知");
		
		ImageView icon_1 = (ImageView) findViewById(R.id.activity_2nd_top1_notice_img_1);
		ImageView icon_2 = (ImageView) findViewById(R.id.activity_2nd_top1_notice_img_2);
		icon_1.setImageResource(R.drawable.notice_1);
		icon_2.setImageResource(R.drawable.notice_1);
		// Both icons get the same drawable but start invisible, so neither row looks selected when
		// the screen opens.
		icon_1.setVisibility(View.INVISIBLE);
		icon_2.setVisibility(View.INVISIBLE);
		
		NoticeClickListener listener = new NoticeClickListener(this);
		normalNoticeLayout.setOnClickListener(listener);
		importantNoticeLayout.setOnClickListener(listener);
		ImageButton backButton = (ImageButton) findViewById(R.id.back_button);
		backButton.setOnClickListener(listener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ActivityNavigator.getInstance().navigate(23, this,
					null);
			// Returning true stops the default back handling, so the framework does not finish the
			// activity here.
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	TextView normalNoticeText;
	TextView importantNoticeText;
	private TextView hiddenText;
	
	private RelativeLayout hiddenLayout;
	RelativeLayout normalNoticeLayout;
	RelativeLayout importantNoticeLayout;
}
