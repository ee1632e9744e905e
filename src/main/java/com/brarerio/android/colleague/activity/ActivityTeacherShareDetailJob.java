/*
 * Lets the user tick any of four job-type icons and passes the choice on as a string of '0' and
 * '1' characters, one per icon. onCreate parses the incoming "_jobtype" string into states, looks
 * up the views and draws each icon as checked or normal. One listener built with this activity
 * serves the confirm text, the back button and all four icons. Confirming goes through
 * submitJobType, and the back key goes through cancel. The icons and states arrays are
 * index-aligned.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.manager.ActivityNavigator;

public class ActivityTeacherShareDetailJob extends Activity {
	
	ImageView[] icons = new ImageView[4];
	/**
	 * Boolean elements start as null, so every slot must be set by loadJobType before
	 * refreshOptionImages or submitJobType unboxes them.
	 */
	Boolean[] states = new Boolean[4];

	private void initViews() {
		icons[0] = (ImageView) findViewById(R.id.jobtype_icon_1);
		icons[1] = (ImageView) findViewById(R.id.jobtype_icon_2);
		icons[2] = (ImageView) findViewById(R.id.jobtype_icon_3);
		icons[3] = (ImageView) findViewById(R.id.jobtype_icon_4);

		confirmText = (TextView) findViewById(R.id.confirm_text);
		backButton = (ImageButton) findViewById(R.id.back_button);

		confirmText.setText("确定");
		confirmText.setTextColor(Color.WHITE);
		confirmText.setVisibility(View.VISIBLE);

		ConfirmClickListener listener = new ConfirmClickListener(this);
		confirmText.setOnClickListener(listener);
		backButton.setOnClickListener(listener);
		for (ImageView icon : icons) {
			icon.setOnClickListener(listener);
		}
	}

	/**
	 * 从ActivityNavigator中载入默认的选择
	 */
	private void loadJobType() {
		String jobtypeString = ActivityNavigator.getInstance().shareData
				.get("_jobtype");
		// An empty string clears all four flags explicitly, so no slot is left null.
		if (jobtypeString.isEmpty()) {
			for (int i = 0; i < states.length; i++) {
				states[i] = false;
			}
			return;
		}
		// Characters map to icons by position, and anything other than '0' counts as selected; for
		// example, "1001" selects the first and fourth icons.
		char[] states_t = jobtypeString.toCharArray();
		for (int i = 0; i < states_t.length; i++) {
			if (states_t[i] == '0') {
				states[i] = false;
			} else {
				states[i] = true;
			}
		}
	}

	/**
	 * 根据状态数组刷新UI图片
	 */
	final void refreshOptionImages() {
		for (int i = 0; i < states.length; i++) {
			if (states[i]) {
				icons[i].setImageResource(R.drawable.optcenter_checked);
			} else {
				icons[i].setImageResource(R.drawable.optcenter_normal);
			}
		}
	}

	/**
	 * 放弃本次选择
	 */
	private void cancel() {
		ActivityNavigator.getInstance().navigate(16, this,
				null);
	}

	/**
	 * 将选择结果写入Bundle并交给ActivityNavigator
	 */
	final void submitJobType() {
		// This is the inverse of loadJobType: states {true, false, false, true} becomes "1001".
		StringBuffer buffer = new StringBuffer();
		for (Boolean state : states) {
			if (state) {
				buffer.append("1");
			} else {
				buffer.append("0");
			}
		}

		Bundle d = new Bundle();
		d.putString("_jobtype", buffer.toString());
		d.putString("_sfrm", "21");
		d.putString("_stype", "01");
		ActivityNavigator.getInstance().navigate(4,
				this, d);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_teacher_share_detail_job);
		// loadJobType must run before refreshOptionImages, which reads states. initViews must also
		// run first, because it fills the icons array that refreshOptionImages draws into.
		loadJobType();
		initViews();
		refreshOptionImages();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			cancel();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	TextView confirmText;
	ImageButton backButton;

}
