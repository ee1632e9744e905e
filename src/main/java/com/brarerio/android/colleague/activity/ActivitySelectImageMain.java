/*
 * Entry screen of the image picker. It starts from the "selected" paths in its Intent and shows a
 * loading dialog, then starts an ImageQueryThread when external storage is mounted.
 * buildFolderList turns folderImages into one ImageBean per folder, holding the folder's name,
 * image count and first path as cover. Tapping any grid item opens ActivitySelectImageTotal with
 * the current selection under request 100. A list returned there with code 200 replaces
 * selectedImages and refreshes the title count. The done text and the close button both hand
 * selectedImages back under "data" with code 200.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.model.ImageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;

public class ActivitySelectImageMain extends Activity {

	GridView imageGrid;
	
	private TextView countText;
	
	ArrayList<String> selectedImages = new ArrayList<String>();
	
	/**
	 * Folder name to the paths of its images. buildFolderList reads get(0) of each list, so every
	 * stored list must be non-empty.
	 */
	HashMap<String, ArrayList<String>> folderImages = new HashMap<String, ArrayList<String>>();
	
	ArrayList<ImageBean> folders;
	
	ProgressDialog loadingDialog;
	
	Handler handler = new FolderLoadHandler(ActivitySelectImageMain.this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_image_main);

		// getExtras() must be non-null; only an absent "selected" list is tolerated.
		ArrayList<String> preselectList = getIntent().getExtras().getStringArrayList("selected");
		if(preselectList != null){
			selectedImages = getIntent().getExtras().getStringArrayList("selected");
		}

		initViews();
	}
	
	private void initViews(){
		TextView confirmButton = (TextView) findViewById(R.id.text_right);
		confirmButton.setBackgroundColor(Color.TRANSPARENT);
		confirmButton.setText("完成");
		confirmButton.setTextColor(Color.BLACK);
		confirmButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent data = new Intent();
				data.putExtra("data", selectedImages);
				setResult(200, data);
				finish();
			}
		});
		
		countText = (TextView) findViewById(R.id.text_title);
		countText.setText("已选择"+selectedImages.size()+"张");
		
		
		ImageButton backButton = (ImageButton) findViewById(R.id.btn_close);
		backButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent data = new Intent();
				data.putExtra("data", selectedImages);
				setResult(200, data);
				finish();
			}
		});
		
		imageGrid = (GridView)findViewById(R.id.grid_select_image_main);
		// ProgressDialog.show both creates and displays the dialog.
		loadingDialog = ProgressDialog.show(ActivitySelectImageMain.this, null, "正在加载...");
		loadingDialog.show();

		loadImages();
		
		// The tapped position is not used: every item opens the full picker with the whole current
		// selection.
		imageGrid.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
				Intent intent = new Intent(ActivitySelectImageMain.this, ActivitySelectImageTotal.class);
				intent.putExtra("selected", selectedImages);
				startActivityForResult(intent, 100);
			}
		});
	}
	
	private void loadImages(){
		
		// Without mounted external storage no query starts, and the dialog is dismissed at once.
		if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			
			Toast.makeText(ActivitySelectImageMain.this, "暂无外部存储", Toast.LENGTH_SHORT).show();
			loadingDialog.dismiss();
		}else{
			
			new ImageQueryThread(ActivitySelectImageMain.this).start();
		}
	}
	
	/**
	 * Follows HashMap iteration order, so the folder order is not stable. For example, {"Camera":
	 * [a.jpg, b.jpg]} yields one bean named Camera with count 2 and cover a.jpg.
	 */
	ArrayList<ImageBean> buildFolderList(){
		Iterator<Entry<String, ArrayList<String>>> it = folderImages.entrySet().iterator();
		ArrayList<ImageBean> result = new ArrayList<ImageBean>();
		while(it.hasNext()){
			Entry<String, ArrayList<String>> entry = it.next();
			ImageBean folder = new ImageBean();
			
			String folderName = entry.getKey();
			ArrayList<String> imagePaths = entry.getValue();
			folder.setFolderName(folderName);
			folder.setImageCounts(imagePaths.size());
			folder.setTopImagePath(imagePaths.get(0));
			result.add(folder);
		}		
		return result;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other result code, such as a cancelled child, leaves the selection and title
		// unchanged. data is only dereferenced here, where ActivitySelectImageTotal always
		// attaches an Intent to its 200 results.
		if(resultCode == 200){
			ArrayList<String> list = data.getExtras().getStringArrayList("data");			
			if(list != null){
				selectedImages = list;
			}
			countText.setText("已选择"+selectedImages.size()+"张");
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
