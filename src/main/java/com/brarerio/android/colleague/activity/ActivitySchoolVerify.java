/*
 * Screen for verifying a user's school identity. initViews sets the titles, binds four text views,
 * builds FieldItem objects for the user's role, shows a status icon and attaches
 * VerifyClickListener to the action text. Unverified students get editable items (a school picker,
 * a graduation-date item and two text items), verified students get plain read-only FieldItems,
 * and any other role gets an empty list. Results from the edit screens return through
 * onActivityResult, which uses the pendingRequestType field to send them either to the school
 * picker or to setFieldValue and setFieldHint by field name, and reloads school info when the
 * school field changed.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.model.User;
import com.brarerio.android.colleague.util.ResultCallback;
import com.brarerio.android.colleague.manager.UserManager;

import java.util.Vector;

public class ActivitySchoolVerify extends BaseActivity2  {
	/**
	 * Stays null until buildFields runs with a logged-in user; setFieldValue, setFieldHint and
	 * onActivityResult all index it, so they depend on that. Index 0 is the school field.
	 */
	Vector<FieldItem> fields;
	ImageView statusIcon;
	TextView schoolText;
	TextView graduateText;
	TextView nameText;
	TextView studentNoText;

	ResultCallback verifyCallback = new VerifyResultCallback(this);
	private ResultCallback schoolInfoCallback = new VerifySchoolInfoCallback(this);

	private void initViews() {
		TextView textview = (TextView) findViewById(R.id.mCom_Tv_Notice);
		textview.setText("校园身份验证");
		ImageButton imagebutton = (ImageButton) findViewById(R.id.mCom_Img_Back);
		imagebutton.setOnClickListener(new VerifyBackClickListener(this));
		statusIcon = (ImageView) findViewById(2131165292);
		statusIcon.setVisibility(View.INVISIBLE);
		
		// Bind fields.
		schoolText = ((TextView) findViewById(2131165485));
		graduateText = ((TextView) findViewById(2131165490));
		nameText = ((TextView) findViewById(2131165834));
		studentNoText = ((TextView) findViewById(2131165836));

		buildFields((LinearLayout) findViewById(2131165209));
		updateStatusIcon();
		
		textview = (TextView) findViewById(2131165438);
		textview.setText("验证");
		textview.setVisibility(View.VISIBLE);
		textview.setTextColor(getResources().getColor(2131230745));
		textview.setTextSize(0, getResources().getDimensionPixelOffset(2131296333));
		textview.setOnClickListener(new VerifyClickListener(this));
	}


	public void onDataLoaded() {
	}

	/**
	 * v is the container layout that every item binds to through bindView.
	 */
	void buildFields(View v) {
		User sc = UserManager.getInstance().getUser();
		if (sc != null) {
			fields = new Vector<FieldItem>();
		      if (UserManager.getInstance().isUnverifiedStudent())
		        {
		          FieldItem[] editableItems = new FieldItem[4];
		          editableItems[0] = new SchoolFieldItem(2131165485, 2131165485, "毕业院校", "schid", sc.schid, 2131427777, sc.school, false);
		          editableItems[1] = new GraduateDateFieldItem(2131165490, 2131165490, "毕业时间", "gradate", sc.gradate, 0, false);
		          editableItems[2] = new TextFieldItem(2131165834, 2131165834, "真实姓名", "name", sc.name);
		          editableItems[3] = new TextFieldItem(2131165836, 2131165836, "学号", "stdno", sc.stdno);
		          for (int num = 0; num < editableItems.length; num++ ) {
		        	  fields.add(editableItems[num]);
		          }
		        }
		      else if (UserManager.getInstance().isVerifiedStudent())
		        {
		          FieldItem[] readOnlyItems = new FieldItem[4];
		          readOnlyItems[0] = new FieldItem(2131165485, 2131165485, "毕业院校", "schid", sc.school);
		          readOnlyItems[1] = new FieldItem(2131165490, 2131165490, "毕业时间", "gradate", sc.gradate);
		          readOnlyItems[2] = new FieldItem(2131165834, 2131165834, "真实姓名", "name", sc.name);
		          readOnlyItems[3] = new FieldItem(2131165836, 2131165836, "学号", "stdno", sc.stdno);
		          for (int num = 0; num < readOnlyItems.length; num++ ) {
		        	  fields.add(readOnlyItems[num]);
		          }
		        }

			for (int i1 = 0; i1 < fields.size(); i1++) {
				fields.get(i1).bindView(v, this);
			}
		}
	}

	/**
	 * Matches fieldName case-insensitively and updates only the first match, e.g. tag "SCHID"
	 * matches "schid"; a null value or tag does nothing.
	 */
	void setFieldValue(String value, String tag) {
		if (value != null && tag != null) {
			for (int i1 = 0; i1 < fields.size(); i1++)
				if (fields.get(i1).fieldName
						.equalsIgnoreCase(tag)) {
					fields.get(i1).setDisplayValue(value);
					break;
				}
		}
	}

	/**
	 * Hidden when nobody is logged in; otherwise the image depends on isSchoolIdentied.
	 */
	void updateStatusIcon() {
		User sc = UserManager.getInstance().getUser();
		if (sc == null) {
			statusIcon.setVisibility(View.INVISIBLE);
		} else {
				if (sc.isSchoolIdentied()) {
					statusIcon.setImageResource(2130837553);
			} else {
					statusIcon.setImageResource(2130838226);
			}
			statusIcon.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Same lookup as setFieldValue, but the value goes to the field's setSavedValue.
	 */
	void setFieldHint(String value, String tag) {
		if (value != null && tag != null){
			for (int i1 = 0; i1 < fields.size(); i1++) {
				if (fields.get(i1).fieldName
						.equalsIgnoreCase(tag)) {
					fields.get(i1).setSavedValue(value);
					break;
				}
			}
		}
	}

	public void onActivityResult(int i1, int j1, Intent intent) {
		// Results that arrive while the activity is finishing are dropped.
		if (isFinishing()) {
			return;
		}
		int l1 = pendingRequestType;
    	// Type 1 sends the raw result to the picker of fields.get(0), so that item must be a
    	// PickerFieldItem.
    	if (l1 == 1) {
    		PickerFieldItem schids = (PickerFieldItem) fields.get(0);
    		schids.getPicker().onActivityResult(i1, j1, intent);
    		return;
    	} 
    	
		// Types 2 to 7 with a non-null intent read the new value, field name and saved value from
		// the extras; the field name must be present, and "schid" reloads school info for the
		// user's schid.
		if ((l1 == 2 || l1 == 3 || l1 == 4 ||
				l1 == 5 || l1 == 6 ||
				l1 == 7) && intent != null) {
				Bundle bundle = intent.getExtras();
				if (bundle != null) {
					String s = bundle.getString("default_input");
					String s1 = bundle.getString("input_field_name");
					String s2 = bundle.getString("saved_value");
					setFieldValue(s, s1);
					setFieldHint(s2, s1);
					User sc = UserManager.getInstance().getUser();
					if (s1.equalsIgnoreCase("schid")) {
						UserManager.getInstance().loadSchoolInfo(sc.schid, schoolInfoCallback);
					}
				}
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews looks its views up.
		setContentView(2130903137);
		onDataLoaded();
		initViews();
	}

}
