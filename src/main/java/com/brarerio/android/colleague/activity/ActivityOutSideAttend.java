/*
 * Screen for reporting out-of-office attendance. It lists the places passed in the launching
 * intent's "place" string list and sends an error attendance record through ColleagueApi. The
 * back, submit and list-item listeners each receive this activity. errorContent and addressText
 * start empty and are package-visible, so those listeners can set them before submitErrorReport
 * reads them. onCreate binds views, fills the list, then attaches listeners.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.adapter.ItemAdapter;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.widget.MyListView;

import java.util.List;

public class ActivityOutSideAttend extends BaseActivity {
	EditText keywordInput;
	String errorContent = "";// 异常信息
	String addressText = "";// 选择位置
	private TextView confirmButton;
	private ImageView backIcon;
	private ItemAdapter adapter;
	private RequestParams params;
	List<String> places;
	TextView hintView;
	private MyListView addressList;

	private void bindListeners() {
		backIcon.setOnClickListener(new OutSideAttendCloseListener(this));
		confirmButton.setOnClickListener(new OutSideAttendSubmitListener(this));
		addressList.setOnItemClickListener(new OutSideLocationItemClickListener(
				this));
	}

	private void initViews() {
		confirmButton = (TextView) findViewById(R.id.tv_toolbar_right);
		keywordInput = (EditText) findViewById(R.id.et_keyword_navigation_address);
		addressList = (MyListView) findViewById(R.id.lv_location_address);
		hintView = (TextView) findViewById(R.id.tv_navigation_address);
		backIcon = (ImageView) findViewById(R.id.iv_toolbar_back);
	}

	/**
	 * On the first call the adapter is null, so one is created over places and attached. Later
	 * calls only notify the existing adapter.
	 */
	private void setupList() {
		places = getIntent().getStringArrayListExtra("place");
		if (adapter == null) {
			adapter = new ItemAdapter(this,
					places);
			addressList.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Builds a fresh RequestParams on every submit, so values from an earlier attempt never carry
	 * over. The reply goes to OutSidePunchCallback.
	 */
	final void submitErrorReport() {
		params = new RequestParams();
		params.add("errorcontent", errorContent);
		params.add("authId", CurrentUserHolder.getInstance()
				.getCurrentUser().getAuthId());
		params.add("address", addressText);
		ColleagueApi.getInstance().addErrorAttendRecord(
				params, new OutSidePunchCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_outside_attend);
		initViews();
		setupList();
		bindListeners();
	}
}
