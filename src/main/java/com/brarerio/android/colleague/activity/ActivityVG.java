/*
 * Sets up a screen with a titled bar, a name input, a value display and a three-button operation
 * panel. The hint and the panel start hidden. The close button and the three panel buttons each
 * get a Vg* listener built with this activity. A VgCallback is created with the activity and kept
 * as its data listener.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.DataCallback;

public class ActivityVG extends BaseActivity {
	
	/**
	 * These fields are package-private, so the Vg* listeners in this package, which receive this
	 * activity, can reach them.
	 */
	EditText inputEdit;
	TextView  hintText;
	TextView  valueText;
	
	LinearLayout panel;
	
	Button button1;
	Button button2;
	Button button3;
	
	boolean enabled = true;
	
	private DataCallback listener = new VgCallback(this);
	
	private void readIntent() {
		Intent i = getIntent();
		if (i != null) {
			Bundle b = i.getExtras();
		}
	}
	
	private void initViews() {
		TextView tvTitle = (TextView)findViewById(R.id.bar_title);
		tvTitle.setText(R.string.vg);
		inputEdit = (EditText)findViewById(R.id.et_name);
		hintText = (TextView)findViewById(R.id.tv_name_hint);
		panel = (LinearLayout)findViewById(R.id.ll_operation_panel);
		valueText = (TextView)findViewById(R.id.tv_valud_display);
		
		hintText.setVisibility(View.GONE);
		panel.setVisibility(View.GONE);
		
		ImageButton btn = (ImageButton)findViewById(R.id.btn_left);
		btn.setOnClickListener(new VgCloseListener(this));
		button1 = (Button)findViewById(R.id.btn_op1);
		button1.setOnClickListener(new VgToggleListener(this));
		button2 = (Button)findViewById(R.id.btn_op2);
		button2.setOnClickListener(new VgNoopListener(this));
		button3 = (Button)findViewById(R.id.btn_op3);
		button3.setOnClickListener(new VgNoopListener2(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_vg);
		readIntent();
		initViews();
	}

}
