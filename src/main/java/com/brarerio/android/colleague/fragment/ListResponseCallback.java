/*
 * Handles the photo-wall response: it parses the data array of the JSON text into Data objects,
 * marks each one selected, appends them to the fragment's photos and redraws the grid, or
 * refreshes the empty view when the array is empty. A failure shows its message as a short toast.
 * Both paths do nothing once DialogUtil reports the activity context as unusable.
 */
package com.brarerio.android.colleague.fragment;

import android.widget.Toast;

import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.count.ReflectModelParser;
import com.brarerio.android.colleague.model.Data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brarerio.android.colleague.util.DialogUtil;

class ListResponseCallback implements DataCallback {

	final ColleagueListFragment fragment;

	ListResponseCallback(ColleagueListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Object data) {
		if (!DialogUtil.isContextInvalid(fragment.getActivity())) {
			try {
				// A missing array or a malformed item ends in a JSONException that is only logged;
				// items parsed before the error stay in photos and the grid is not redrawn.
				JSONArray array = new JSONObject(data.toString())
						.getJSONArray("data");
				int size = array.length();
				if (size > 0) {

					for (int i = 0; i < size; i++) {
						JSONObject jo = array.getJSONObject(i);

						Data d = new Data();
						d = ReflectModelParser.fillModel(d, jo);
						d.isUserSelectedPic = true;// 标为已选

						fragment.photos.add(d);
					}
					fragment.layoutGrid();
				} else {
					fragment.updateEmptyView();
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onFailure(Object data) {
		if (!DialogUtil.isContextInvalid(fragment.getActivity())) {
			Toast.makeText(fragment.getActivity(), data.toString(),
					Toast.LENGTH_SHORT).show();
		}
	}
}
