/*
 * Sizes an ImageView so that its height follows the image's aspect ratio at whatever width the
 * parent gives it. The two setters record the image's pixel size, and onMeasure turns that size
 * into a height. Until an image is set through one of these setters, the measured height is 0.
 */
package com.brarerio.android.colleague.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * 按图片宽高比自适应高度的ImageView，图片设置之前 高度为0
 *
 */
public class AdaptImageView extends ImageView {

	private int imageHeight = 0;
	private int imageWidth = 0;
	
	public AdaptImageView(Context context) {
		super(context);
	}
	
	public AdaptImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public AdaptImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = View.MeasureSpec.getSize(widthMeasureSpec);//获取总宽
		// With no image both sizes are 0, so (float)0/0 is NaN, which casts to 0. For example, a
		// 400x200 image at width 1080 gives a height of 540.
		int height = (int) ((float)imageHeight / imageWidth * width);//计算高度
		//根据提供的总宽高设置他的宽高计算
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(width, height);//确定宽高
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		super.setImageBitmap(bitmap);
		//获取图片宽高
		imageHeight = bitmap != null ? bitmap.getHeight() : 0;
		imageWidth = bitmap != null ? bitmap.getWidth() : 0;
	}
	
	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// Only the bounds are decoded, so outWidth and outHeight are filled in without allocating
		// the bitmap.
		BitmapFactory.decodeResource(getResources(), resId, options);
		//获取图片高宽
		imageHeight = options.outHeight;
		imageWidth = options.outWidth;
	}
	
}
