/*
 * Shows either a portrait or the app logo full screen, chosen by the "type" extra. For "head" it
 * loads the "nipicsurl" URL through ImageLoader with the app's cached options, or a default head
 * drawable when the URL is empty, and hides the default layout. For "defualt" it shows the logo
 * and makes the default layout visible. setupLoader then attaches a PhotoTouchToggle built with
 * the layouts that match the type.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.PhotoTouchToggle;

public class ActivityShowPortrait extends Activity {

	private ImageView portraitView;
	private RelativeLayout headLayout ;
	private RelativeLayout defaultLayout ;
	private TextView closeText;
	private PhotoTouchToggle portraitLoader;

	private String imageUrl;
	private String type;

	/**
	 * imageUrl stays null when "nipicsurl" is absent. The "type" extra must be present, because
	 * initViews and setupLoader call equals on it.
	 */
	private void readIntent() {
		Intent intent = getIntent();
		if(intent.hasExtra("nipicsurl")){
			imageUrl = intent.getStringExtra("nipicsurl");
		}
		type = intent.getStringExtra("type");
	}

	private void initViews() {
		portraitView = (ImageView)findViewById(R.id.iv_image);
		headLayout = (RelativeLayout) findViewById(R.id.rl_head);
		defaultLayout = (RelativeLayout) findViewById(R.id.tv_desc);
		closeText = (TextView) findViewById(R.id.tv_close);
		if (type.equals("head")) {
			if (imageUrl.equals("")) {
				portraitView.setImageResource(R.drawable.bg_default_head);
			}else {
				ImageLoader.getInstance().displayImage(imageUrl, portraitView, MyApplication.getInstance().cachedImageOptions);
			}
		}else if (type.equals("defualt")) {
			portraitView.setImageResource(R.drawable.main_logo);
		}
		closeText.setOnClickListener(new ShowPortraitCloseListener(this));
	}

	/**
	 * Must run after initViews, which assigns the views passed to PhotoTouchToggle. Any other type
	 * creates no toggle.
	 */
	private void setupLoader(){
		if (type.equals("head")) {
			defaultLayout.setVisibility(View.GONE);
			portraitLoader = new PhotoTouchToggle(portraitView, this, headLayout, type);
		}else if (type.equals("defualt")) {
			defaultLayout.setVisibility(View.VISIBLE);
			portraitLoader = new PhotoTouchToggle(portraitView, this, defaultLayout, headLayout);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_portrait);
		readIntent();
		initViews();
		setupLoader();
	}
}
