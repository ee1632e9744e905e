/*
 * Lays out a grid and title bar for picking photo-wall images, and updateCount writes the size of
 * selectedImages into the title. No Intent extras are read, so the selection starts empty. Confirm
 * uses startActivity rather than setResult, so this screen is not finished and stays on the back
 * stack behind ActivityEditPersonPage.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.model.PhotoWall;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Photo wall picker. Confirm starts ActivityEditPersonPage with selectedImages under "confirm";
 * close cancels the pick.
 */
public class ActivitySelectImage_Photowall extends Activity {

	GridView imageGrid;
	PhotowallPickerAdapter imageAdapter;
	
	private TextView countText;
	
	int maxCount = 0;
	
	int loadedCount = 0;
	
	ProgressDialog loadingDialog;
	
	ArrayList<String> allImages = new ArrayList<String>();
	
	ArrayList<String> selectedImages = new ArrayList<String>();
	
	ArrayList<PhotoWall> wallPhotos = new ArrayList<PhotoWall>();

	private HashMap<String, ArrayList<String>> folderImages = new HashMap<String, ArrayList<String>>();
	
	LayoutInflater inflater;

	private Handler handler = new PhotowallLoadHandler(ActivitySelectImage_Photowall.this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_image_photowall);

		initViews();
	}

	private void initViews(){
		countText = (TextView) findViewById(R.id.text_title);

		TextView confirmButton = (TextView) findViewById(R.id.text_right);
		confirmButton.setBackgroundColor(Color.TRANSPARENT);
		confirmButton.setText("确定");
		ImageButton backButton = (ImageButton) findViewById(R.id.btn_close);

		confirmButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(ActivitySelectImage_Photowall.this, ActivityEditPersonPage.class);
				intent.putExtra("confirm", selectedImages);
				// No finish() follows, so backing out of the next screen returns here with the
				// selection intact.
				startActivity(intent);
			}
		});
		backButton.setOnClickListener(new PhotowallCancelListener(this));

		imageGrid = (GridView) findViewById(R.id.grid_images);
		inflater = LayoutInflater.from(ActivitySelectImage_Photowall.this);

		// Runs once at the end of setup, so the title reads 共选择0张 before anything is chosen.
		updateCount();
	}

	void updateCount(){
		
		countText.setText("共选择"+selectedImages.size()+"张");
	}
}
