/*
 * Receives a piece of text; LeaderEvaluationFragment passes its current evaluation text through
 * it.
 */
package com.brarerio.android.colleague.activity;

public interface ContentCallback {

	void onContentSelected(String content);
}
