/*
 * Two-tab profile screen (basic and full info) that warns about empty profile fields when it
 * starts and keeps the back key from closing it until the required fields are set.
 * checkProfileComplete reads the launch extras that setupTabs and onKeyUp later use. For that
 * reason, setupTabs can preselect the full tab only if base_or_full has already been read. On
 * back, the fields are checked in a fixed order and the first empty one is named in a toast. When
 * all are set, the screen opens the school or main screen and finishes.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.Toast;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.manager.UserManager;
import com.brarerio.android.colleague.model.User;

public class ActivityMyInfo extends BaseInfoActivity {

	static final int[] tabIds = { R.id.tv_myfavorites_collect_filter,
			R.id.tv_myfavorites_prev_filter };
	/**
	 * Defaults to ""; getString yields null when the key is absent, and "frist".equals(null) is
	 * simply false.
	 */
	private String loginSource = "";
	private boolean toSchool = false;
	/**
	 * true keeps the first (basic) tab; false selects tab 1.
	 */
	private boolean baseOrFull = true;
	
	@Override
	void checkProfileComplete() {
		
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				loginSource = bundle.getString("frist_login");
				toSchool = bundle.getBoolean("toSchool");
				// A missing boolean key reads as false, so a launch without base_or_full selects
				// the full-info tab.
				baseOrFull = bundle.getBoolean("base_or_full");
			}
		}
		
		User user = UserManager.getInstance().getUser();
		if( user != null ){
			// 判断以下字段是否有填：
			String photoUrl = user.nipicurl;
			String nick = user.nick;
			String sex = user.sex;
			String birthday = user.birthday;
			String location = user.location;
			String schid = user.schid;
			String gradate = user.gradate;
			String profession = user.profession;
			String grade = user.grade;
			String curstatus = user.curstatus;
			
			// true when at least one of the nine checked fields is null or empty.
			boolean result = 
					photoUrl == null || photoUrl.length() == 0 ||
					nick == null || nick.length() == 0 ||
					sex == null || sex.length() == 0 ||
					birthday == null || birthday.length() == 0 ||
					location == null || location.length() == 0 ||
					schid == null || schid.length() == 0 ||
					gradate == null || gradate.length() == 0 ||
					grade == null || grade.length() == 0 ||
					curstatus == null || curstatus.length() == 0;
			
			// This is only a warning; the screen stays usable.
			if( result ){
				
				Toast.makeText(this, "尊敬的星河用户，为了避免影响您对某些功能的使用，建议您尽量完善基本资料", Toast.LENGTH_LONG).show();
			}
		}
	}
	
	@Override
	void setupTabs() {

		super.setupTabs();
		this.addTab(BasicInfoFragment.newInstance());
		this.addTab(FullInfoFragment.newInstance());
		if (!baseOrFull) {
			this.selectTab(1);
		}
		
		ImageButton btnBack = (ImageButton)this.findViewById(R.id.btn_back);
		btnBack.setOnClickListener(new MyInfoBackListener(this));
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// 界面正在关闭时不再分发结果。
		if( !this.isFinishing() ){
			// Results go only to the fragment currently shown, and super is not called.
			getCurrentFragment().onActivityResult(requestCode, resultCode, data);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Both fields are assigned before super.onCreate, so they are already set while it runs.
		this.tabViewIds = tabIds;
		this.layoutId = R.layout.activity_myinfo;
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 返回时，判断表单是否填写完整。
			// 通过用户信息管理器，判断每个字段。
			
			User user = UserManager.getInstance().getUser();
			// With no user, the back key takes the default path.
			if( user == null )
				return super.onKeyUp(keyCode, event);
			
			// 判断以下字段是否有填：
			String photoUrl = user.nipicurl;
			String nick = user.nick;
			String sex = user.sex;
			String birthday = user.birthday;
			String location = user.location;
			String schid = user.schid;
			String gradate = user.gradate;
			String profession = user.profession;
			String grade = user.grade;
			String curstatus = user.curstatus;
			
			// The checks stop at the first empty field, so only one toast appears; e.g. with no
			// photo and no nick, only the photo message shows.
			boolean complete = true;
			if( photoUrl == null || photoUrl.length() == 0){
				Toast.makeText(this, "请设置用户头像", Toast.LENGTH_SHORT).show();
				complete = false;
			}else if( nick == null || nick.length() == 0 ){
				Toast.makeText(this, "请设置昵称", Toast.LENGTH_SHORT).show();
				complete = false;
			}else if( sex == null || sex.length() == 0 ){
				Toast.makeText(this, "请设置性别", Toast.LENGTH_SHORT).show();
				complete = false;
			}else if( birthday == null || birthday.length() == 0 ){
				Toast.makeText(this, "请设置出生年月", Toast.LENGTH_SHORT).show();
				complete = false;
			}else if( location == null || location.length() == 0 ){
				Toast.makeText(this, "请设置所在地", Toast.LENGTH_SHORT).show();
				complete = false;
			}else if( schid == null || schid.length() == 0){
				Toast.makeText(this, "请设置毕业院校", Toast.LENGTH_SHORT).show();
				complete = false;
			}else if( gradate == null || gradate.length() == 0 ){
				Toast.makeText(this, "请设置毕业时间", Toast.LENGTH_SHORT).show();
				complete = false;
			}
			else if( grade == null || grade.length() == 0 ){
				Toast.makeText(this, "请设置学历", Toast.LENGTH_SHORT).show();
				complete = false;
			}else if( curstatus == null || curstatus.length() == 0 ){
				Toast.makeText(this, "请设置当前状态", Toast.LENGTH_SHORT).show();
				complete = false;
			}
			
			if( complete ) {
				
				// toSchool takes priority over a first login; with neither, the screen just
				// finishes.
				if(toSchool){
					PopupConfig.openSchool(this);
				}else if ("frist".equals(loginSource)) {
					PopupConfig.openMain(this, false);
				}
				finish();
				// Returns false once the profile is complete, but stays true, consuming the key
				// and keeping the screen, when a field is missing.
				result = false;
			}
		} else {
			result = super.onKeyUp(keyCode, event);
		}
		return result;
	}

}
