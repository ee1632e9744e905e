// Stand-in for PhotoView's PhotoViewAttacher (obfuscated member names as the app calls them): it
// takes over an ImageView's touches; a tap calls the photo-tap or view-tap listener, a pinch
// scales the view between 1 and the maximum scale, a long press goes to the long-click listener.
// a() (cleanup) detaches it.
package uk.co.senab.photoview;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener, View.OnClickListener {

	private ImageView imageView;
	private ScaleGestureDetector scaleDetector;
	private boolean allowParentInterceptOnEdge = true;
	private boolean zoomable = true;
	private float maxScale = 3f;
	private float scale = 1f;
	private float lastX;
	private float lastY;
	private boolean touched;
	private k photoTapListener;
	private n viewTapListener;
	private m scaleChangeListener;
	private l intListener;

	public PhotoViewAttacher(ImageView view) {
		imageView = view;
		scaleDetector = new ScaleGestureDetector(view.getContext(), new ScaleListener());
		view.setOnTouchListener(this);
		view.setOnClickListener(this);
	}

	/** setAllowParentInterceptOnEdge. */
	public void a(boolean allow) {
		allowParentInterceptOnEdge = allow;
	}

	/** setZoomable; turning zoom off returns to scale 1. */
	public void b(boolean zoomable) {
		this.zoomable = zoomable;
		if (!zoomable) {
			applyScale(1f, 0, 0);
		}
	}

	/** setMaximumScale. */
	public void e(float maxScale) {
		this.maxScale = maxScale;
		if (scale > maxScale) {
			applyScale(maxScale, 0, 0);
		}
	}

	/** setOnLongClickListener. */
	public void a(View.OnLongClickListener listener) {
		if (imageView != null) {
			imageView.setOnLongClickListener(listener);
		}
	}

	/** setOnViewTapListener. */
	public void a(n listener) {
		viewTapListener = listener;
	}

	/** setOnScaleChangeListener. */
	public void a(m listener) {
		scaleChangeListener = listener;
	}

	public void a(l listener) {
		intListener = listener;
	}

	public void setOnPhotoTapListener(k listener) {
		photoTapListener = listener;
	}

	/** cleanup(): releases the view and every listener. */
	public void a() {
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
				photoTapListener.a(v, (x - rect.left) / rect.width(), (y - rect.top) / rect.height());
				return;
			}
		}
		if (viewTapListener != null) {
			viewTapListener.a(v, x, y);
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

	private void applyScale(float newScale, float focusX, float focusY) {
		if (imageView == null || newScale == scale) {
			return;
		}
		float factor = newScale / scale;
		scale = newScale;
		imageView.setScaleX(scale);
		imageView.setScaleY(scale);
		if (scaleChangeListener != null) {
			scaleChangeListener.a(factor, focusX, focusY);
		}
	}

	private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			float target = Math.max(1f, Math.min(maxScale, scale * detector.getScaleFactor()));
			applyScale(target, detector.getFocusX(), detector.getFocusY());
			return true;
		}
	}
}
