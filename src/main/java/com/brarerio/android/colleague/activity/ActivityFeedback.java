/*
 * Collects user feedback. onCreate sets the layout, then initState resets isDialogShown and runs
 * showDialog. showDialog builds a TypeSelectDialog with type-select and dismiss listeners and
 * places it; it does not call show() itself. initViews sets the title and wires the back button
 * and the send button. Submission results go to the FeedbackCallback held in callback, and
 * showSuccessView reveals the success panel.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.widget.TypeSelectDialog;

public class ActivityFeedback extends BaseActivity {
	EditText feedbackEdit;
	EditText contactEdit;
	private TypeSelectDialog dialog;

	boolean isDialogShown;
	/** 版本号 */
	String versionName = "";
	String hint = "";

	/**
	 * Created along with the activity, bound to this instance.
	 */
	DataCallback callback = new FeedbackCallback(
			this);

	private void initState() {
		isDialogShown = false;
		showDialog();
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		TextView titleTextView = (TextView) findViewById(R.id.nav_title_textview);
		feedbackEdit = (EditText) findViewById(R.id.feedback_et);
		contactEdit = (EditText) findViewById(R.id.quform_detail);
		titleTextView.setText(R.string.suggestion);
		ImageButton returnButton = (ImageButton) findViewById(R.id.navigate_prev_button);
		returnButton.setOnClickListener(new FeedbackFinishListener(this));
		Button button = (Button) findViewById(R.id.send_share_btn);
		button.setOnClickListener(new FeedbackSubmitClickListener(this));
	}

	/**
	 * 显示对话框
	 */
	private void showDialog() {
		// 对话框的控件加载
		dialog = new TypeSelectDialog(this,
				new FeedbackTypeSelectListener(this));
		dialog.setOnDismissListener(new FeedbackDismissListener(this));

		/** 获取Window的LayoutParams对象 */
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lParams = window.getAttributes();
		/** 设置对话框出现的位置 */
		WindowManager disp = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// Worked example: with a 1920 px screen and a density of 2.0, y = 960 - 240 = 720 px,
		// measured down from the top because the gravity is TOP.
		int screenHeight = disp.getDefaultDisplay().getHeight();
		window.setGravity(Gravity.TOP);
		lParams.y = (int) (screenHeight * 0.5) - dpToPx(120);
		window.setAttributes(lParams);
	}

	final void showSuccessView() {
		findViewById(R.id.suggestion_ll).setVisibility(View.VISIBLE);
	}

	public int dpToPx(final float dpValue) {
		final float scale = getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel: 120 dp at a density of 2.0
		// gives 240.5, which becomes 240.
		return (int) (dpValue * scale + 0.5f);
	}

	public String getVersionName() {
		try {
			PackageManager packageManager = getPackageManager();

			PackageInfo packInfo;

			packInfo = packageManager.getPackageInfo(getPackageName(), 0);

			// Also cached in the versionName field. On any exception the field keeps its old value
			// and the fallback text is returned.
			versionName = packInfo.versionName;
			return versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "版本号未找到";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setDefaultStatusBar();
		setContentView(R.layout.c_mine_feedback);
		initState();
		initViews();

	}
}
