package com.brarerio.android.colleague.manager;

import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.ResultCallback;

/**
 * Hands a request's answer to a ResultCallback: the JSONObject on success, the message on failure.
 */
public class ResultDataCallback implements DataCallback
{
	private final ResultCallback callback;

	public ResultDataCallback(ResultCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public void onSuccess(Object result)
	{
		// Both outcomes reach the same onResult, so callers tell them apart by type (JSONObject or
		// String). callback must not be null.
		callback.onResult(result);
	}

	@Override
	public void onFailure(Object result)
	{
		callback.onResult(result);
	}
}
