package com.brarerio.android.colleague.count;

import com.brarerio.android.colleague.model.MyResumeData;

/**
 * A tab of the mine-data screen that the resume request feeds.
 */
public interface ResumeDataListener {

	void onResumeLoaded(MyResumeData data);

	void onResumeUpdated(MyResumeData data);

	void onResumeError(String message);
}
