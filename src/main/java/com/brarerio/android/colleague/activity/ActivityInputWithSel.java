/*
 * Edits a text field whose value can also be chosen through a picker listing the current user's
 * professions. Students cannot type into the field; everyone else can enter up to 15 characters.
 * When a result with requestType 4 comes back, its "default_input" value is passed to the picker
 * through applyResult.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.util.ResultCallback;
import com.brarerio.android.colleague.manager.UserManager;
import com.brarerio.android.colleague.model.User;

public class ActivityInputWithSel extends BaseActivity2
{
	
	String title;
	String inputFieldName;
	String defaultInput;
	/**
	 * Read with getInt, so it is 0 when the extra is absent.
	 */
	int hint;
	
	EditText inputField;
	
	FieldSelector picker;
	
	Bundle readExtras()
	{
		Intent intent = getIntent();
		Bundle bundle = null;
		if (intent != null)
		{
			bundle = intent.getExtras();
			if (bundle != null)
			{
				title = bundle.getString("title");
				inputFieldName = bundle.getString("input_field_name");
				defaultInput = bundle.getString("default_input");
				hint = bundle.getInt("hint");
			}
		}
		return bundle;
	}
	
	private void prepareData()
	{
	}

	private void initViews()
	{
		TextView txtTitle = (TextView) findViewById(R.id.txt_title);
		txtTitle.setText(title);
		txtTitle.setTextColor(getResources().getColor(R.color.title_txt_color));
		txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				getResources().getDimensionPixelOffset(R.dimen.input_title_font));
		
		ImageButton btnBack = (ImageButton) findViewById(R.id.imgbtn_back);
		btnBack.setOnClickListener(new InputWithSelBackListener(this));
		
		TextView txtSave = (TextView) findViewById(R.id.txt_save);
		txtSave.setVisibility(View.VISIBLE);
		txtSave.setText("保存");
		txtSave.setTextColor(getResources().getColor(R.color.title_txt_color));
		txtSave.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				getResources().getDimensionPixelOffset(R.dimen.input_title_menu_font));
		txtSave.setOnClickListener(new InputWithSelSaveListener(this));
		
		inputField = (EditText) findViewById(R.id.edt_content);

		inputField.setHint(hint);
		
		inputField.setText(defaultInput);
		// Removing the key listener blocks typing while keeping the field visible, so a student's
		// value can only change through the picker.
		if (UserManager.getInstance().isStudent()) {
			// 不可手动输入
			inputField.setKeyListener(null);
		}else {
			// Caps typed input at 15 characters and puts the cursor after the default text, or at
			// 0 when there is none.
			inputField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
			inputField.setSelection(defaultInput != null ? defaultInput.length() : 0);
		}
		
		showProfessionPicker((LinearLayout) findViewById(R.id.lay_content));
	}

	void showProfessionPicker(View llRoot)
	{
		User user = UserManager.getInstance().getCurrentUser();
		// The picker is created only when a user is signed in, and it is seeded with that user's
		// stored professions.
		if (user != null)
		{
			picker = new ListFieldSelector(2131165593, 2131165489, "所学专业/类",
					"professions", user.professions, false, false);
			picker.attach(llRoot, this);
		}
	}
	
	/**
	 * fieldName is ignored; every result goes to the single picker.
	 */
	void applyResult(String result, String fieldName)
	{
		picker.setValue(result);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Results that arrive while the screen is closing are dropped.
		if (isFinishing())
		{
			return;
		}
		if (requestType == 4 && data != null)
		{
			Bundle bundle = data.getExtras();
			if (bundle != null)
			{
				applyResult(bundle.getString("default_input"), bundle.getString("input_field_name"));
			}
		}
	}
	
	ResultCallback listener = new InputWithSelCallback(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_input_with_sel);
		
		readExtras();
		prepareData();
		initViews();
	}
}
