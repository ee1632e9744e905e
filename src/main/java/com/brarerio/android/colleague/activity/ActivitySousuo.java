/*
 * Search screen for looking up a user by keyword. The search button and the keyboard's search
 * action each get a listener bound to this activity, and doSearch normalizes the key, hides the
 * result area, shows a progress dialog and passes the key to UserManager.searchUser with a
 * callback bound to this activity. Once the user field holds a result, showUser fills the result
 * panel with avatar, sex-based colors, nickname, status, description and an age computed from
 * years, then makes the panel clickable. showPlaceholder and showLoading switch between the empty
 * hint and the panel.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.util.ResultCallback;
import com.brarerio.android.colleague.manager.UserManager;
import com.brarerio.android.colleague.util.DialogUtils;
import com.brarerio.android.colleague.model.User;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ActivitySousuo extends BaseActivity2 {
	EditText searchInput;
	TextView emptyHint;
	RelativeLayout resultPanel;
	
	ImageView avatar;
	ImageView sexIcon;
	TextView nickname;
	TextView statusText;
	TextView descriptionText;
	TextView ageText;
	TextView extraInfo1;
	TextView extraInfo2;
	TextView cityText;
	
	/**
	 * Result displayed by showUser; while it is null, showUser does nothing.
	 */
	User user;
	
	String keyword = "";
	
	private ResultCallback searchCallback = new SousuoResultListener(this);

	private void prepareSearch() {
	}
	
	private void initViews() {
		TextView searchButton = (TextView) findViewById(R.id.tv_sousuo_search);
		searchButton.setOnClickListener(new SousuoSearchClickListener(this));
		
		searchInput = (EditText) findViewById(R.id.et_sousuo);
		// Shows a search action on the keyboard; the editor-action listener handles it.
		searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		searchInput.setInputType(EditorInfo.TYPE_CLASS_TEXT);
		searchInput.setOnEditorActionListener(new SousuoEditorActionListener(this));
		
		emptyHint = (TextView) findViewById(R.id.tv_sousuo_empty);
		resultPanel = (RelativeLayout) findViewById(R.id.rl_sousuo_result);
		
		avatar = (ImageView) findViewById(R.id.iv_avatar);
		sexIcon = (ImageView) findViewById(R.id.iv_sex);

		nickname = (TextView) findViewById(R.id.tv_nickname);
		statusText = (TextView) findViewById(R.id.tv_intern_status);
		descriptionText = (TextView) findViewById(R.id.tv_tag_desc);

		ageText = (TextView) findViewById(R.id.tv_age);
		extraInfo1 = (TextView) findViewById(R.id.tv_sousuo_extra_1);
		extraInfo2 = (TextView) findViewById(R.id.tv_sousuo_extra_2);
		cityText = (TextView) findViewById(R.id.tv_location);
	}
	
	/**
	 * Returns true only when a request was actually started; a finishing activity or empty input
	 * returns false.
	 */
	boolean doSearch(){
		if (isFinishing()) {
			return false;
		}
		String key = searchInput.getText().toString();
		if(key == null || key.length() == 0){
			// Empty input only shows a toast; no request is made.
			Toast.makeText(this, "请输入数据", Toast.LENGTH_SHORT).show();
		}else{
			String prefix = "VG";
			// Keys of two or more characters that do not start with "VG" get it prepended. For
			// example, "12345" becomes "VG12345", "VG123" is left as is, and a one-character key
			// such as "7" is sent unchanged because the length check fails.
			if (key.length() >= 2 && !key.substring(0, 2).equals(prefix)) {
				key = prefix + key;
			}
			// Both the hint and any earlier result are hidden while the request runs.
			showLoading();
			DialogUtils.showProgress((Context) this, "数据查询中...");
			UserManager.getInstance().searchUser(key, searchCallback);
			return true;
		}
		return false;
	}
	
	void showUser(){
		if (user == null) {
			return;
		}
		emptyHint.setVisibility(View.GONE);
		ImageLoader.getInstance().displayImage(user.nipicurl, avatar, MyApplication.getInstance().cornerImageOptions);

		String sex = user.sex;
		// Only "1" and "2" restyle the icon, status color and age background; any other value
		// keeps the layout's colors.
		if (sex.equals("1")) {
			sexIcon.setImageResource(R.drawable.man_small);
			sexIcon.setBackgroundColor(getResources().getColor(R.color.primary_color));
			statusText.setTextColor(getResources().getColor(R.color.primary_color));
			ageText.setBackgroundColor(getResources().getColor(R.color.primary_color));
		}
		if (sex.equals("2")) {
			sexIcon.setImageResource(R.drawable.feman_small);
			sexIcon.setBackgroundColor(getResources().getColor(R.color.female_color));
			statusText.setTextColor(getResources().getColor(R.color.female_color));
			ageText.setBackgroundColor(getResources().getColor(R.color.female_color));
		}

		nickname.setText(user.nick);
		statusText.setText(user.curstatus);
		descriptionText.setText(user.description);

		// Age is the current year minus the first four characters of the birthday. Month and day
		// are ignored, so the result can be one more than the full years elapsed, and the birthday
		// must begin with a four-digit year.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
		String month = sdf.format(new Date());
		String year = month.substring(0, 4);
		String year_birth = user.birthday.substring(0, 4);
		int age = Integer.parseInt(year) - Integer.parseInt(year_birth);
		ageText.setText("" + age);

		resultPanel.setBackgroundResource(R.color.primary_text_color);
		resultPanel.setVisibility(View.VISIBLE);
		// The panel becomes clickable only after a user has been shown.
		resultPanel.setOnClickListener(new SousuoProfileClickListener(this));
	}
	
	void showPlaceholder() {
		emptyHint.setVisibility(View.VISIBLE);
		resultPanel.setVisibility(View.GONE);
	}
	
	void showLoading() {
		emptyHint.setVisibility(View.GONE);
		resultPanel.setVisibility(View.GONE);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_sousuo);
		
		prepareSearch();
		initViews();
	}
}
