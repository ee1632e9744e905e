/*
 * Lets the user write a help request with a problem title and a content body, and sends both with
 * the user's authId to the server. The save button submits only when the trimmed title is not
 * empty. Leaving with either field nonempty asks for confirmation first, whether through the title
 * back button or the hardware back key.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ToastUtil;

public class ActivityNewHelp extends BaseActivity implements View.OnClickListener {

	private com.loopj.android.http.RequestParams params;
	EditText problemEdit;
	EditText contentEdit;
	private Button confirmButton;
	private ImageView backButton;
	TextView submitText;
	String problemTitle;
	String problemContent;
	private TextView titleText;

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.title_left_button);
		titleText = (TextView) findViewById(R.id.title_text);
		submitText = (TextView) findViewById(R.id.save_button);
		problemEdit = (EditText) findViewById(R.id.new_help_problem_edit);
		// Opens the keyboard on entry and resizes the window around it.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		contentEdit = (EditText) findViewById(R.id.new_help_content_edit);
		confirmButton = (Button) findViewById(R.id.new_help_ok_button);
		titleText.setText("我要求助");
		// The hint has 14 characters: "问题描述" at 0–3, "(" at 4, eight characters at 5–12 and ")" at
		// 13. The second spans end at 4 + 10 = 14, so they cover 5 through 13, and the bracket at
		// 4 falls outside every span.
		String str = "问题描述(尽量在此描述清楚)";
		SpannableString span = new SpannableString(str);
		// Both size spans use the same mine_txt_title dimension, so the visible difference is the
		// bold style on the first four characters.
		span.setSpan(
				new AbsoluteSizeSpan(getResources().getDimensionPixelSize(
						R.dimen.mine_txt_title), false), 0, "问题描述".length(),
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		span.setSpan(
				new AbsoluteSizeSpan(getResources().getDimensionPixelSize(
						R.dimen.mine_txt_title), false), "问题描述".length() + 1, "问题描述".length()+10,
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		span.setSpan(new StyleSpan(Typeface.BOLD), 0, "问题描述".length(),
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		span.setSpan(new StyleSpan(Typeface.NORMAL), "问题描述".length() + 1, "问题描述".length()+10,
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		problemEdit.setHint(span);
	}

	private void setListeners() {
		backButton.setOnClickListener(this);

		confirmButton.setOnClickListener(this);

		submitText.setOnClickListener(this);

		problemEdit.addTextChangedListener(new HelpTextWatcher(this));
	}

	private void submitHelp() {
		DialogUtil.showLoadingDialog((Context) this);
		// Reads both fields again; onClick has already checked the title, and the content may be
		// empty.
		problemTitle = problemEdit.getText().toString().trim();
		problemContent = contentEdit.getText().toString().trim();

		params = new com.loopj.android.http.RequestParams();
		params.add("problemtitle", problemTitle);
		params.add("context", problemContent);
		params.add("authId", CurrentUserHolder.getInstance().getCurrentUser()
				.getAuthId());

		ColleagueApi.getInstance().addNewProblem(params,
				new HelpSubmitCallback(this));

	}

	private void handleBack() {
		// Finishes straight away only when both trimmed fields are empty.
		if (problemEdit.getText().toString().trim().equals("")
				&& contentEdit.getText().toString().trim().equals("")) {
			finish();
		} else {
			DialogUtil.showConfirmDialog(this, "", "确定放弃编辑？", true, true,
					null, null, new HelpFinishCallback(this),
					new HelpEmptyCallback(this));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_button:
			handleBack();

			break;
		// Clicks from views with ids other than these two fall to default and do nothing.
		case R.id.save_button:
			problemTitle = problemEdit.getText().toString().trim();
			problemContent = contentEdit.getText().toString().trim();
			// The check runs after trim, so a title of only spaces shows the toast.
			if (TextUtils.isEmpty(problemTitle)) {
				ToastUtil.showToast(this, "请将您的问题补充完整");
			} else {
				submitHelp();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setDefaultStatusBar();
		setContentView(R.layout.activity_new_help_layout);
		initViews();
		setListeners();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Returning true consumes the key, so the activity does not finish before the user
			// answers the dialog.
			handleBack();
			return true;
		}
		// Keys other than back get the default handling.
		return super.onKeyDown(keyCode, event);
	}
}
