/*
 * Lets the user pick one of four privacy levels and one of four hint limits; a visible check image
 * marks each choice, and a status icon is shown as well. initViews finds the views and parses the
 * user's stored privacylevel and hintlimit. It maps the limit 0/100/500/1000 to an index 0..3,
 * wires the click listeners and refreshes both groups. onCreate then calls loadUserSettings, which
 * recomputes the marks from the same user strings and sets privacyLevel and hintLimit to the raw
 * parsed numbers. Because of this, hintLimit holds an index at some points and a limit value at
 * others, and the call order decides which.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.util.ResultCallback;
import com.brarerio.android.colleague.manager.UserManager;
import com.brarerio.android.colleague.model.User;

public class ActivityLock extends BaseActivity2 {

	/**
	 * Each group has four slots indexed 0..3, with the rows and the check images in the same
	 * order.
	 */
	RelativeLayout[] rlayoutPrivacy = new RelativeLayout[4];
	ImageView[] imgPrivacy = new ImageView[4];
	RelativeLayout[] rlayoutHint = new RelativeLayout[4];
	ImageView[] imgHint = new ImageView[4];
	ImageView imgStatus;
	int privacyLevel;
	int hintLimit;

	/**
	 * These are the status icons used when the user has none of the statuses that refreshPrivacy
	 * checks.
	 */
	int[] defaultIcons = { 2130837514, 2130837517, 2130837520, 2130837523 };

	int[] alternateIcons = { R.drawable.ic_lock_01, R.drawable.ic_lock_02,
			R.drawable.ic_lock_03, R.drawable.ic_lock_04 };


	int[] selectedIcons = { R.drawable.ic_select_lock_01,
			R.drawable.ic_select_lock_02, R.drawable.ic_select_lock_03,
			R.drawable.ic_select_lock_04 };

	/**
	 * Maps a hint index to its limit, e.g. index 2 gives 500; refreshHint uses it to turn
	 * hintLimit from an index back into a value.
	 */
	int[] hintLimitValues = { 0, 100, 500, 1000 };

	private User user;

	// 选中项下标：index1 为隐私级别，index2 为提醒上限
	private int index1 = 0;
	private int index2 = 0;

	ResultCallback stateListener = new StateCallback(this);

	/**
	 * Any hintlimit other than "0", "100" or "500" falls to index 3, and any privacylevel other
	 * than "00", "01" or "02" also falls to index 3. For example, "01" marks the second privacy
	 * row.
	 */
	private void loadUserSettings() {
		user = UserManager.getInstance().getUser();
		if (user.hintlimit.equals("0"))
			index2 = 0;
		else if (user.hintlimit.equals("100"))
			index2 = 1;
		else if (user.hintlimit.equals("500"))
			index2 = 2;
		else
			index2 = 3;
		for (int i = 0; i < 4; i++) {
			if (i == index2)
				imgHint[i].setVisibility(View.VISIBLE);
			else
				imgHint[i].setVisibility(View.INVISIBLE);
		}
		if (user.privacylevel.equals("00"))
			index1 = 0;
		else if (user.privacylevel.equals("01"))
			index1 = 1;
		else if (user.privacylevel.equals("02"))
			index1 = 2;
		else
			index1 = 3;
		for (int i = 0; i < 4; i++) {
			if (i == index1)
				imgPrivacy[i].setVisibility(View.VISIBLE);
			else
				imgPrivacy[i].setVisibility(View.INVISIBLE);
		}

		// parseInt turns "02" into 2, so privacyLevel ends as the row index, while hintLimit ends
		// as the raw limit (e.g. 500, not 2). A non-numeric string throws NumberFormatException.
		privacyLevel = Integer.parseInt(UserManager.getInstance().getUser().privacylevel);
		hintLimit = Integer.parseInt(UserManager.getInstance().getUser().hintlimit);
	}

	private void initViews() {

		TextView titleView = (TextView) findViewById(R.id.tv_titlebar_title);
		titleView.setText("隐私策略");
		TextView saveView = (TextView) findViewById(R.id.tv_titlebar_save);
		saveView.setText("保存");

		ImageButton btnBack = (ImageButton) findViewById(R.id.btn_back);
		btnBack.setOnClickListener(new CloseClickListener(this));

		saveView.setOnClickListener(new SaveClickListener(this));

		rlayoutPrivacy[0] = (RelativeLayout) findViewById(R.id.rlayout_privacy_level_01);
		rlayoutPrivacy[1] = (RelativeLayout) findViewById(R.id.rlayout_privacy_level_02);
		rlayoutPrivacy[2] = (RelativeLayout) findViewById(R.id.rlayout_privacy_level_03);
		rlayoutPrivacy[3] = (RelativeLayout) findViewById(R.id.rlayout_privacy_level_04);

		imgPrivacy[0] = (ImageView) findViewById(R.id.img_level_01);
		imgPrivacy[1] = (ImageView) findViewById(R.id.img_level_02);
		imgPrivacy[2] = (ImageView) findViewById(R.id.img_level_03);
		imgPrivacy[3] = (ImageView) findViewById(R.id.img_level_04);

		rlayoutHint[0] = (RelativeLayout) findViewById(R.id.rlayout_uv_privacy_hint_01);
		rlayoutHint[1] = (RelativeLayout) findViewById(R.id.rlayout_uv_privacy_hint_02);
		rlayoutHint[2] = (RelativeLayout) findViewById(R.id.rlayout_uv_privacy_hint_03);
		rlayoutHint[3] = (RelativeLayout) findViewById(R.id.rlayout_uv_privacy_hint_04);

		imgHint[0] = (ImageView) findViewById(R.id.img_uv_privacy_hint_01);
		imgHint[1] = (ImageView) findViewById(R.id.img_uv_privacy_hint_02);
		imgHint[2] = (ImageView) findViewById(R.id.img_uv_privacy_hint_03);
		imgHint[3] = (ImageView) findViewById(R.id.img_uv_privacy_hint_04);

		imgStatus = (ImageView) findViewById(R.id.img_privacy_status);

		privacyLevel = Integer.parseInt(UserManager.getInstance().getUser().privacylevel);
		hintLimit = Integer.parseInt(UserManager.getInstance().getUser().hintlimit);
		// Converts the stored limit into a row index, e.g. 500 becomes 2; any other value is left
		// as it is.
		switch (hintLimit) {
		case 0:
			hintLimit = 0;
			break;
		case 100:
			hintLimit = 1;
			break;
		case 500:
			hintLimit = 2;
			break;
		case 1000:
			hintLimit = 3;
			break;

		}

		// The bind calls need the row arrays filled above, and refreshHint must come after the
		// switch because it expects hintLimit to be an index.
		bindPrivacyClicks();
		refreshPrivacy();

		bindHintClicks();
		refreshHint();


	}

	void closeActivity() {

		finish();
	}

	void bindPrivacyClicks() {

		for (int i = 0; i < 4; i++) {
			// The third argument is false for privacy rows and true for the hint rows in
			// bindHintClicks; i is the row index.
			OptionClickListener l = new OptionClickListener(this, i, false);
			rlayoutPrivacy[i].setOnClickListener(l);
		}
	}

	void bindHintClicks() {

		for (int i = 0; i < 4; i++) {
			OptionClickListener l = new OptionClickListener(this, i, true);
			rlayoutHint[i].setOnClickListener(l);
		}
	}

	void refreshPrivacy() {

		for (int i = 0; i < 4; i++) {

			if (privacyLevel == i)
				imgPrivacy[i].setVisibility(View.VISIBLE);
			else
				imgPrivacy[i].setVisibility(View.INVISIBLE);
		}

		// The icon set is chosen by status, checked in order: primary, then secondary or tertiary,
		// then none. privacyLevel indexes into the set, so it has to be 0..3.
		if (UserManager.getInstance().hasPrimaryStatus())
			imgStatus.setImageResource(selectedIcons[privacyLevel]);
		else if (UserManager.getInstance().hasSecondaryStatus() || UserManager.getInstance().hasTertiaryStatus()) {
			imgStatus.setImageResource(alternateIcons[privacyLevel]);
		} else
			imgStatus.setImageResource(defaultIcons[privacyLevel]);
	}

	void refreshHint() {
		for (int i = 0; i < 4; i++) {

			if (hintLimit == i)
				imgHint[i].setVisibility(View.VISIBLE);
			else
				imgHint[i].setVisibility(View.INVISIBLE);
		}
		// After marking the row, hintLimit is replaced by its limit value, e.g. index 1 becomes
		// 100, so from here on it holds a value, not an index.
		hintLimit = hintLimitValues[hintLimit];
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_lock);

		// initViews must run first, because loadUserSettings writes to imgHint and imgPrivacy,
		// which stay empty until the views are found.
		this.initViews();

		this.loadUserSettings();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			closeActivity();
		} else {
			result = super.onKeyUp(keyCode, event);
		}
		return result;
	}
}
