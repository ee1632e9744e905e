/*
 * Screen for adding or editing one resume experience entry in the category named by the intent's
 * jingli extra. onCreateView reads the intent, binds the views and tailors them to the category,
 * fills them when editing, attaches text watchers, and registers itself with ActivityAddResume as
 * the back handler. Clicks on the dates, save and delete go to the StatusCallback presenter along
 * with the entry's position and category title, and the presenter writes results back into the
 * public view fields. Together, edited and type decide whether leaving asks for confirmation.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.VoidCallback;
import com.brarerio.android.colleague.util.DialogUtil;

public class ExperienceEditFragment extends BaseFragment implements
		View.OnClickListener,VoidCallback {

	/**
	 * Package-visible because ExperienceTextWatcher compares type against it.
	 */
	static String MODE_EDIT = "00";
	private static String MODE_ADD = "01";

	public EditText companyEdit;
	public EditText jobEdit;
	public EditText describeEdit;
	public TextView startTimeView;
	public TextView endTimeView;
	public TextView titleView;
	public TextView startLabel;
	public TextView endLabel;
	public TextView saveButton;
	public TextView typeLabel, deleteButton;
	RelativeLayout deleteLayout, endLayout, startLayout;
	ImageView backButton;
	public ImageView startIcon, endIcon, jobIcon, companyIcon;

	View rootView;
	StatusCallback presenter;

	String type; // "00" to edit an entry, "01" to add one
	String expTitle, startTime, endTime, companyName, departmentName, workName;
	/**
	 * Index of the edited entry in the cached list, or -1 if the extra is absent. It stays 0 when
	 * adding, where the presenter does not use it.
	 */
	private int position;

	/**
	 * Passed to onTripleReceived: 1 selects a month range and 0 a single full date for award
	 * entries.
	 */
	private int pickerMode = 1;
	/**
	 * Read by the presenter and the date listeners to switch to single-date award behaviour.
	 */
	public boolean isAward =  false;
	/**
	 * Defaults to true, so a missing or unrecognised type extra behaves like adding.
	 */
	boolean isNew = true;
	boolean edited = false; // Detect edit

	public void setPresenter(StatusCallback presenter) {
		this.presenter = presenter;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(2130903346, null);
		/*
		 * Read intent
		 */
		readIntent();
		// bindViews reads isNew and expTitle, which readIntent sets, and fillFields needs the
		// views bindViews finds, so this order is required.
		bindViews();
		fillFields();
		/*
		 * Register this fragment with the host activity
		 */
		((ActivityAddResume)getActivity()).setBackHandler(this);
		return rootView;
	}

	private void readIntent() {
		Intent intent = (getActivity().getIntent());
		type = intent.getStringExtra("type");
		expTitle = intent.getStringExtra("jingli");
		if (MODE_ADD.equals(type)) {
			isNew = true;
		} else if (MODE_EDIT.equals(type)) {
			isNew = false;
			startTime = intent.getStringExtra("begintime");
			endTime = intent.getStringExtra("endTime");
			companyName = intent.getStringExtra("companyName");
			departmentName = intent.getStringExtra("departmentName");
			workName = intent.getStringExtra("workName");
			// -1 marks a missing position extra.
			position = intent.getIntExtra("position", -1);
		}
	}

	private void bindViews() {
		companyEdit = (EditText) rootView.findViewById(R.id.et_company_name);
		jobEdit = (EditText) rootView.findViewById(R.id.job_name);
		describeEdit = (EditText) rootView
				.findViewById(R.id.et_train_describe);
		startTimeView = (TextView) rootView
				.findViewById(R.id.tv_activity_experience_edit_start_time);
		endTimeView = (TextView) rootView
				.findViewById(R.id.tv_activity_experience_edit_end_time);
		startLabel = (TextView) rootView
				.findViewById(R.id.tv_activity_experience_edit_start_title);
		endLabel = (TextView) rootView
				.findViewById(R.id.tv_activity_experience_edit_end_title);
		saveButton = (TextView) rootView
				.findViewById(R.id.tv_activity_resume_save);
		deleteButton = (TextView) rootView
				.findViewById(R.id.tv_delete_experience);
		deleteLayout = (RelativeLayout) rootView
				.findViewById(R.id.rl_delete_experience);
		backButton = (ImageView) rootView
				.findViewById(R.id.img_activity_resume_back);
		typeLabel = (TextView) rootView
				.findViewById(R.id.tv_activity_head_resume);
		startIcon = (ImageView) rootView.findViewById(R.id.iv_experience_start_indicator);
		endIcon = (ImageView) rootView.findViewById(R.id.iv_experience_end_indicator);
		jobIcon = (ImageView) rootView.findViewById(R.id.iv_job_name_indicator);
		companyIcon = (ImageView) rootView.findViewById(R.id.iv_company_name_indicator);
		titleView = (TextView) rootView.findViewById(R.id.tv_achievement_describe);
		startLayout = (RelativeLayout) rootView.findViewById(R.id.rl_experience_edit_startTime);
		endLayout = (RelativeLayout) rootView.findViewById(R.id.rl_experience_edit_endTime);
		/*
		 * Bind click
		 */
		saveButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		startTimeView.setOnClickListener(this);
		endTimeView.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		endLabel.setOnClickListener(this);
		// Delete is offered only when editing an existing entry.
		if (!isNew)
			deleteLayout.setVisibility(View.VISIBLE);
		else
			deleteLayout.setVisibility(View.GONE);
		// expTitle must not be null. Training and overseas entries hide both date rows; award entries hide the end-date row.
		if (expTitle.equals("培训经历")) {
			startLayout.setVisibility(View.GONE);
			endLayout.setVisibility(View.GONE);
			titleView.setText("培训内容");
			deleteButton.setText("删除此培训经历");
		} else if (expTitle.equals("海外经历")) {
			startLayout.setVisibility(View.GONE);
			endLayout.setVisibility(View.GONE);
			titleView.setText("经历内容");
			deleteButton.setText("删除此海外经历");
		} else if (expTitle.equals("获奖经历")) {
			startLayout.setVisibility(View.VISIBLE);
			endLayout.setVisibility(View.GONE);
			titleView.setText("获奖内容");
			deleteButton.setText("删除此获奖经历");
			startLabel.setText("获奖时间");
			endTimeView.setVisibility(View.GONE);
			endLabel.setVisibility(View.GONE);
			// Award entries use the single-date picker mode.
			pickerMode = 0;
			isAward = true;
		} else if(expTitle.equals("项目经历")) {
			titleView.setText("项目描述");
			companyEdit.setHint("项目名称");
			jobEdit.setHint("你的职责");
			deleteButton.setText("删除此项目经历");
		}
	}

	private void fillFields() {
		typeLabel.setText(expTitle);
		// Editing pre-fills every field from the intent and gives all four indicators the same
		// filled background.
		if (!isNew) {
			companyEdit.setText(companyName);
			jobEdit.setText(departmentName);
			describeEdit.setText(workName);
			startTimeView.setText(startTime);
			endTimeView.setText(endTime);
			startIcon.setBackgroundResource(2130838587);
			endIcon.setBackgroundResource(2130838587);
			jobIcon.setBackgroundResource(2130838587);
			companyIcon.setBackgroundResource(2130838587);
			titleView.setTextColor(getResources().getColor(R.color.list_item_title_txt_color_1));
		}
		/*
		 * Detect edit here after filling
		 */
		companyEdit.addTextChangedListener(new CompanyTextWatcher(this));
		// The watchers are attached after the setText calls above; otherwise filling would fire
		// ExperienceTextWatcher and mark the form as edited.
		jobEdit.addTextChangedListener(new JobTextWatcher(this));
		describeEdit.addTextChangedListener(new DescribeTextWatcher(this));
		startTimeView.addTextChangedListener(new ExperienceTextWatcher(this));
		endTimeView.addTextChangedListener(new SearchInputWatcher(this));
	}

	private void confirmExit() {
		// Asks before leaving only when some field is non-empty (a date view not showing 請选择, or a
		// non-blank text input) and the user is either adding or has changed something while
		// editing; otherwise the activity just finishes. For example, opening an existing entry
		// and pressing back without touching anything finishes at once, because edited stays
		// false.
		if (((startTimeView != null && !("" + startTimeView.getText()).trim()
				.equals("请选择"))
				|| (endTimeView != null && !("" + endTimeView.getText()).trim()
						.equals("请选择"))
				|| (companyEdit != null && !("" + companyEdit.getText()).trim()
						.equals(""))
				|| (jobEdit != null && !("" + jobEdit.getText()).trim()
						.equals("")) || (describeEdit != null && !("" + describeEdit
				.getText()).trim().equals("")))
				&& (edited || MODE_ADD.equals(type))) {
			DialogUtil.showConfirmDialog(getActivity(), "", "确定放弃编辑？", true,
					true, null, null, new FinishCallback(this),
					new EmptyCallback(this));
		} else
			getActivity().finish();
	}

	@Override
	public void onComplete() {
		confirmExit();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Both the end label and the end time open the range picker, with the stored dates when
		// editing and none when adding.
		case R.id.tv_activity_experience_edit_end_title:
		case R.id.tv_activity_experience_edit_end_time:
			/*
			 * Show Date picker
			 */
			if (isNew)
				presenter.onPairReceived(null, null);
			else
				presenter.onPairReceived(startTime, endTime);
			break;
		// The start date also carries pickerMode, so the presenter chooses range or single-date
		// behaviour.
		case R.id.tv_activity_experience_edit_start_time:
			/*
			 * Show start date picker
			 */
			if (isNew)
				presenter.onTripleReceived(null, null, pickerMode);
			else
				presenter.onTripleReceived(startTime, endTime,pickerMode);
			break;
		// isNew tells the presenter whether to append a new entry or replace the one at position.
		case R.id.tv_activity_resume_save:
			presenter.onFlagReceived(isNew, position, expTitle);
			break;
		case R.id.img_activity_resume_back:
			confirmExit();
			break;
		// Removes the entry at position from the category's cached list, via the presenter.
		case R.id.tv_delete_experience:
			presenter.onCodeReceived(position, expTitle);
			break;
		}
	}
}
