/*
 * Turns every HTTP answer, whatever its status, into exactly one DataCallback call: deliver parses
 * the body once and picks success or failure from its code.
 */
package com.brarerio.android.colleague.network;

import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.count.DataCallback;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the answer envelope described in RequestHelper and calls the DataCallback.
 */
class EnvelopeResponseHandler extends TextHttpResponseHandler
{
	private final DataCallback callback;

	EnvelopeResponseHandler(DataCallback callback)
	{
		super("UTF-8");
		this.callback = callback;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String body)
	{
		deliver(body);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String body,
			Throwable error)
	{
		// An error status may still carry an envelope with the server's message.
		deliver(body);
	}

	private void deliver(String body)
	{
		// With no callback the body is not even parsed.
		if (callback == null)
		{
			return;
		}
		JSONObject root = null;
		try
		{
			if (body != null)
			{
				root = new JSONObject(body);
			}
		}
		catch (JSONException e)
		{
			root = null;
		}
		// A null body, text that is not a JSON object, and an object without a code key all end as
		// the network error message.
		if (root == null || !root.has("code"))
		{
			callback.onFailure(MyApplication.networkErrorMessage);
		}
		else if ("00".equals(root.optString("code")))
		{
			// Only the text "00" counts; a numeric code 0 reads as "0" and fails.
			callback.onSuccess(root);
		}
		else
		{
			// optString gives "" when msg is absent, so this message can be empty.
			callback.onFailure(root.optString("msg"));
		}
	}
}
