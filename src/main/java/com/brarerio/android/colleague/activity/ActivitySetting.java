/*
 * Settings screen. It lays out the account rows, shows the current user's login phone and the
 * installed version name, and attaches a listener to each clickable row. Every listener class is
 * constructed with this activity. The hidden row is collapsed on every launch. When the package
 * lookup fails, the version falls back to a fixed message. initViews must run before bindClicks,
 * which uses the TextViews it looks up.
 */
package com.brarerio.android.colleague.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.model.ColleagueUser;

public class ActivitySetting extends BaseActivity {

	Button logoutButton;
	
	private TextView nameText;
	private TextView phoneText;
	private TextView emailText;
	private TextView versionText;
	private TextView versionValueText;
	RelativeLayout accountLayout;
	
	RelativeLayout aboutLayout;
	RelativeLayout hiddenLayout;
	RelativeLayout clickLayout1;
	RelativeLayout clickLayout2;
	
	private boolean isLoggingOut = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setDefaultStatusBar();
		setContentView(R.layout.activity_common_setting);
		initData();
		initViews();
		bindClicks();
	}
	private void initData() {
	}
	private void initViews(){

		nameText = (TextView) findViewById(R.id.txt_name);
		phoneText = (TextView) findViewById(R.id.txt_phone);
		emailText = (TextView) findViewById(R.id.txt_email);
		accountLayout = (RelativeLayout) findViewById(R.id.layout_user_account);
		versionText = (TextView) findViewById(R.id.txt_version);

		clickLayout1 = (RelativeLayout) findViewById(R.id.layout_click1);
		clickLayout1.setOnClickListener(new ClearCacheClickListener(ActivitySetting.this));

		clickLayout2 = (RelativeLayout) findViewById(R.id.layout_click2);
		clickLayout2.setOnClickListener(new ChangePasswordClickListener(ActivitySetting.this));

		TextView titleText = (TextView) findViewById(R.id.text_title);
		titleText.setText(R.string.setting_title);
		ImageButton backButton = (ImageButton) findViewById(R.id.btn_close);
		backButton.setOnClickListener(new BackClickListener(ActivitySetting.this));
		
		TextView phoneTv = (TextView)findViewById(R.id.tv_loginphone2);
		ColleagueUser user = CurrentUserHolder.getInstance().getCurrentUser();
		// With no user, or a null or empty login phone, tv_loginphone2 keeps the text from its
		// layout.
		if (user != null) {
			if (user.getLoginphone() != null && !user.getLoginphone().isEmpty()) {
				phoneTv.setText(user.getLoginphone());
			}
		}
		hiddenLayout = (RelativeLayout) findViewById(R.id.layout_hidden);
		// GONE also removes the row from layout, so it takes no space.
		hiddenLayout.setVisibility(View.GONE);

		versionValueText = (TextView)findViewById(R.id.txt_version_value);
		aboutLayout = (RelativeLayout) findViewById(R.id.layout_about);
		versionValueText.setText(getVersionName());

		// Bound straight on the lookup because no field keeps a reference to tv_getupdate.
		findViewById(R.id.tv_getupdate).setOnClickListener(new UpdateClickListener(ActivitySetting.this));
		
		logoutButton = (Button) findViewById(R.id.btn_logout);
		logoutButton.setOnClickListener(new LogoutClickListener(ActivitySetting.this));
	}
	
	private void bindClicks(){

		nameText.setOnClickListener(new EmptyClickListener(ActivitySetting.this));
		phoneText.setOnClickListener(new NoopClickListener(ActivitySetting.this));
		emailText.setOnClickListener(new NotOpenClickListener(ActivitySetting.this));
		versionText.setOnClickListener(new AboutClickListener(ActivitySetting.this));
	}
	
	/**
	 * Reads versionName of this app's own package with flags 0. On any exception, such as
	 * NameNotFoundException, it prints the stack trace and returns 版本号未找到 ("version not found")
	 * instead.
	 */
	public String getVersionName() {
		// 获取packagemanager的实例
		String version = "" ;
		PackageManager packageManager = getPackageManager();
		// 读取当前应用包的版本名
		PackageInfo packInfo ;
		try {
			packInfo = packageManager.getPackageInfo(getPackageName(),0);
			version = packInfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();
			version = "版本号未找到";
		}
		return version;
	}
	
}
