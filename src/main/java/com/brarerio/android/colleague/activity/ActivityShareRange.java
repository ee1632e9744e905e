/*
 * Lets the user pick one of four range codes ("00", "02", "01", "04") and hands the choice back to
 * the caller. onCreate builds the views, then loadRange reads the current code from the "range"
 * extra and ticks the matching row. Clicking a row ticks it through selectRange, puts its code
 * under "range" in a result intent with result code 31, and finishes. The back icon finishes
 * without setting a result. The icon order in rangeIcons, the switch in selectRange and the index
 * chosen in loadRange must all agree.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.R;

import java.util.ArrayList;
import java.util.List;

public class ActivityShareRange extends BaseActivity implements View.OnClickListener{
	private TextView titleText;

	/** 显示范围单选框 */
	private RelativeLayout layout00 ;
	private RelativeLayout layout02 ;
	private RelativeLayout layout01 ;
	private RelativeLayout layout04 ;
	
	private ImageView icon00 ;
	private ImageView icon02 ;
	private ImageView icon01 ;
	private ImageView icon04 ;
	
	private ImageView backButton ;

	/** 原有范围 */
	private String selectedRange = "01";

	/**
	 * Index order here is 00, 02, 01, 04, and selectRange's idx refers to these positions rather
	 * than to the numeric code.
	 */
	private List<ImageView> rangeIcons = new ArrayList<ImageView>();

	private void initViews() {

		backButton = (ImageView)findViewById(R.id.iv_back);
		titleText = (TextView)findViewById(R.id.tv_title);

		layout00 = (RelativeLayout)findViewById(R.id.rl_00);
		layout02 = (RelativeLayout)findViewById(R.id.rl_02);
		layout01 = (RelativeLayout)findViewById(R.id.rl_01);
		layout04 = (RelativeLayout)findViewById(R.id.rl_04);
		
		icon00 = (ImageView)findViewById(R.id.ic_00);
		icon02 = (ImageView)findViewById(R.id.ic_02);
		icon01 = (ImageView)findViewById(R.id.ic_01);
		icon04 = (ImageView)findViewById(R.id.ic_04);

		// The add order must match selectRange's switch, so index 1 is the "02" icon and index 2
		// is the "01" icon; reordering these adds would tick the wrong row.
		rangeIcons.add(icon00);
		rangeIcons.add(icon02);
		rangeIcons.add(icon01);
		rangeIcons.add(icon04);

		backButton.setOnClickListener(this);
		// Title clicks reach onClick but fall to the default case, so they do nothing.
		titleText.setOnClickListener(this);
		layout00.setOnClickListener(this);
		layout02.setOnClickListener(this);
		layout01.setOnClickListener(this);
		layout04.setOnClickListener(this);
	}

	/**
	 * Maps an index to its code and ticks only that icon, unticking the other three. For example,
	 * idx 2 sets "01" and ticks icon01. An idx outside 0..3 leaves the code unchanged and unticks
	 * all four icons.
	 */
	private void selectRange(int idx) {
		switch(idx) {
			case 0:
				selectedRange = "00";
				break;
			case 1:
				selectedRange = "02";
				break;
			case 2:
				selectedRange = "01";
				break;
			case 3:
				selectedRange = "04";
				break;
			default:
				break;
		}
		
		for (int i = 0; i < rangeIcons.size(); i++) {
			if (i == idx) {
				rangeIcons.get(i).setImageResource(R.drawable.check);
			} else {
				rangeIcons.get(i).setImageResource(R.drawable.uncheck);
			}
		}
	}

	/**
	 * If the extra is missing or is not one of the four codes, selectedRange takes that value,
	 * which may be null, and no icon is updated.
	 */
	private void loadRange() {
		Intent intent = getIntent();
		selectedRange = intent.getStringExtra("range");
		if ("00".equals(selectedRange)) {
			selectRange(0);
		} else if ("02".equals(selectedRange)) {
			selectRange(1);
		} else if ("01".equals(selectedRange)) {
			selectRange(2);
		} else if ("04".equals(selectedRange)) {
			selectRange(3);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setDefaultStatusBar();
		setContentView(R.layout.layout_range);
		initViews();
		loadRange();
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.rl_00:
			selectRange(0);
			intent = new Intent();
			intent.putExtra("range", selectedRange);
			// The caller receives result code 31 with the chosen code under "range".
			setResult(31, intent);
			finish();
			break;
		case R.id.rl_02:
			selectRange(1);
			intent = new Intent();
			intent.putExtra("range", selectedRange);
			setResult(31, intent);
			finish();
			break;
		case R.id.rl_01:
			selectRange(2);
			intent = new Intent();
			intent.putExtra("range", selectedRange);
			setResult(31, intent);
			finish();
			break;
		case R.id.rl_04:
			selectRange(3);
			intent = new Intent();
			intent.putExtra("range", selectedRange);
			setResult(31, intent);
			finish();
			break;
		case R.id.iv_back:
			finish();
			break;
		default:
			break;
		}		
	}
}
