/*
 * Edits one text value for sending mail: the field starts with the "default_input" extra, and save
 * and back are handled by dedicated listeners. Each time the screen resumes, the field takes focus
 * and a run is posted on the shared handler with a 200 ms delay through
 * ActivityDetailBase.postDelayedRun.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.util.ResultCallback;

public class ActivityInput_forSendMail extends BaseActivity2
{
	
	String title;
	String inputFieldName;
	String defaultInput;
	
	EditText inputField;
	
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
				getResources().getDimensionPixelOffset(R.dimen.font_18));
		
		ImageButton btnBack = (ImageButton) findViewById(R.id.imgbtn_back);
		btnBack.setOnClickListener(new InputForSendMailBackListener(this));
		
		TextView txtSave = (TextView) findViewById(R.id.txt_save);
		txtSave.setVisibility(View.VISIBLE);
		txtSave.setText("保存");
		txtSave.setTextColor(getResources().getColor(R.color.title_txt_color));
		txtSave.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				getResources().getDimensionPixelOffset(R.dimen.input_title_menu_font));
		txtSave.setOnClickListener(new InputForSendMailSaveListener(this));
		
		inputField = (EditText) findViewById(R.id.edt_content);
		inputField.setText(defaultInput);
		// Puts the cursor after the default text, or at 0 when the extra is absent.
		inputField.setSelection(defaultInput != null ? defaultInput.length() : 0);
	}

	ResultCallback listener = new InputForSendMailCallback(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_input_for_sendmail);
		
		readExtras();
		prepareData();
		initViews();
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// inputField is set by initViews in onCreate, which always runs before the first onResume.
		inputField.requestFocus();
		ActivityDetailBase.postDelayedRun(handler, this, 200L);
	}
}
