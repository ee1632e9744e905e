/*
 * Screen for typing a share activity's address. The confirm text in the title bar and the back
 * button each get a listener bound to this activity. submitAddress sends whatever is in the field,
 * including an empty string, to navigator destination 20 under the key "_address". The hardware
 * back key just finishes the screen and reports the event as handled, so nothing is sent.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.manager.ActivityNavigator;

/**
 * 教育分享的活动详情输入地址的页面
 *  
 */
public class ActivityTeacherShareDetailInputAddress extends Activity {
	private TextView confirmButton;
	private ImageButton backButton;
	private EditText addressInput;
	
	private void initViews() {
		setContentView(R.layout.layout_teacher_share_detail_activity_input_address);
		
		addressInput = (EditText) findViewById(R.id.et_teacher_share_detail_activity_address);
		backButton = (ImageButton) findViewById(R.id.ib_back);
		confirmButton = (TextView) findViewById(R.id.tv_right);
		
		TextView titleText = (TextView) findViewById(R.id.tv_title); 
		titleText.setText("活动地点");
		
		confirmButton.setText("确定");
		confirmButton.setVisibility(View.VISIBLE);
		confirmButton.setTextColor(Color.WHITE);
		confirmButton.setOnClickListener(new InputAddressConfirmListener(this));
		backButton.setOnClickListener(new InputAddressBackListener(this));
	}
	
	final void submitAddress() {
		// No trimming or empty check is done here.
		String startAddress = addressInput.getText().toString();
		Bundle bundle = new Bundle();
		bundle.putString("_address",startAddress);
		ActivityNavigator.getInstance().navigate(20, this,bundle);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consuming the back key and finishing directly skips the default handling; every other
		// key goes to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}else{
			return super.onKeyDown(keyCode, event);
		}
	}

}
