package com.brarerio.android.colleague;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.d.a.b.a.g;

/**
 * Scales a loaded bitmap to the view's height and centers it horizontally,
 * retrying until the view has been laid out.
 */
public final class ImageScaleListener implements com.d.a.b.c.a_2 {

	final MyApplication app;

	public ImageScaleListener(MyApplication cloudApplication) {
		this.app = cloudApplication;
	}

	@Override
	public void a(Bitmap loadedImage, com.d.a.b.e.a_2 imageAware, g loadedFrom) {
		if (imageAware.d() != null && imageAware.d() instanceof ImageView) {
			ImageView imageView = (ImageView) imageAware.d();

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
			final com.d.a.b.e.a_2 imageAware, final g loadedFrom,
			Runnable retryRunnable) {
		if (imageAware.d() != null && imageAware.d() instanceof ImageView) {
			ImageView imageView = (ImageView) imageAware.d();

			if (imageView.getWidth() != 0 && imageView.getHeight() != 0) {
				// set up imageview
				imageView.setScaleType(ScaleType.MATRIX);
				Matrix localMatrix = imageView.getImageMatrix();

				// new constraint
				RectF src = new RectF(0, 0, loadedImage.getWidth(),
						loadedImage.getHeight());

				float scale = (imageView.getHeight() * loadedImage
						.getWidth()) / loadedImage.getHeight();
				float delta = ((float) imageView.getWidth() - scale * 1) / 2;

				RectF dest = new RectF(delta, 0, delta + scale * 1,
						imageView.getHeight());
				localMatrix.setRectToRect(src, dest, Matrix.ScaleToFit.CENTER);
				imageView.setImageMatrix(localMatrix);

				// display image
				imageView.setImageBitmap(loadedImage);
			}
			else {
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
