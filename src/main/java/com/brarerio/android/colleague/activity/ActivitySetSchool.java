/*
 * Screen for setting the HR user's related schools. It copies up to ten school names from the
 * current user into a fixed ten-slot list, shows them through a list adapter with an extra footer
 * row, and handles a pick returned with result code 111. A picked school whose id is not "000000"
 * is sent to UserManager.setRelatedSchool together with the company id and the name in the chosen
 * slot. saveSchool sends a single id through updateRelatedSchool.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.util.ResultCallback;
import com.brarerio.android.colleague.manager.UserManager;
import com.brarerio.android.colleague.model.User;

import java.util.ArrayList;
import java.util.Vector;

public class ActivitySetSchool extends BaseActivity2 {
	private ListView schoolList;
	SchoolListAdapter schoolAdapter;
	DataSource schoolModel;

	/**
	 * Always gets exactly ten entries from fillSchoolNames; slots without a school hold "".
	 */
	ArrayList<String> schoolNames = new ArrayList<String>(10);
	Vector<String> relatedSchools;
	String selectedSchoolId ="";
	String selectedSchoolName = "";
	private String corpId;

	private TextView titleText;
	private ImageButton backButton;
	
	int statusType;

	/**
	 * Slot index of the last pick, read from the result's "position" extra (default 0).
	 */
	int selectedPosition = 0;

	private ResultCallback resultCallback = new SchoolResultListener(this);

	/**
	 * Does nothing for a null or empty id; otherwise it hands the id and a callback holding the
	 * same id to UserManager.
	 */
	final void saveSchool(String schId) {
        if(schId == null || schId.isEmpty()){
            return;
        }

		UserManager.getInstance().updateRelatedSchool(schId, new SchoolSaveCallback(this, schId));
	}

	void readIntent() {
		Intent intent = getIntent();

		// statusType stays 0 when the extra is absent.
		if (intent.hasExtra("status_type")){
            statusType = intent.getIntExtra("status_type", 0);
        }

		User userInfo = UserManager.getInstance().getUser();
		relatedSchools = userInfo.Relatedschs;
		fillSchoolNames();

		// Concatenating with "" turns corpid into a String whatever its type.
		corpId = UserManager.getInstance().getUser().mHR.corpid + "";
	}
	
	/**
	 * Appends exactly ten entries on each call. For example, with three related schools, indices 0
	 * to 2 get their names and 3 to 9 get "". A null list gives ten empty strings.
	 */
	void fillSchoolNames() {
		String schoolName;
		for (int i = 0; i < 10; i++) {
			if (relatedSchools != null) {
				if (i < relatedSchools.size()) {
					schoolName = relatedSchools.get(i);
				} else {
					schoolName = "";
				}
			} else {
				schoolName = "";
			}
			schoolNames.add(schoolName);
		}
	}
	
	void initViews() {
		backButton = (ImageButton) findViewById(R.id.ib_back);
		titleText = (TextView) findViewById(R.id.tv_title);
		
		titleText.setVisibility(View.VISIBLE);
		schoolList = (ListView) findViewById(R.id.lv_set_school_active);
		titleText.setText("设置关联院校");
		
		backButton.setOnClickListener(new SetSchoolBackListener(this));
		View view = LayoutInflater.from(this).inflate(R.layout.lv_item_set_school_clear, null);
		schoolList.addFooterView(view);
		schoolAdapter = new SchoolListAdapter(this);
		schoolList.setAdapter(schoolAdapter);
	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Dispatches on resultCode, not requestCode; 111 is the only code handled.
		switch (resultCode) {
		case 111: {
			if (data != null) {
				selectedSchoolId = data.getStringExtra("school_id");
				// The name comes from the local ten-slot list, so the returned position must be 0
				// to 9. When data is null, the previous id and name are reused; both start as "".
				selectedSchoolName = schoolNames.get(data.getIntExtra("position", 0));
				selectedPosition = data.getIntExtra("position", 0);
			}
            Log.e("tag", corpId + "~~~~~~~" + UserManager.getInstance().getUser().uid);
			// "000000" is refused with a failure toast instead of being sent.
			if(!selectedSchoolId.equals("000000")){
				UserManager.getInstance().setRelatedSchool(corpId, selectedSchoolId, selectedSchoolName, resultCallback);
			}else {
				Toast.makeText(this, "设置关联院校失败", Toast.LENGTH_SHORT).show();
			}

			break;
		}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_set_school);

		// Data source 0 is fetched before readIntent and initViews run.
		this.schoolModel = DataManager.getInstance().getSource(0);

		readIntent();
		initViews();

	}
}
