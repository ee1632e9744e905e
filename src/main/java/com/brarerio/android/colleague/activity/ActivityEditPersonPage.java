/*
 * Shows the picked local pictures in a grid and saves them in two chained requests: the files are
 * uploaded first, then the returned URLs are added to the photo wall. A loading dialog spans both
 * requests and is dismissed only on final success or on either failure. The grid cells are tagged
 * with their stripped path so that bitmaps loaded later can find their cell.
 */
package com.brarerio.android.colleague.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.AsyncBitmapLoader;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.count.OnBitmapLoadedListener;
import com.brarerio.android.colleague.util.DialogUtil;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Personal page photo editor: shows the pictures picked on the photo-wall picker (extra "confirm",
 * local paths); save uploads them (uploadFiles, savetype 01) and adds them to the photo wall
 * (addPhotowall with empty descriptions).
 */
public class ActivityEditPersonPage extends BaseActivity implements View.OnClickListener,
		OnBitmapLoadedListener {

	ArrayList<String> paths;
	GridView photoGrid;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setDefaultStatusBar();
		setContentView(R.layout.activity_photowall_create);
		// The extra is cast without a check; a missing extra becomes an empty list so that the
		// adapter and the save check can rely on size().
		paths = (ArrayList<String>) getIntent().getSerializableExtra("confirm");
		if (paths == null) {
			paths = new ArrayList<String>();
		}
		((TextView) findViewById(R.id.tv_titlebar_title)).setText("照片墙");
		TextView save = (TextView) findViewById(R.id.tv_titlebar_right);
		save.setText("保存");
		save.setOnClickListener(this);
		findViewById(R.id.ib_titlebar_back).setOnClickListener(this);
		photoGrid = (GridView) findViewById(R.id.gv_photo_show_grid);
		photoGrid.setAdapter(new PhotoAdapter());
	}

	@Override
	public void onClick(View v) {
		// Only the back button and the save text get this listener, so any other click is a save.
		if (v.getId() == R.id.ib_titlebar_back) {
			finish();
		} else if (paths.isEmpty()) {
			Toast.makeText(this, "请选择照片", Toast.LENGTH_SHORT).show();
		} else {
			upload();
		}
	}

	private void upload() {
		File[] files = new File[paths.size()];
		for (int i = 0; i < files.length; i++) {
			files[i] = new File(paths.get(i).replaceFirst("file://", ""));
		}
		DialogUtil.showLoading(this);
		ColleagueApi.getInstance().uploadFiles(files, "", "01", new DataCallback() {
			@Override
			public void onSuccess(Object result) {
				// The server's "urls" value is forwarded as it is, without being parsed.
				addToWall(((JSONObject) result).optString("urls"));
			}

			@Override
			public void onFailure(Object result) {
				failed(result);
			}
		});
	}

	private void addToWall(String urls) {
		// Builds one empty description per picked picture; three paths give ["","",""].
		JSONArray descriptions = new JSONArray();
		for (int i = 0; i < paths.size(); i++) {
			descriptions.put("");
		}
		RequestParams params = new RequestParams();
		params.put("authId", CurrentUserHolder.getInstance().getCurrentUser().getAuthId());
		params.put("photourls", urls);
		params.put("photodescriptions", descriptions.toString());
		ColleagueApi.getInstance().addPhotowall(params, new DataCallback() {
			@Override
			public void onSuccess(Object result) {
				DialogUtil.dismissLoading();
				Toast.makeText(ActivityEditPersonPage.this, "保存成功", Toast.LENGTH_SHORT).show();
				finish();
			}

			@Override
			public void onFailure(Object result) {
				failed(result);
			}
		});
	}

	private void failed(Object message) {
		DialogUtil.dismissLoading();
		// A null failure result falls back to the application's generic network error text.
		Toast.makeText(this, message != null ? message.toString() : MyApplication.networkErrorMessage,
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap, String path) {
		// The lookup uses the tag set in getView; if the cell has since been reused for another
		// path, nothing matches and the bitmap is dropped.
		ImageView view = (ImageView) photoGrid.findViewWithTag(path);
		if (view != null && bitmap != null) {
			view.setImageBitmap(bitmap);
		}
	}

	/** One square picture per picked path. */
	private class PhotoAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return paths.size();
		}

		@Override
		public Object getItem(int position) {
			return paths.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses the recycled cell when one is given and builds a new square cell only on
			// first use.
			ImageView view = (ImageView) convertView;
			if (view == null) {
				view = new ImageView(ActivityEditPersonPage.this);
				view.setScaleType(ImageView.ScaleType.CENTER_CROP);
				// Each cell is a square one third of the screen width on a side.
				int size = DialogUtil.getScreenWidth(ActivityEditPersonPage.this) / 3;
				view.setLayoutParams(new AbsListView.LayoutParams(size, size));
			}
			// The path is stripped the same way as in upload, so the tag matches the path that
			// onBitmapLoaded receives.
			String path = paths.get(position).replaceFirst("file://", "");
			view.setTag(path);
			// Whatever load returns right away is shown immediately; a bitmap that finishes later
			// is delivered to onBitmapLoaded with the same path.
			Bitmap bitmap = AsyncBitmapLoader.getInstance().load(path, 200, 200,
					ActivityEditPersonPage.this);
			view.setImageBitmap(bitmap);
			return view;
		}
	}
}
