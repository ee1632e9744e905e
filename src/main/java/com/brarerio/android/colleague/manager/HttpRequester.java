package com.brarerio.android.colleague.manager;

import com.brarerio.android.colleague.network.RequestHelper;
import com.brarerio.android.colleague.util.ResultCallback;
import com.loopj.android.http.RequestParams;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Request helper of the older screens: sends name/value pairs through RequestHelper. The callback's
 * onResult gets the whole response JSONObject on success, the message String on failure.
 */
public class HttpRequester
{
	public static void post(List<? extends NameValuePair> pairs, String url,
			ResultCallback callback)
	{
		RequestParams params = new RequestParams();
		if (pairs != null)
		{
			for (NameValuePair pair : pairs)
			{
				// Pairs are copied in their given order.
				params.add(pair.getName(), pair.getValue());
			}
		}
		// With a null callback, the request is sent and its answer is not listened for.
		RequestHelper.send(url, params,
				callback == null ? null : new ResultDataCallback(callback));
	}

	/**
	 * request and postQuietly behave exactly as post.
	 */
	public static void request(List<? extends NameValuePair> pairs,
			String url, ResultCallback callback)
	{
		post(pairs, url, callback);
	}

	public static void postQuietly(List<? extends NameValuePair> pairs,
			String url, ResultCallback callback)
	{
		post(pairs, url, callback);
	}
}
