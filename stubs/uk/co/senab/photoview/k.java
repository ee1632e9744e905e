// Stand-in for PhotoView's OnPhotoTapListener under its obfuscated name k: a tap inside the photo,
// with x and y as fractions (0..1) of the shown picture.
package uk.co.senab.photoview;

import android.view.View;

public interface k {
	void a(View view, float x, float y);
}
