/*
 * Fetches a file with an HTTP GET on its own thread and streams it in 1024-byte chunks to a fixed
 * file in an exampleDown folder on external storage. It reports to the activity's handler with
 * code 1 and the cumulative percentage after each chunk, code 2 once the file is closed, and code
 * 3 on a protocol or I/O exception.
 */
package com.brarerio.android.colleague.activity;

import android.os.Environment;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Background thread that downloads the APK for the update version
 * activity, reporting progress back to the hosting activity.
 */
class DownloadThread extends Thread {
	private final String url;
	final ActivityColleagueUpdataVersion activity;

	DownloadThread(ActivityColleagueUpdataVersion activity, String url) {
		super();
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void run() {
		HttpClient client = new DefaultHttpClient();
		HttpGet get = new HttpGet(url);
		HttpEntity entity;
		try {
			HttpResponse response = client.execute(get);
			entity = response.getEntity();
			// The content length is cast to int and serves as the denominator of each progress
			// percentage.
			int length = (int) entity.getContentLength();

			InputStream is = entity.getContent();
			FileOutputStream fileOutputStream = null;
			if (is != null) {
				File dir = new File(Environment.getExternalStorageDirectory()
						+ "/exampleDown");
				if (!dir.exists()) {
					dir.mkdir();
				}
				File file = new File(
						Environment.getExternalStorageDirectory()
								+ "/exampleDown/", "同事宝.apk");
				// An existing file is not deleted; FileOutputStream opens it in non-append mode,
				// so the new download replaces its contents.
				if (!file.exists()) {
					file.createNewFile();
				}
				fileOutputStream = new FileOutputStream(file);
				byte[] buf = new byte[1024];
				int ch = -1;
				int count = 0;
				while ((ch = is.read(buf)) != -1) {
					fileOutputStream.write(buf, 0, ch);
					count += ch;
					Message msg = Message.obtain();
					msg.what = 1;
					// Percentage of bytes received so far, e.g. 512000 bytes of 1024000 gives
					// 512000 * 100 / 1024000 = 50.
					msg.arg1 = count * 100 / length;
					activity.handler.sendMessage(msg);
				}
			}
			fileOutputStream.flush();
			if (fileOutputStream != null) {
				fileOutputStream.close();
			}
			// The completion code is sent only after the stream is closed, so installation starts
			// on a fully written file.
			Message message = Message.obtain();
			message.what = 2;
			activity.handler.sendMessage(message);
		} catch (ClientProtocolException e1) {
			e1.printStackTrace();
			activity.handler.sendEmptyMessage(3);
		} catch (IOException e1) {
			e1.printStackTrace();
			activity.handler.sendEmptyMessage(3);
		}
	}
}
