// Stand-in for a PhotoView listener under its obfuscated name l (one int callback; the app's
// implementations ignore it). The attacher keeps it; nothing here has an int event to report.
package uk.co.senab.photoview;

public interface l {
	void a(int value);
}
