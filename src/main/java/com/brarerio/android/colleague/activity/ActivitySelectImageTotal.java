/*
 * Full image picker. It reads the preselected paths and shows a loading dialog, then starts a
 * TotalImageQueryThread when external storage is mounted. The title shows the selection count with
 * the number coloured. createFolderView inflates the folder popup, and fillFolders fills it with
 * one PhotoDirectory per name in folderNames plus an "all images" entry at index 0. Picking a
 * directory replaces allImagePaths with its paths and installs a fresh TotalImageAdapter. The
 * folder button shows the popup below anchorView, and confirm or close returns selectedImages
 * under "data" with code 200.
 */
package com.brarerio.android.colleague.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.adapter.PhotoDirectoryAdapter;
import com.brarerio.android.colleague.model.Photo;
import com.brarerio.android.colleague.model.PhotoDirectory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivitySelectImageTotal extends BaseActivity implements OnClickListener {

	 private View anchorView;
	 private View popupView;

	 private RelativeLayout folderButton;
	 private TextView countText;
	
	 TextView folderNameText;

	 GridView imageGrid;
	 TotalImageAdapter imageAdapter;
	
	 PopupWindow folderPopup;
	
	 ProgressDialog loadingDialog;

	 int loadedCount = 0;
	 int totalCount = 0;

	 /**
	  * fillFolders builds the "all images" directory from this list. A directory pick then
	  * replaces it with that directory's paths, so after a pick it holds only that folder's
	  * images.
	  */
	 ArrayList<String> allImagePaths = new ArrayList<String>();
	 ArrayList<String> selectedImages = new ArrayList<String>();
	 /**
	  * Gives the popup's folder order. Each name needs a non-empty list in folderPhotos, or
	  * fillFolders fails on get(0).
	  */
	 ArrayList<String> folderNames = new ArrayList<String>();
	 LayoutInflater inflater;

	 HashMap<String, ArrayList<Photo>> folderPhotos = new HashMap<String, ArrayList<Photo>>();
	 HashMap<String, ArrayList<String>> folderPaths = new HashMap<String, ArrayList<String>>();

	 private HashMap<String, Integer> folderCounts = new HashMap<String, Integer>();
	
	Handler handler4 = new TotalLoadHandler(ActivitySelectImageTotal.this);

	/**
	 * Replaces the empty default only when the Intent carries a "selected" list; getExtras() must
	 * be non-null.
	 */
	private void readSelected(){
		ArrayList<String> preselectList = getIntent().getExtras().getStringArrayList("selected");
		if(preselectList != null){
			selectedImages = getIntent().getExtras().getStringArrayList("selected");
        }
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setDefaultStatusBar();
		setContentView(R.layout.activity_select_image);

		loadingDialog = ProgressDialog.show(ActivitySelectImageTotal.this, null, "正在加载...");
		loadingDialog.show();

		// Must run before initViews, which picks the count format from selectedImages.size().
		readSelected();
		
		initViews();
		loadImages();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Appends to the shared directories list without clearing it, so each call adds another full
	 * set of entries.
	 */
	private void fillFolders(ListView folderListView){
        
        for(String folderName : folderNames){
        	PhotoDirectory dictory = new PhotoDirectory();
        	dictory.setName(folderName);
        	dictory.setCoverPath(folderPhotos.get(folderName).get(0).getPath());
        	dictory.setPhotos(folderPhotos.get(folderName));
        	directories.add(dictory);
        }
        PhotoDirectory dictory = new PhotoDirectory();
        List<Photo> imgs = new ArrayList<Photo>();
        dictory.setName("所有图片");
        for(String str : allImagePaths){
        	Photo photo = new Photo();
        	photo.setPath(str);
        	imgs.add(photo);
        }
        dictory.setPhotos(imgs);
        // imgs.get(0) throws if allImagePaths is empty at this point.
        dictory.setCoverPath(imgs.get(0).getPath());
        // Inserted at index 0 so the "all images" entry comes first in the popup and pos 0 selects
        // it.
        directories.add(0,dictory);
        
        PhotoDirectoryAdapter directoryAdapter = new PhotoDirectoryAdapter(directories);
		folderListView.setAdapter(directoryAdapter);
		
		folderListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				
				// pos indexes directories directly, which lines up with the rows because the same
				// list instance was passed to the adapter.
				folderNameText.setText(directories.get(pos).getName());
				
				ArrayList<String> imagePaths = new ArrayList<String>(); 
				for(Photo photo : directories.get(pos).getPhotos()){
					imagePaths.add(photo.getPath());
				}
				allImagePaths = imagePaths;
				imageAdapter = new TotalImageAdapter(ActivitySelectImageTotal.this);
				imageGrid.setAdapter(imageAdapter);
				// folderPopup is only assigned in showFolderPopup, hence the null check.
				if(folderPopup != null){
					folderPopup.dismiss();
				}
			}
		});
	}

	private void initViews(){

		anchorView = findViewById(R.id.anchor);

		countText = (TextView) findViewById(R.id.text_title);
		
		folderButton = (RelativeLayout) findViewById(R.id.layout_folder_button);
		folderNameText = (TextView) findViewById(R.id.text_folder_name);
		folderNameText.setText("所有图片");
		folderButton.setOnClickListener(this);
		
		TextView confirmButton = (TextView) findViewById(R.id.text_right);
		confirmButton.setText("确定");
		confirmButton.setTextColor(getResources().getColor(R.color.colorPrimary));
		confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_15));
		ImageButton backButton = (ImageButton) findViewById(R.id.btn_close);
		confirmButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {

				Intent data = new Intent();
				data.putExtra("data", selectedImages);
				setResult(200, data);
				finish();
			}
		});
		backButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent data = new Intent();
				data.putExtra("data", selectedImages);
				setResult(200, data);
				finish();
			}
		});

		imageGrid = (GridView) findViewById(R.id.grid_images);
		inflater = LayoutInflater.from(ActivitySelectImageTotal.this);
		
		// Ten or more selected means at least a two-digit count, so the long variant widens the
		// coloured span.
		if(selectedImages.size()>=10){
			showSelectedCountLong();
		}else
			showSelectedCount();

	}
	
	/**
	 * The span 3..4 covers one digit right after the three-character prefix. For example, 7
	 * selected gives 共选择7张 and colours character 3, the 7. RelativeSizeSpan(1f) leaves the size
	 * unchanged, so only the yellow colour shows.
	 */
	void showSelectedCount(){
		SpannableString ss = new SpannableString("共选择"+selectedImages.size()+"张");
		ss.setSpan(new RelativeSizeSpan(1f), 3, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF00")), 3, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		countText.setText(ss);
	}
	
	/**
	 * The span 3..5 covers two digits, so 共选择12张 colours "12". A count of 100 or more leaves its
	 * last digit uncoloured.
	 */
	void showSelectedCountLong(){
		SpannableString ss = new SpannableString("共选择"+selectedImages.size()+"张");
		ss.setSpan(new RelativeSizeSpan(1f), 3, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF00")), 3, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		countText.setText(ss);
	}

	private void loadImages(){

		if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){

			Toast.makeText(ActivitySelectImageTotal.this, "暂无外部存储", Toast.LENGTH_SHORT).show();
			loadingDialog.dismiss();
		}else{

			new TotalImageQueryThread(ActivitySelectImageTotal.this).start();
		}
	}
	
	/**
	 * Final and shared with the item-click listener in fillFolders, which reads it by position.
	 */
	final List<PhotoDirectory> directories = new ArrayList<PhotoDirectory>();

	/**
	 * popupView must already be inflated by createFolderView. A new PopupWindow of 300 by 400 dp
	 * is built on every click, converted to pixels for the current display. The last argument
	 * makes it focusable.
	 */
	private void showFolderPopup(){
        
        folderPopup = new PopupWindow(popupView, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, getResources().getDisplayMetrics()), 
        		(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 400, getResources().getDisplayMetrics()), true);
        folderPopup.setTouchable(true);
        
        
        // Returning false consumes no touch, so events continue to the popup's normal handling.
        folderPopup.setTouchInterceptor(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				return false;
			}
		});
        
        folderPopup.setBackgroundDrawable(getResources().getDrawable(R.color.colorPrimary));
        // Drops down from the bottom-left corner of anchorView.
        folderPopup.showAsDropDown(anchorView);
	}
	
	void createFolderView(){
        LayoutInflater inflater = LayoutInflater.from(ActivitySelectImageTotal.this);
        popupView = inflater.inflate(R.layout.pop_select_image_folder, null);
        ListView folderListView = (ListView)popupView.findViewById(R.id.list_folders);
 
        fillFolders(folderListView);
    }

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.layout_folder_button://点击选择文件夹
			showFolderPopup();
			
			break;
		}
	}
	
}
