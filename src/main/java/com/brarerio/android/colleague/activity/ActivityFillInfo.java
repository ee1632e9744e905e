/*
 * Profile completion page: it builds one InfoItem per profile field from the current user, binds
 * each to the data layout, and writes results from the editing screens back into the item whose
 * key matches. readExtras runs before initViews, and initViews finds every view before fillItems
 * binds the items. onActivityResult routes by editingType: 1 goes to the picture item's handler, 2
 * to 7 go through applyDefaultValue and applySavedValue, and result code 2 also stores a chosen
 * school. Key presses are consumed, so the page is left through the title-bar back button.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.model.User;
import com.brarerio.android.colleague.util.ResultCallback;
import com.brarerio.android.colleague.manager.UserManager;

import java.util.Vector;

public class ActivityFillInfo extends BaseActivity2 {

	public static int sPendingCount = 0;
	Vector<InfoItem> items;
	EditText etContent1;
	EditText etContent2;
	TextView txtNick;
	TextView txtSex;
	TextView txtLocation;
	TextView txtSchool;
	TextView txtProfessional;
	TextView txtBirthday;
	TextView txtTimeOfGraduation;
	TextView txtCurrentState;
	TextView txtStudyLevel;
	ImageView imgPicture;
	Button btnSave;
	/**
	 * Both flags come from the extras and stay false when missing.
	 */
	boolean backToMain;
	boolean toSchool;
	
	/**
	 * Holds this activity so user replies can update the page.
	 */
	ResultCallback userListener = new FillInfoCallback(this);
	
	private void initViews() {
		TextView titleTextView = (TextView) findViewById(R.id.general_title_bar_title);
		titleTextView.setText("完善资料");
		imgPicture = (ImageView) findViewById(R.id.picture);
		txtStudyLevel = (TextView) findViewById(R.id.tvlevel);
		txtCurrentState = (TextView) findViewById(R.id.tvstatus);
		txtNick = (TextView) findViewById(R.id.tvnick);
		txtLocation = (TextView) findViewById(R.id.location);
		// The location field starts with the application's current city.
		txtLocation.setText(MyApplication.getInstance().city);
		txtSchool = (TextView) findViewById(R.id.tvschname);
		txtProfessional = (TextView) findViewById(R.id.tvcurfield);
		etContent1 = (EditText) findViewById(R.id.content1);
		etContent2 = (EditText) findViewById(R.id.content2);
		ImageButton backButton = (ImageButton) findViewById(R.id.back);
		backButton.setOnClickListener(new FillInfoBackListener(this));
		btnSave = (Button) findViewById(R.id.save);
		btnSave.setOnClickListener(new SaveClickListener(this));
		txtSex = (TextView) findViewById(R.id.tvsex);
		txtBirthday = (TextView) findViewById(R.id.tvbirthday);
		txtTimeOfGraduation = (TextView) findViewById(R.id.tvgtime);
		LinearLayout viewContainer = (LinearLayout) findViewById(R.id.data_layout);
		// Runs last, after every field is found, so items bind to a complete layout.
		fillItems(viewContainer);
	}
	
	public void readExtras() {
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				backToMain = bundle.getBoolean("back_to_main", false);
				toSchool = bundle.getBoolean("to_school", false);
			}
		}
	}

	void fillItems(View dataLayout) {
		// Without a current user nothing is built and items stays null.
		User user = UserManager.getInstance().getUser();
		if (user != null) {
			// Sets whitelist to "00" on the current user object.
			UserManager.getInstance().getUser().whitelist = "00";
			items = new Vector<InfoItem>();
			
			/* Headpicture item */
			PictureItem headPictureItem = new PictureItem(
					R.id.item_container_layout, R.id.picture, "", "", "", true);
			
			/* Nick item */
			NickItem nickItem = new NickItem(
					R.id.tvnick, R.id.tvnick, "昵称", "nick", user.nick);

			/* Sex item */
			SexItem sexItem = new SexItem(
					R.id.tvsex, R.id.tvsex, "性别", "sex", user.sex);

			/* Birthday item */
			DateItem birthdayItem = new DateItem(
					R.id.tvbirthday, R.id.tvbirthday, "出生年月",
					"birthday", user.birthday, 1, false);

			/* Location item */
			OptionItem locationItem = new OptionItem(
					R.id.location, R.id.location, "所在地区",
					"location", user.location, true, false);

			/* School item */
			SchoolItem schoolItem = new SchoolItem(
					R.id.tvschname, R.id.tvschname, "毕业院校",
					"schid", user.schid, 2131427777, user.school, true);

			/* Student level item */
			OptionItem studentLevelItem = new OptionItem(
					R.id.level_layout, R.id.tvlevel, "学历",
					"grade", user.grade, false, true);

			/* Student professional item */
			OptionItem studentProfessionalItem = new OptionItem(
					R.id.tvcurfield, R.id.tvcurfield, "所学专业/类",
					"professions", user.professions, false, true);

			/* Time of graduation item */
			DateItem timeOfGraduationItem = new DateItem(
					R.id.tvgtime,  R.id.tvgtime, "毕业时间",
					"gradate", user.gradate, 0, true);

			/* Current state item */
			StatusItem curStateItem = new StatusItem(
					R.id.current_state_layout, R.id.tvstatus, "当前状态",
					"curstatus", user.curstatus);
			
			// Order matters: the picture item must stay at index 0, because onActivityResult casts
			// items.get(0) to PictureItem.
			InfoItem[] itemArray = new InfoItem[] {
					headPictureItem,
					nickItem,
					sexItem,
					birthdayItem,
					locationItem,
					schoolItem,
					studentLevelItem,
					studentProfessionalItem,
					timeOfGraduationItem,
					curStateItem};
			for (int i = 0; i < itemArray.length; i++) {
				items.add(itemArray[i]);
			}
			for (int i = 0; i < items.size(); i++) {
				// Binds each item to the layout and this activity, in array order.
				items.get(i).bind(dataLayout, ActivityFillInfo.this);
			}
		}
	}

	/**
	 * Gives the first item whose key matches case-insensitively, so "NICK" reaches the nick item;
	 * a null value or key changes nothing.
	 */
	void applyDefaultValue(String value, String key) {
		if (value != null && key != null) {
			for (int i = 0; i < items.size(); i++) {
				if (items.get(i).key.equalsIgnoreCase(key)) {
					items.get(i).setDefaultInput(value);
					break;
				}
			}
		}
	}

	/**
	 * Same lookup as applyDefaultValue, storing the saved value instead.
	 */
	void applySavedValue(String value, String key) {
		if (value != null && key != null) {
			for (int i = 0; i < items.size(); i++) {
				if (items.get(i).key.equalsIgnoreCase(key)) {
					items.get(i).setSavedValue(value);
					break;
				}
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (isFinishing()) {
			return;
		}
		// Result code 2 carries a chosen school: its id goes to the current user and its name into
		// txtSchool.
		if (resultCode == 2) {
			User user = UserManager.getInstance().getUser();
			if (user != null) {
				user.schid = data.getStringExtra("schid");
			}
			String school = data.getStringExtra("school");
			txtSchool.setText(school);
		}
		// Picture edits go to the picture item's own handler; edits 2 to 7 return default_input,
		// input_field_name and saved_value, matched to an item by key.
		if (editingType == 1) {
			((PictureItem) items.get(0)).getPictureHandler().handleResult(requestCode, resultCode, data);
		} else if (editingType == 2 || editingType == 3 || editingType == 4 || editingType == 5
				|| editingType == 6 || editingType == 7) {
			if (data != null) {
				Bundle bundle = data.getExtras();
				if (bundle != null) {
					String defaultValue = bundle.getString("default_input");
					String key = bundle.getString("input_field_name");
					String savedValue = bundle.getString("saved_value");
					applyDefaultValue(defaultValue, key);
					applySavedValue(savedValue, key);
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fill_info);
		// Flags are read before the views are built.
		readExtras();
		initViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns true for every key press, so the default back handling never runs here.
		return true;
	}
	
}
