/*
 * Edits the description of one photo-wall item. The Intent supplies the serialized PhotoWall list
 * under "photo", an index under "position" (default 0) and an "is_upload" string. The text field
 * is prefilled with that item's existing description. CloseClickListener and
 * TipsConfirmClickListener handle closing and confirming, each given this activity, and listener
 * holds a TipsSaveCallback bound to it.
 */
package com.brarerio.android.colleague.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.model.PhotoWall;

import java.util.ArrayList;

public class ActivitySetTips extends BaseActivity {

	TextView titleText;
	
	EditText descriptionEdit;
	
	ArrayList<PhotoWall> photos = new ArrayList<PhotoWall>();
	
	int position;
	
	String isUpload;
	
	DataCallback listener = new TipsSaveCallback(ActivitySetTips.this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_tips);

		readIntent();
		initViews();
	}
	
	private void readIntent(){
		// Unchecked cast. A missing "photo" extra leaves photos null, and position must lie within
		// the list; otherwise initViews throws.
		photos = (ArrayList<PhotoWall>) getIntent().getSerializableExtra("photo");
		int pos = getIntent().getIntExtra("position", 0);
		String isUpload2 = getIntent().getStringExtra("is_upload");
		position=pos;
		isUpload=isUpload2;
	}
	
	private void initViews(){
		titleText = (TextView) findViewById(R.id.text_title);
		descriptionEdit = (EditText) findViewById(R.id.edit_tips);
		
		titleText.setText("添加描述");
		// Prefills only when a description exists; an empty one sets empty text.
		if(photos.get(position).photodescription != null && photos.get(position).photodescription.length() >= 0){
			descriptionEdit.setText(photos.get(position).photodescription);
		}
		
		ImageButton backButton = (ImageButton) findViewById(R.id.btn_close);
		backButton.setOnClickListener(new CloseClickListener(ActivitySetTips.this));
		
		TextView confirmButton = (TextView) findViewById(R.id.text_right);
		confirmButton.setBackgroundColor(Color.TRANSPARENT);
		confirmButton.setText("确定");
		confirmButton.setOnClickListener(new TipsConfirmClickListener(ActivitySetTips.this));
		
	}

}
