/*
 * Settings screen whose shown code only sets up the title bar. It tints the action bar with the
 * tab color, sets the title text and its color, and sends back-button clicks to a listener bound
 * to this activity.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.util.ResultCallback;

public class ActivitySubmitSetting extends BaseActivity2{
	private ResultCallback callback = new SubmitSettingResultListener(this);
	
	private void prepareData() {}

	private void initViews() {
		RelativeLayout actionBar = (RelativeLayout) findViewById(R.id.rl_submit_setting_action_bar);
		actionBar.setBackgroundResource(R.color.tab_color);
		TextView titleText = (TextView) findViewById(R.id.tv_title);
		titleText.setText("教师发稿通道");
		titleText.setTextColor(getResources().getColor(R.color.toast_text_color));
		ImageButton backButton = (ImageButton) findViewById(R.id.ib_back);
		backButton.setOnClickListener(new SubmitSettingBackListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The layout must be set before initViews, which looks up its views.
		setContentView(R.layout.activity_submit_setting);
		
		prepareData();
		initViews();
	}

}
