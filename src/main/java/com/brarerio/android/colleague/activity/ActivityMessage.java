/*
 * Shows the message screen: a title bar with back and create-group buttons above a conversation
 * list fragment in the conversation_layout container. onCreate inflates the layout, looks up the
 * views, fills in the title and adds the fragment, then attaches the click handlers. This order
 * matters because the later steps use the fields that initViews sets.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.fragment.ConversationListFragment;

public class ActivityMessage extends BaseActivity implements View.OnClickListener{

	private ImageView backButton;
	private TextView titleText;
	private ImageView groupButton;

	private void setListeners() {
		backButton.setOnClickListener(this);
		groupButton.setOnClickListener(this);
	}
	
	private void initFragment() {
		titleText.setText("消息");
		titleText.setVisibility(View.VISIBLE);
		groupButton.setVisibility(View.VISIBLE);
		// The check stops a second fragment being added when the activity is recreated and the
		// fragment manager has already restored the earlier one into the container.
		if (getSupportFragmentManager().findFragmentById(R.id.conversation_layout) == null) {
			ConversationListFragment fragment = new ConversationListFragment();
			getSupportFragmentManager().beginTransaction()
					.add(R.id.conversation_layout, fragment).commit();
		}
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.back_btn);
		groupButton = (ImageView) findViewById(R.id.create_group_btn);
		titleText = (TextView) findViewById(R.id.title);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setDefaultStatusBar();
		setContentView(R.layout.activity_message_layout);
		initViews();
		initFragment();
		setListeners();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The back button's click makes the same loader call, so both ways of leaving trigger it.
		UnreadCountLoader.forKey("ActivityMain").fetchNewsBefore(getApplicationContext(), "00");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			UnreadCountLoader.forKey("ActivityMain").fetchNewsBefore(getApplicationContext(), "00");
			finish();
			break;
		case R.id.create_group_btn:
			this.startActivity(new Intent(this,ActivityColleageuGroupInfo.class));
			break;

		default:
			break;
		}
		
	}

}
