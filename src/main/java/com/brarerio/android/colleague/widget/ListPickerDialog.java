/*
 * Shows a title-less dialog listing five education levels and passes the tapped level's Chinese
 * label to the OnItemPickedListener. The dialog handles all five clicks itself and maps the view
 * id to a label in onClick. It does not dismiss itself after a pick, but a touch outside closes
 * it.
 */
package com.brarerio.android.colleague.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.brarerio.android.colleague.R;

/**
 * 选择学历
 * 
 *
 */
public class ListPickerDialog extends Dialog implements View.OnClickListener {
	
	private TextView highSchoolView, juniorCollegeView, bachelorView, masterView, doctorView;
	
	private OnItemPickedListener listener;
	
	public ListPickerDialog(Context context, OnItemPickedListener listener) {
		super(context, R.style.QuitDialogStyle);
		
		this.listener = listener;
		
		setupViews();
	}

	private void setupViews() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCanceledOnTouchOutside(true);
		
		setContentView(R.layout.dialog_list_picker);
		
		highSchoolView = (TextView)findViewById(R.id.level_high_school);
		juniorCollegeView = (TextView)findViewById(R.id.level_junior);
		bachelorView = (TextView)findViewById(R.id.level_bachelor);
		masterView = (TextView)findViewById(R.id.level_master);
		doctorView = (TextView)findViewById(R.id.level_doctor);
		
		highSchoolView.setOnClickListener(this);
		juniorCollegeView.setOnClickListener(this);
		bachelorView.setOnClickListener(this);
		masterView.setOnClickListener(this);
		doctorView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String level = "";
		
		// Each id matches a view registered in setupViews; for example, a tap on level_bachelor
		// yields 本科.
		switch(v.getId()) {
		case R.id.level_high_school:
			level = "高中";
			break;
		case R.id.level_junior:
			level = "专科";
			break;
		case R.id.level_bachelor:
			level = "本科";
			break;
		case R.id.level_master:
			level = "硕士";
			break;
		case R.id.level_doctor:
			level = "博士";
			break;
		default:
			break;
		}
		// Called on every click, including the default case, so the listener can receive an empty
		// string.
		listener.onLevelSelected(level);
	}

}
