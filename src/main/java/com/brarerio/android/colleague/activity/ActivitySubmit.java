/*
 * Builds the photo submit screen: a titled top bar with a publish button and a cancel button, and
 * a grid of photo items. photoItems starts with two SubmitItemHolder entries, a take-camera tile
 * and an add-camera tile, both created with this activity. The grid gets a SubmitItemAdapter, and
 * the same adapter instance goes to its SubmitItemClickListener.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.DataCallback;

import java.util.Vector;

public class ActivitySubmit extends BaseActivity {

	boolean publishEnabled = true;
	
	/**
	 * Starts with two entries, index 0 for take-camera and index 1 for add-camera. Vector methods
	 * are synchronized.
	 */
	Vector<SubmitItemHolder> photoItems = new Vector<SubmitItemHolder>();

	private DataCallback listener = new SubmitCodeCallback(this);
	
	private void init() {
	}

	private void initViews() {
		RelativeLayout rlDone = (RelativeLayout)findViewById(R.id.rl_done);
		rlDone.setBackgroundResource(R.color.bg_white);
		
		TextView tvTitle = (TextView)findViewById(R.id.bar_title);
		tvTitle.setText("照片");
		tvTitle.setTextColor(getResources().getColor(R.color.font_black));
		
		TextView btn = (TextView) findViewById(R.id.btn_save);
		btn.setText("发表");
		btn.setVisibility(View.VISIBLE);
		btn.setOnClickListener(new SubmitCloseListener(this));;
		
		ImageButton btnLeft = (ImageButton) findViewById(R.id.btn_left);
		btnLeft.setOnClickListener(new SubmitCancelListener(this));
		
		SubmitItemHolder holder;
		holder = new SubmitItemHolder(this);
		holder.imageRes = R.drawable.ic_submit_take_camera;
		photoItems.add(holder);
		
		holder = new SubmitItemHolder(this);
		holder.imageRes = R.drawable.ic_submit_add_camera;
		photoItems.add(holder);
		
		GridView gridView = (GridView) findViewById(R.id.gv_photos);
		final SubmitItemAdapter adapter = new SubmitItemAdapter(this);
		gridView.setAdapter(adapter);
		// The click listener gets the same adapter instance the grid uses.
		gridView.setOnItemClickListener(new SubmitItemClickListener(this, adapter));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView must come before initViews, because its findViewById calls look up views
		// in this layout.
		setContentView(R.layout.layout_submit);
		
		init();
		
		/* init view part */
		initViews();
	
	}
}
