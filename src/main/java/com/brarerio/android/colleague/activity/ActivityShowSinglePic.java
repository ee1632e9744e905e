/*
 * Shows one image file with pinch zoom. onCreate finds the PhotoView and reads the "url" extra as
 * a file path. loadImage decodes that path into a bitmap, then attaches a PhotoViewAttacher.
 * Whether the "url" extra was present decides which long-press and tap listeners get attached.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.brarerio.android.colleague.R;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ActivityShowSinglePic extends BaseActivity {

	private PhotoView photoView;
	private PhotoViewAttacher attacher;
	String imageUrl;

	private void findViews() {
		photoView = (PhotoView) findViewById(R.id.photo_view);
	}

	private void setupAttacher(ImageView imageView) {
		attacher = new PhotoViewAttacher(imageView);
		attacher.setAllowParentInterceptOnEdge(false);
		attacher.setZoomable(true);
		// Allows zoom up to 10x. Parent intercept at the image edges is turned off, so drags at
		// the edge stay with the image.
		attacher.setMaximumScale(10);
		if (imageUrl != null) {
			attacher.setOnLongClickListener(new ShowSinglePicLongClickListener(this, imageView));
			attacher.setOnViewTapListener(new ShowSinglePicTapListener(this));
		}else {
			attacher.setOnLongClickListener(new ShowSinglePicSaveListener(this, imageView));
			attacher.setOnViewTapListener(new ShowSinglePicExitListener(this));
		}
		attacher.setOnScaleChangeListener(new ShowSinglePicScaleListener(this));
		attacher.a(new ShowSinglePicScaleChangeListener(this));		
	}

	private void readUrl() {
		Intent intent = getIntent();
		imageUrl = intent.getStringExtra("url");
	}

	private void loadImage() {
		Bitmap bitmap = null;
		try {
			// decodeFile returns null rather than throwing when the file cannot be decoded, so the
			// view may receive a null bitmap.
			bitmap = BitmapFactory.decodeFile(imageUrl);
			photoView.setImageBitmap(bitmap);
		} catch (Exception e) {	
		}
		photoView.setAdjustViewBounds(true);
		// The attacher is set up even when decoding failed.
		setupAttacher(photoView);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_show_picture);
		findViews();
		readUrl();
		loadImage();
	}

}
