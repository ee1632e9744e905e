package com.brarerio.android.colleague.widget;

/**
 * Choice made in TypeSelectDialog: feedback to one's company or personal feedback.
 */
public interface OnTypeSelectedListener {
	/**
	 * Called when the feedback-to-company option is chosen.
	 */
	void onCompanySelected();

	void onPersonalSelected();
}
