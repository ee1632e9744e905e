/*
 * Presenter for the experience-editing screen: the fragment forwards its clicks here, and this
 * class opens the double date picker, colours the form's indicator icons and keeps the cached
 * experience lists in step with the server. Saving or deleting loads the current category's list
 * from its cache file into entries, changes it, shows progress and hands it to the ResumeUploader.
 * onSuccess then rewrites the cache file chosen by expType and finishes the activity. setView must
 * be called before any callback runs, since every callback dereferences form; saving and deleting
 * also need setListener.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.R;
import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.model.JingLiData;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ExpCacheFiles;
import com.brarerio.android.colleague.util.Logger;
import com.brarerio.android.colleague.util.ResumeUploader;
import com.brarerio.android.colleague.util.ToastUtil;
import com.brarerio.android.colleague.widget.DoubleDatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ExperienceEditController implements StatusCallback, DataCallback{

	ExperienceEditFragment form;
	/**
	 * Server key for the current category, set by onCodeReceived or onFlagReceived. onSuccess
	 * picks the cache file from it, so it must be set before the upload answers.
	 */
	String expType = "";
	/**
	 * The list last loaded from cache and submitted; onSuccess writes this same list back after
	 * the server accepts it.
	 */
	List<JingLiData> entries;
	JingLiData entry;
	
	private ResumeUploader listener;
	TextView startField;
	TextView endField;

	/**
	 * A null value leaves the icon untouched. Blank or whitespace-only text gets one background
	 * and any other text gets the other.
	 */
	private void updateFieldBackground(String value, ImageView view) {
		if(value != null) {
			if ("".equals(value) || "".equals(value.trim())) {
				view.setBackgroundResource(2130838593);
			} else
				view.setBackgroundResource(2130838587);
		}
	}
	
	/**
	 * Mode 1 needs both dates filled before the start icon switches. Mode 0, used for single-date
	 * award entries, checks the start date only. Any other mode changes nothing.
	 */
	private void updateSaveState(int mode) {
		
		if (mode == 1) {
			if ("".equals((form.startTimeView.getText() + "").trim())
					|| "".equals((form.endTimeView.getText() + "").trim()))
				form.startIcon.setBackgroundResource(2130838593);
			else
				form.startIcon.setBackgroundResource(2130838587);
		} else if (mode == 0) {
			if ("".equals((form.startTimeView.getText() + "").trim())) 
				form.startIcon.setBackgroundResource(2130838593);
			else
				form.startIcon.setBackgroundResource(2130838587);
		}
		}
	
	public void setView(ExperienceEditFragment form) {
		this.form = form;
	}

	public void setListener(ResumeUploader listener) {
		this.listener = listener;
	}

	private void showDatePicker(int startFullYear, int startMonth,
			int startDay, int endFullYear, int endMonth, int endDay,
			int mode) {
		// The two listeners write the picked dates back into the form. showDialog gets false only
		// for award entries.
		final DoubleDatePickerDialog dialog=new DoubleDatePickerDialog(form.getActivity(),0,new StartDateListener(this),startFullYear,startMonth,startDay,new EndDateListener(this),endFullYear,endMonth,endDay);
		dialog.showDialog(!form.isAward);
	}

	/**
	 * Each known code resets the offending date view to the text 请选择 with
	 * list_item_title_txt_color_8 and toasts the message. Codes "02" and "03" both clear the end
	 * date, and any other code does nothing.
	 */
	private void showInputError(String result, String code) {
		if ("01".equals(code)) {
			form.startTimeView.setText("请选择");
			form.startTimeView.setTextColor(form.getResources().getColor(
					R.color.list_item_title_txt_color_8));
			Toast.makeText(form.getActivity(), result, Toast.LENGTH_SHORT).show();
		} else if ("02".equals(code)) {
			form.endTimeView.setText("请选择");
			form.endTimeView.setTextColor(form.getResources().getColor(
					R.color.list_item_title_txt_color_8));
			Toast.makeText(form.getActivity(), result, Toast.LENGTH_SHORT).show();
		} else if ("03".equals(code)) {
			form.endTimeView.setText("请选择");
			form.endTimeView.setTextColor(form.getResources().getColor(
					R.color.list_item_title_txt_color_8));
			Toast.makeText(form.getActivity(), result, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Called by EndDateListener after each end-month pick. DialogUtil.checkDateRange returns "01"
	 * for a bad start and "02" or "03" for a bad end; any other code leaves the fields as they
	 * are.
	 */
	void validateDates() {
		String beginDate = form.startTimeView.getText() + "";
		String endDate = form.endTimeView.getText() + "";
		String dialogCode= DialogUtil.checkDateRange(0,
				beginDate, endDate);
		if (dialogCode.equals("01")) {
			String result = "请正确输入开始时间";
			showInputError(result, dialogCode);
		} else if (dialogCode.equals("03")) {
			String result = "请正确输入结束时间";
			showInputError(result, dialogCode);
		} else if (dialogCode.equals("02")) {
			String result = "请正确输入结束时间";
			showInputError(result, dialogCode);
		}
		// Runs after any reset, so the start icon matches the fields as they now read.
		updateSaveState(1);
	}
	
	
	@Override
	public void onError(String result) {
		// Colours the title label by whether result has text, then updates the company indicator
		// from the same value.
		ImageView companyIconView = form.companyIcon;
		if (result != null && !"".equals(result)) {
			form.titleView.setTextColor(form.getActivity().getResources().getColor(R.color.list_item_title_txt_color_1));
		} else {
			form.titleView.setTextColor(form.getActivity().getResources().getColor(R.color.list_item_title_txt_color_8));
		}
		updateFieldBackground(result, companyIconView);
	}

	@Override
	public void onSuccess(Object result) {
		DialogUtil.hideProgress();
		ToastUtil.showToast(form.getActivity(), "操作成功");
		JSONArray cache;
		try {
			// fastjson serialises the list built by DialogUtil.buildExpList with pretty
			// formatting, and org.json reparses that text into the JSONArray the cache writer
			// takes.
			cache= new JSONArray(JSON.toJSONString(DialogUtil.buildExpList(entries, form.isAward),true));
			// expType picks the cache file. Any value not matched here, including "trainexp",
			// falls through to the training cache.
			if (expType.equals("workexp"))
				ExpCacheFiles.writeJsonArray(form.getActivity(),"work_exp_cache",cache);
			else if (expType.equals("overseasexp"))
				ExpCacheFiles.writeJsonArray(form.getActivity(),"aboard_exp_cache",cache);
			else if (expType.equals("winningexp"))
				ExpCacheFiles.writeJsonArray(form.getActivity(),"win_exp_cache",cache);
			else if (expType.equals("projectexp"))
				ExpCacheFiles.writeJsonArray(form.getActivity(),"project_exp_cache",cache);
			else
				ExpCacheFiles.writeJsonArray(form.getActivity(),"train_exp_cache",cache);
		} catch (JSONException e) {
			// A serialisation failure is only printed, and the activity still finishes below.
			e.printStackTrace();
		}
		form.getActivity().finish();
	}

	@Override
	public void onFailure(Object msg) {
		DialogUtil.hideProgress();
		Logger.logError("11123", msg.toString());
		ToastUtil.showToast(form.getActivity(), MyApplication.networkErrorMessage);
	}

	@Override
	public void onCodeReceived(int code, String type) {
		/*
		 * Remove the entry at index <i>code</i> from the cached list
		 */
		JSONArray expCache;
		// Maps the category title to its cache file and server key. An unmatched title is treated
		// as work experience.
		if (type.equals("培训经历")) {
			expCache = ExpCacheFiles.readJsonArray(form.getActivity(),"train_exp_cache");
			expType = "trainexp";
		} else if (type.equals("海外经历")) {
			expCache = ExpCacheFiles.readJsonArray(form.getActivity(),"aboard_exp_cache");
			expType = "overseasexp";
		} else if (type.equals("获奖经历")) {
			expCache = ExpCacheFiles.readJsonArray(form.getActivity(),"win_exp_cache");
			expType = "winningexp";
		} else if (type.equals("项目经历")) {
			expCache = ExpCacheFiles.readJsonArray(form.getActivity(),"project_exp_cache");
			expType = "projectexp";
		} else {
			expCache = ExpCacheFiles.readJsonArray(form.getActivity(),"work_exp_cache");
			expType = "workexp";
		}
		try {
			// Parses the string form of the cached array. If parsing throws, entries keeps
			// whatever it held before; only a null is replaced with an empty list.
			entries = JSON.parseArray(expCache+"", JingLiData.class);
		} catch (Exception e) {
		}
		if(entries == null) {
			entries = new ArrayList<JingLiData>();
		}
		// code is an int, so this is List.remove(int) and drops the entry at that position. For
		// example, code 1 on [A, B, C] leaves [A, C].
		entries.remove(code);
		DialogUtil.showProgress(form.getActivity());
		// The shortened list goes to the server; onSuccess then writes it back to the cache and
		// closes the screen.
		listener.submitJingLi(entries, expType, form.isAward);
	}

	@Override
	@SuppressLint("ShowToast")
	public void onFlagReceived(boolean flag,int selectedIndex, String type) {
		String startTime = form.startTimeView.getText().toString().trim();
		String endTime = form.endTimeView.getText().toString().trim();
		String companyName = form.companyEdit.getText().toString().trim();
		String departmentName = form.jobEdit.getText().toString().trim();
		String workName = form.describeEdit.getText().toString().trim();
		JSONArray expCache;
		
		// For training, overseas and award entries, the company and job values become "无" whatever
		// was typed, so those two fields never fail the empty check below. Award entries also get
		// the fixed end time "2088.08".
		if(type.equals("培训经历")){
			expCache = ExpCacheFiles.readJsonArray(form.getActivity(),"train_exp_cache");
			expType = "trainexp";
			companyName = "无";
			departmentName = "无";
		}else if(type.equals("海外经历")){
			expCache = ExpCacheFiles.readJsonArray(form.getActivity(),"aboard_exp_cache");
			expType = "overseasexp";
			companyName = "无";
			departmentName = "无";
		}else if(type.equals("获奖经历")){
			expCache = ExpCacheFiles.readJsonArray(form.getActivity(),"win_exp_cache");
			expType = "winningexp";
			endTime="2088.08";
			companyName = "无";
			departmentName = "无";
		}else if(type.equals("项目经历")){
			expCache = ExpCacheFiles.readJsonArray(form.getActivity(),"project_exp_cache");
			expType = "projectexp";
		}else{
			expCache = ExpCacheFiles.readJsonArray(form.getActivity(),"work_exp_cache");
			expType = "workexp";
		}
		try {
			entries = JSON.parseArray(expCache+"", JingLiData.class);
		} catch (Exception e) {
		}
		if(entries == null) {
			entries = new ArrayList<JingLiData>();
		}
		
		// Any empty field blocks the save with a toast, and nothing is submitted.
		if ("".equals(startTime) || "".equals(endTime) || "".equals(companyName) || "".equals(departmentName) || "".equals(workName))
			Toast.makeText(form.getActivity(), "请完善工作经历", Toast.LENGTH_SHORT).show();
		else {
			entry = new JingLiData();
			entry.setStartTime(startTime);
			entry.setEndTime(endTime);
			entry.setCompany(companyName);
			entry.setDescribe(workName);
			entry.setJob(departmentName);			
			
			// Adding appends the entry. Editing removes the old entry at selectedIndex and inserts
			// the new one at the same index, which keeps the order: index 1 in [A, B, C] gives [A,
			// New, C].
			if(flag){//添加新记录
				entries.add(entry);			
			} else {//修改编辑记录
				entries.remove(selectedIndex);
				entries.add(selectedIndex, entry);
			}
			DialogUtil.showProgress(form.getActivity());
			listener.submitJingLi(entries, expType, form.isAward);
		}
	}

	@Override
	public void onPairReceived(String startDate, String endDate) {
		endField = form.endTimeView;
		// Stored dates read "YYYY.MM": the first four characters give the year, and everything
		// after the dot gives the month, less one for the zero-based month the picker uses. For
		// example, "2015.03" opens at 2015, month index 2, day 1. Without both dates, the picker
		// opens at the current month on day 1.
		if (startDate != null && endDate != null) {
			updateSaveState(1);
			showDatePicker(Integer.parseInt(startDate.substring(0,4)),Integer.parseInt(startDate.substring(5))-1,1,Integer.parseInt(endDate.substring(0,4)),Integer.parseInt(endDate.substring(5))-1,1, 2);
		}
		else
			showDatePicker(
					Calendar.getInstance().get(Calendar.YEAR),
					Calendar.getInstance().get(Calendar.MONTH), 1,
					Calendar.getInstance().get(Calendar.YEAR),
					Calendar.getInstance().get(Calendar.MONTH), 1,
					1);
	}

	@Override
	public void onTextReceived(String text) {
		// Colours the end indicator from the given text; a null text leaves it unchanged.
		ImageView jobView = form.endIcon;
		updateFieldBackground(text, jobView);
	}

	@Override
	public void onJobTextReceived(String text) {
		updateFieldBackground(text, form.jobIcon);
	}

	@Override
	public void onTripleReceived(String one, String two, int mode) {
		/*
		 * 选择日期
		 */
		startField = form.startTimeView;
		// Mode 1 treats month-only ranges exactly as onPairReceived does, and also refreshes the
		// start icon when both dates exist.
		if (mode == 1) {
			if(one == null || two == null) {
				showDatePicker(
						Calendar.getInstance().get(Calendar.YEAR),
						Calendar.getInstance().get(Calendar.MONTH), 1,
						Calendar.getInstance().get(Calendar.YEAR),
						Calendar.getInstance().get(Calendar.MONTH), 1,
						1);
			}else {
				updateSaveState(1);
				showDatePicker(Integer.parseInt(one.substring(0,4)),Integer.parseInt(one.substring(5))-1,1,Integer.parseInt(two.substring(0,4)),Integer.parseInt(two.substring(5))-1,1, 1);
			}
		}else if (mode == 0) {
			if(one == null) {
				showDatePicker(
						Calendar.getInstance().get(Calendar.YEAR),
						Calendar.getInstance().get(Calendar.MONTH),
						Calendar.getInstance().get(Calendar.DATE),
						1,1,1, 3);
			}else {
				updateSaveState(0);
				showDatePicker(Integer.parseInt(one.substring(0,4)),Integer.parseInt(one.substring(5,7))-1,Integer.parseInt(one.substring(8)),1,1,1, 3);
			}
		}
	}
}
