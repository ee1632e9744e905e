/*
 * Form screen for the type, start date and address of a teacher share activity, backed by the
 * params map of the ActivityNavigator singleton. shareType, startDate and address are read from
 * that map when the instance is constructed. onStart calls refreshDisplay on every return to the
 * screen, and that method re-reads only the address, so an address entered on another screen
 * appears while type and date keep their first values. The four rows share one click listener, and
 * submit checks the address and date before navigating to destination 6.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.manager.ActivityNavigator;

/**
 * 教育分享的活动展示页面
 *
 */
public class ActivityTeacherShareDetailActivity extends Activity {
	ActivityNavigator dataManager = ActivityNavigator.getInstance();
	
	RelativeLayout typeOneRow;
	RelativeLayout typeTwoRow;
	
	private ImageView typeOneCheck;
	private ImageView typeTwoCheck;
	
	TextView dateText;
	RelativeLayout dateRow;
	
	private TextView addressText;
	RelativeLayout addressRow;
	
	private ImageView backButton;
	
	/**
	 * Field initializers run at construction, before onCreate, so these hold the map's values from
	 * that moment.
	 */
	String shareType = dataManager.params.get("_stype");
	String startDate = dataManager.params.get("_startdate");
	private String address = dataManager.params.get("_address");
	
	private void initViews() {
		setContentView(R.layout.layout_teacher_share_detail_activity);
		
		typeOneRow = (RelativeLayout) findViewById(R.id.rl_teacher_share_act_type1);
		typeTwoRow = (RelativeLayout) findViewById(R.id.rl_teacher_share_act_type2);
		
		// 初始化分享设置
		typeOneCheck = (ImageView) findViewById(R.id.iv_teacher_share_act_type1);
		typeTwoCheck = (ImageView) findViewById(R.id.iv_teacher_share_act_type2);
		
		dateRow = (RelativeLayout) findViewById(R.id.rl_teacher_share_act_date);
		addressRow = (RelativeLayout) findViewById(R.id.rl_teacher_share_act_address);
		
		dateText = (TextView) findViewById(R.id.tv_teacher_share_act_date);
		addressText = (TextView) findViewById(R.id.tv_teacher_share_act_address);
		
		backButton= (ImageView) findViewById(R.id.ib_back);
		backButton.setOnClickListener(new ShareDetailBackListener(this));
		
		TextView actionText = (TextView) findViewById(R.id.tv_right);
		actionText.setText("确定");
		actionText.setTextColor(Color.WHITE);
		actionText.setVisibility(View.VISIBLE);
		actionText.setOnClickListener(new ShareDetailConfirmListener(this));
		
		ShareDetailRowClickListener2 listener= new ShareDetailRowClickListener2(this);
		typeOneRow.setOnClickListener(listener);
		typeTwoRow.setOnClickListener(listener);
		dateRow.setOnClickListener(listener);
		addressRow.setOnClickListener(listener);
	}

	/**
	 * Both checkmarks are hidden first. "11" shows the first, "12" shows the second, and any other
	 * value leaves both hidden.
	 */
	final void refreshDisplay() {
		this.address = dataManager.params.get("_address");
		
		typeOneCheck.setVisibility(View.INVISIBLE);
		typeTwoCheck.setVisibility(View.INVISIBLE);
		
		// With no type, the method returns before the date and address are applied, so those rows
		// keep their layout text.
		if (shareType == null || shareType.isEmpty()) return;
		
		if (shareType.equals("11")) {
			typeOneCheck.setVisibility(View.VISIBLE);
		}else if(shareType.equals("12")){
			typeTwoCheck.setVisibility(View.VISIBLE);
		}
		
		if(startDate != null && !startDate.isEmpty()){
			// Shows only the first 16 characters, so a non-empty start date needs at least that
			// many.
			dateText.setText(startDate.substring(0, 16));
		}
		
		if(address != null && !address.isEmpty()){
			addressText.setText(address);
		}
	}
	
	final void submit() {
		// An empty or missing type defaults to "10".
		if(shareType == null || shareType.isEmpty()){
			shareType = "10";
		}
		
		// The address is checked in the shared map rather than in the field, so an address stored
		// after the last onStart still counts. Only the first missing value gets a toast: address
		// is checked before date.
		if(dataManager.params.get("_address") == null || dataManager.params.get("_address").isEmpty()){
			Toast.makeText(this, "请填写活动地点", Toast.LENGTH_SHORT).show();
		}
		else if(startDate == null || startDate.isEmpty()) {
			Toast.makeText(this, "请选择活动时间", Toast.LENGTH_SHORT).show();
		}
		else {
			// The address is not put in these extras; only the date, the type and the source tag
			// "21" are passed.
			Bundle extras = new Bundle();
			extras.putString("_startdate", this.startDate);
			extras.putString("_stype", shareType);
			extras.putString("_sfrm", "21");
			this.dataManager.navigate(6, this, extras);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}

	@Override
	protected void onStart() {
		super.onStart();
		refreshDisplay();
	}
}
