// Stand-in for PhotoView's PhotoViewAttacher: it takes over an ImageView's touches; a tap calls
// the photo-tap or view-tap listener, a pinch scales the view between 1 and the maximum scale, a
// long press goes to the long-click listener. cleanup() detaches it.
package uk.co.senab.photoview;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener, View.OnClickListener {

	/** A tap inside the photo, with x and y as fractions (0..1) of the shown picture. */
	public interface OnPhotoTapListener {
		void onPhotoTap(View view, float x, float y);
	}

	/** A tap anywhere on the view, in view coordinates. */
	public interface OnViewTapListener {
		void onViewTap(View view, float x, float y);
	}

	public interface OnScaleChangeListener {
		void onScaleChange(float scaleFactor, float focusX, float focusY);
	}

	private ImageView imageView;
	private ScaleGestureDetector scaleDetector;
	private boolean allowParentInterceptOnEdge = true;
	private boolean zoomable = true;
	private float maxScale = 3f;
	private float scale = 1f;
	private float lastX;
	private float lastY;
	private boolean touched;
	private OnPhotoTapListener photoTapListener;
	private OnViewTapListener viewTapListener;
	private OnScaleChangeListener scaleChangeListener;
	private l intListener;

	public PhotoViewAttacher(ImageView view) {
		imageView = view;
		scaleDetector = new ScaleGestureDetector(view.getContext(), new ScaleListener());
		view.setOnTouchListener(this);
		view.setOnClickListener(this);
	}

	public void setAllowParentInterceptOnEdge(boolean allow) {
		allowParentInterceptOnEdge = allow;
	}

	/** Turning zoom off returns to scale 1. */
	public void setZoomable(boolean zoomable) {
		this.zoomable = zoomable;
		if (!zoomable) {
			applyScale(1f, 0, 0);
		}
	}

	public void setMaximumScale(float maxScale) {
		this.maxScale = maxScale;
		if (scale > maxScale) {
			applyScale(maxScale, 0, 0);
		}
	}

	public void setOnLongClickListener(View.OnLongClickListener listener) {
		if (imageView != null) {
			imageView.setOnLongClickListener(listener);
		}
	}

	public void setOnViewTapListener(OnViewTapListener listener) {
		viewTapListener = listener;
	}

	public void setOnScaleChangeListener(OnScaleChangeListener listener) {
		scaleChangeListener = listener;
	}

	public void a(l listener) {
		intListener = listener;
	}

	public void setOnPhotoTapListener(OnPhotoTapListener listener) {
		photoTapListener = listener;
	}

	/** Releases the view and every listener. */
	public void cleanup() {
		if (imageView != null) {
			imageView.setOnTouchListener(null);
			imageView.setOnClickListener(null);
			imageView.setOnLongClickListener(null);
			imageView.setScaleX(1f);
			imageView.setScaleY(1f);
		}
		imageView = null;
		scaleDetector = null;
		photoTapListener = null;
		viewTapListener = null;
		scaleChangeListener = null;
		intListener = null;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			lastX = event.getX();
			lastY = event.getY();
			touched = true;
			ViewParent parent = v.getParent();
			if (parent != null && (!allowParentInterceptOnEdge || scale > 1f)) {
				parent.requestDisallowInterceptTouchEvent(true);
			}
		}
		if (zoomable && scaleDetector != null) {
			scaleDetector.onTouchEvent(event);
		}
		// The view's own handling still runs, so clicks and long clicks are detected.
		return false;
	}

	/** A tap (click) at the last touch point, or the centre when the click had no touch. */
	@Override
	public void onClick(View v) {
		float x = touched ? lastX : v.getWidth() / 2f;
		float y = touched ? lastY : v.getHeight() / 2f;
		touched = false;
		if (photoTapListener != null) {
			RectF rect = displayRect();
			if (rect != null && rect.contains(x, y)) {
				photoTapListener.onPhotoTap(v, (x - rect.left) / rect.width(), (y - rect.top) / rect.height());
				return;
			}
		}
		if (viewTapListener != null) {
			viewTapListener.onViewTap(v, x, y);
		}
	}

	/** Where the drawable is shown inside the view, or null without one. */
	private RectF displayRect() {
		Drawable d = imageView == null ? null : imageView.getDrawable();
		if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
			return null;
		}
		RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		imageView.getImageMatrix().mapRect(rect);
		rect.offset(imageView.getPaddingLeft(), imageView.getPaddingTop());
		return rect;
	}

	/**
	 * Scales the whole view about its pivot with no panning; the library changes the image matrix
	 * instead, so the view's bounds stay put.
	 */
	private void applyScale(float newScale, float focusX, float focusY) {
		if (imageView == null || newScale == scale) {
			return;
		}
		float factor = newScale / scale;
		scale = newScale;
		imageView.setScaleX(scale);
		imageView.setScaleY(scale);
		if (scaleChangeListener != null) {
			scaleChangeListener.onScaleChange(factor, focusX, focusY);
		}
	}

	private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			// Only pinch zooms here; the library also zooms on double tap and lets a zoomed image
			// be dragged.
			float target = Math.max(1f, Math.min(maxScale, scale * detector.getScaleFactor()));
			applyScale(target, detector.getFocusX(), detector.getFocusY());
			return true;
		}
	}
}
