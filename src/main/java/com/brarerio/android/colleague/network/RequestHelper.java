package com.brarerio.android.colleague.network;

import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.count.DataCallback;
import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

/**
 * Sends every server request of the app (POST; multipart when the params hold files).
 *
 * Envelope, the one for every answer: the body is a JSON object
 *   {"code":"00" or another code, "msg":"...", "data":..., any extra top-level keys}
 * - code "00": callback.onSuccess(the whole JSONObject);
 * - any other code: callback.onFailure(msg as a String);
 * - no answer, or a body that is not such an object: callback.onFailure(MyApplication.networkErrorMessage).
 *
 * The hosts in the code's URLs don't resolve: when AppPrefs.serverUrl is set, a URL keeps its path
 * and takes serverUrl in place of its scheme and host.
 *
 * The params are a com.loopj.android.http.RequestParams. The callback may be null.
 */
public class RequestHelper
{
	/**
	 * Created lazily by getClient and shared by every request.
	 */
	private static AsyncHttpClient client;

	/**
	 * The client gives every request its own context over the shared one: requests running at once
	 * must not share the connection the context holds, or one ends with ConnectionShutdownException.
	 */
	private static class OwnContextClient extends AsyncHttpClient
	{
		@Override
		protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient httpClient,
				HttpContext httpContext, HttpUriRequest request, String contentType,
				ResponseHandlerInterface handler, Context context)
		{
			// The shared context becomes the parent: its attributes stay readable while writes
			// stay in this request.
			return super.newAsyncHttpRequest(httpClient, new BasicHttpContext(httpContext),
					request, contentType, handler, context);
		}
	}

	/**
	 * Synchronized so two first calls on different threads cannot create two clients.
	 */
	private static synchronized AsyncHttpClient getClient()
	{
		if (client == null)
		{
			client = new OwnContextClient();
		}
		return client;
	}

	public static void send(String url, RequestParams params,
			DataCallback callback)
	{
		// Always POST, multipart when params hold files; the URL is rewritten per call, so a new
		// serverUrl applies from the next request.
		getClient().post(resolveUrl(url), params,
				new EnvelopeResponseHandler(callback));
	}

	public static void post(String url, RequestParams params,
			DataCallback callback)
	{
		// Same as send.
		send(url, params, callback);
	}

	public static void request(String url, RequestParams params,
			DataCallback callback)
	{
		// Same as send.
		send(url, params, callback);
	}

	/**
	 * Puts AppPrefs.serverUrl in place of the URL's scheme and host; the path and query stay.
	 */
	public static String resolveUrl(String url)
	{
		// Read on every call, not cached.
		String base = AppPrefs.serverUrl;
		if (url == null || base == null || base.length() == 0)
		{
			// With no serverUrl set, URLs go out unchanged.
			return url;
		}
		int start = url.indexOf("://");
		if (start < 0)
		{
			// A URL without "://" is sent as given.
			return url;
		}
		int slash = url.indexOf('/', start + 3);
		String path = slash < 0 ? "/" : url.substring(slash);
		if (base.endsWith("/"))
		{
			// Only one trailing slash is dropped, so joining with a path does not yield "//".
			base = base.substring(0, base.length() - 1);
		}
		return base + path;
	}
}
