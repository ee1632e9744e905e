/*
 * Parses one page of comments from the server reply into the activity's newComments list, advances
 * the page counter from the pager block, marks both sections loaded and asks the activity to
 * rebuild the list through handleSection; parse errors and request failures are shown on the UI
 * thread.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.count.ReflectModelParser;
import com.brarerio.android.colleague.model.CommentBean;

import org.json.JSONArray;
import org.json.JSONObject;

class CommentLoadCallback implements DataCallback {
	final ActivityComment activity;
	private final boolean refresh;

	CommentLoadCallback(ActivityComment activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	public void onSuccess(Object data) {
		if (!activity.isFinishing()) {
			// The reply must be a JSONObject; this cast sits outside the try, so a reply of
			// another type is not caught here.
			JSONObject dataObject = (JSONObject) data;
			try {
				// Without a data array nothing is added and handleSection is not called.
				if (dataObject.has("data")) {
					JSONArray dataArray = dataObject.getJSONArray("data");
					for (int i = 0; i < dataArray.length(); i++) {
						JSONObject one = dataArray.getJSONObject(i);
						CommentBean commentModel = new CommentBean();
						ReflectModelParser.fillModel(commentModel, one);
						activity.newComments.add(commentModel);
					}
					if (dataObject.has("pager")) {
						JSONObject pager = dataObject.getJSONObject("pager");
						if (pager.has("totalPages")) {
							activity.maxPage = pager.getInt("totalPages");
							// Example: with totalPages 3, pageNo 1 becomes 2; pageNo 3 becomes 4,
							// and from then on it stays put.
							if (activity.pageNo <= activity.maxPage)
								activity.pageNo++;
						}
					}
					activity.hasHotLoaded = true;
					activity.hasNewLoaded = true;
					activity.handleSection(0, refresh);
				}
			} catch (Exception e) {
				activity.runOnUiThread(new CommentParseErrorRunnable(this, e));
			}
		}
	}

	@Override
	public void onFailure(Object data) {
		activity.runOnUiThread(new CommentLoadErrorRunnable(this, data));
	}
}
