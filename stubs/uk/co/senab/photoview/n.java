// Stand-in for PhotoView's OnViewTapListener under its obfuscated name n: a tap anywhere on the
// view, in view coordinates.
package uk.co.senab.photoview;

import android.view.View;

public interface n {
	void a(View view, float x, float y);
}
