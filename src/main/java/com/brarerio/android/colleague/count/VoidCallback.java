/*
 * A completion signal that carries no result.
 */
package com.brarerio.android.colleague.count;

public interface VoidCallback {

	void onComplete();
}
