// Stand-in for PhotoView's OnScaleChangeListener under its obfuscated name m.
package uk.co.senab.photoview;

public interface m {
	void a(float scaleFactor, float focusX, float focusY);
}
