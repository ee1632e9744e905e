/*
 * Displays a loaded bitmap scaled to the ImageView's height and centred horizontally through an
 * image matrix. If the view has no size yet, display shows a placeholder and posts a
 * ScaleRetryTask on the application's handler 100 ms later. That task calls scaleBitmapToView with
 * itself as the retry runnable, so the same task is reposted every 100 ms until the view has both
 * width and height. Views that are not ImageViews are ignored.
 */
package com.brarerio.android.colleague;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * Scales a loaded bitmap to the view's height and centers it horizontally,
 * retrying until the view has been laid out.
 */
public final class ImageScaleListener implements com.nostra13.universalimageloader.core.display.BitmapDisplayer {

	final MyApplication app;

	public ImageScaleListener(MyApplication cloudApplication) {
		this.app = cloudApplication;
	}

	@Override
	public void display(Bitmap loadedImage, com.nostra13.universalimageloader.core.imageaware.ImageAware imageAware, LoadedFrom loadedFrom) {
		if (imageAware.getWrappedView() != null && imageAware.getWrappedView() instanceof ImageView) {
			ImageView imageView = (ImageView) imageAware.getWrappedView();

			// An unmeasured view cannot be scaled into, so the placeholder stays visible while the
			// retry waits.
			if (imageView.getWidth() == 0 || imageView.getHeight() == 0) {
				imageView.setImageResource(R.drawable.placeholder_1);
				app.handler.postDelayed(new ScaleRetryTask(this, loadedImage,
						imageAware, loadedFrom), 100);
			}
			else
				scaleBitmapToView(loadedImage, imageAware, loadedFrom, null);
		}
	}

	void scaleBitmapToView(final Bitmap loadedImage,
			final com.nostra13.universalimageloader.core.imageaware.ImageAware imageAware, final LoadedFrom loadedFrom,
			Runnable retryRunnable) {
		if (imageAware.getWrappedView() != null && imageAware.getWrappedView() instanceof ImageView) {
			ImageView imageView = (ImageView) imageAware.getWrappedView();

			if (imageView.getWidth() != 0 && imageView.getHeight() != 0) {
				// set up imageview
				imageView.setScaleType(ScaleType.MATRIX);
				Matrix localMatrix = imageView.getImageMatrix();

				// new constraint
				RectF src = new RectF(0, 0, loadedImage.getWidth(),
						loadedImage.getHeight());

				// This is the width the bitmap takes when its height matches the view, computed in
				// integer arithmetic. For example, a view 300 high and a bitmap of 800x400 give
				// 300*800/400 = 600.
				float scale = (imageView.getHeight() * loadedImage
						.getWidth()) / loadedImage.getHeight();
				// This centres that width. With a view 400 wide, (400 - 600) / 2 = -100, so the
				// image spills 100 px past each side.
				float delta = ((float) imageView.getWidth() - scale * 1) / 2;

				RectF dest = new RectF(delta, 0, delta + scale * 1,
						imageView.getHeight());
				// dest already has the bitmap's aspect ratio, apart from integer truncation, so
				// CENTER maps src onto it almost exactly.
				localMatrix.setRectToRect(src, dest, Matrix.ScaleToFit.CENTER);
				imageView.setImageMatrix(localMatrix);

				// display image
				imageView.setImageBitmap(loadedImage);
			}
			else {
				// The caller's retry task is reused when one is given, so a single task keeps
				// rescheduling itself. Only a direct call with null creates a
				// ScaleRetryFallbackTask.
				app.handler
				.postDelayed(
						retryRunnable != null ? retryRunnable
								: new ScaleRetryFallbackTask(this,
										loadedImage, imageAware, loadedFrom),
						100);
			}
		}

	}

}
