/*
 * Shows a grid for the image paths passed in the "data" extra and tracks the chosen paths. The
 * chosen paths start from the "selected" extra when it is present. Both the confirm text and the
 * back key return the current selectedPaths to the caller under "data" with result code 200, then
 * close the screen. updateCount writes the number chosen into the title.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brarerio.android.colleague.R;

import java.util.ArrayList;

public class ActivitySelectImageDetail extends Activity {

	private TextView countText;
	
	GridView imageGrid;
	ArrayList<String> imagePaths;
	LayoutInflater inflater;
	
	DetailImageAdapter imageAdapter;
	
	int maxCount = 0;
	int loadedCount = 0;
	
	ArrayList<String> selectedPaths = new ArrayList<String>();
	
	protected ArrayList<Integer> selectedIndexes = new ArrayList<Integer>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sel_picture_detail);
		
		// getExtras() is dereferenced, so the launching Intent must carry extras; an absent "data"
		// entry leaves imagePaths null.
		imagePaths = getIntent().getExtras().getStringArrayList("data");
		ArrayList<String> preselectList = getIntent().getExtras().getStringArrayList("selected");
		if(preselectList != null){
			// Without a "selected" list, selectedPaths keeps its empty default.
			selectedPaths = getIntent().getExtras().getStringArrayList("selected");
		}
		
		initViews();
	}
	
	private void initViews(){
		
		countText = (TextView) findViewById(R.id.text_title);
		TextView confirmButton = (TextView) findViewById(R.id.text_right);
		confirmButton.setBackgroundColor(Color.TRANSPARENT);
		confirmButton.setText("确定");
		confirmButton.setTextColor(Color.BLACK);
		ImageButton backButton = (ImageButton) findViewById(R.id.btn_close);
		confirmButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("data", selectedPaths);
				// 200 is the result code ActivitySelectImageMain's onActivityResult checks before
				// reading "data".
				setResult(200, intent);
				finish();
			}
		});
		backButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		
		imageGrid = (GridView) findViewById(R.id.grid_images);
		inflater = LayoutInflater.from(this);
		imageAdapter = new DetailImageAdapter(this);
		imageGrid.setAdapter(imageAdapter);
	}
	
	void updateCount(){
		
		countText.setText("已确定"+selectedPaths.size()+"张");
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		intent.putExtra("data", selectedPaths);
		// The result is set before finish and the super call, so the caller receives the selection
		// on back just as on confirm.
		setResult(200, intent);
		finish();
		
		super.onBackPressed();
	}
	
	
}
