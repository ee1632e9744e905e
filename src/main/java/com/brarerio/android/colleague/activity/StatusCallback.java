package com.brarerio.android.colleague.activity;

/**
 * Presenter of ExperienceEditFragment: the form hands its input events here.
 */
interface StatusCallback {

	/** Describe text changed. */
	void onError(String text);

	/** Company text changed. */
	void onTextReceived(String text);

	/** Job text changed. */
	void onJobTextReceived(String text);

	/** Delete the entry at position of the given experience type. */
	void onCodeReceived(int position, String type);

	/** Save: add a new entry (isNew) or replace the one at position. */
	void onFlagReceived(boolean isNew, int position, String type);

	/** End date clicked, with the entry's current dates (null when new). */
	void onPairReceived(String startTime, String endTime);

	/** Start date clicked, with the entry's current dates (null when new) and the picker mode. */
	void onTripleReceived(String startTime, String endTime, int mode);
}
