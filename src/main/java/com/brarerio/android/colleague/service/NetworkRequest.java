package com.brarerio.android.colleague.service;

import com.brarerio.android.colleague.manager.HttpRequester;
import com.brarerio.android.colleague.util.ResultCallback;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * One request of the older screens, sent when it is made; the owner's onResult gets the response
 * JSONObject, or the message String on failure (see HttpRequester).
 */
public class NetworkRequest
{
	final ResultCallback owner;
	final int type;

	public NetworkRequest(ResultCallback owner, int type,
			List<? extends NameValuePair> params, String url)
	{
		this.owner = owner;
		this.type = type;
		// Sent from the constructor with owner as callback; type stays on this object and does not
		// reach the request.
		HttpRequester.request(params, url, owner);
	}
}
