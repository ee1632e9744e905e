/*
 * Shows a static about screen: onCreate applies the default status bar and inflates the layout,
 * then sets the header title from a string resource and wires the top-left button to an
 * AboutFinishClickListener built with this activity.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brarerio.android.colleague.R;

public class ActivityAbout extends BaseActivity {

	private void initTitle() {
		
	}
	
	private void initViews() {
		TextView title = (TextView) findViewById(R.id.title_text_tv);
		title.setText(R.string.discover_about);
		
		ImageButton back = (ImageButton) findViewById(R.id.top_left_iv);
		back.setOnClickListener(new AboutFinishClickListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setDefaultStatusBar();
		setContentView(R.layout.activity_about);
		
		initTitle();
		initViews();
	}

}
