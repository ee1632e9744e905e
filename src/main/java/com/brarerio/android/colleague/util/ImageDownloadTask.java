/*
 * Downloads one URL into a file on a background thread, then on the UI thread either records the
 * URL in AppPrefs or announces and registers the saved picture. doInBackground creates the
 * directory and file, copies the body of an HTTP 200 response into the file and returns TRUE; any
 * other outcome returns null. onPostExecute picks its branch by the file name.
 */
package com.brarerio.android.colleague.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.brarerio.android.colleague.AppPrefs;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class ImageDownloadTask extends AsyncTask {

	private String url;
	private String savePath;
	private String fileName;
	private File cacheDir;
	private Context context;
	public ImageDownloadTask(Context context, String url, String fileName,
			String savePath) {
		super();
		this.url = url;
		this.savePath = savePath;
		this.fileName = fileName;
		this.context = context;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// cacheDir is set here and read again in onPostExecute, so that method depends on this one
		// having run.
		cacheDir = new File(savePath);
		File file = new File(cacheDir.getAbsolutePath() + "/" + fileName);
		boolean existed = file.exists();
		try {
			if (!cacheDir.exists()) {
				// mkdir creates only the last level; if a parent is missing, createNewFile then
				// throws IOException and the task returns null.
				cacheDir.mkdir();
			}
			if (!file.exists()) {
				file.createNewFile();
			}
			URL connurl = new URL(url);
			HttpURLConnection connection;
			connection = (HttpURLConnection) connurl.openConnection();
			connection.setDoInput(true);
			// Only status 200 counts; any other status skips the copy and falls through to cleanup
			// with a null result.
			if (connection.getResponseCode() == 200) {
				InputStream is = connection.getInputStream();
				FileOutputStream outputStream = new FileOutputStream(file);
				// Copies in 1024-byte chunks until read returns -1, writing only the bytes read
				// each time.
				byte[] buffer = new byte[1024];
				int length = -1;
				while ((length = is.read(buffer)) != -1) {
					System.out.print(length);
					outputStream.write(buffer, 0, length);
				}
				is.close();
				outputStream.close();
				// TRUE is the result that onPostExecute treats as a successful save.
				return Boolean.TRUE;
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// A picture saved before stays; only a file made for this download goes.
		if (!existed) {
			file.delete();
		}
		return null;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	@Override
	protected void onPostExecute(Object result) {
		// For names containing "cover" or "tsb_space_", only the URL is saved, whatever the result
		// is; other names show a toast and register the file only when the result is non-null.
		if(fileName.contains("cover")||fileName.contains("tsb_space_") ){
			AppPrefs.saveUrl(url,context);
		}else if (result != null){
			ToastUtil.showToast(context, "保存成功!");
			
			try {
				// Adds the file to the system image store with its name as title; a missing file
				// is printed and the broadcast still runs.
				MediaStore.Images.Media.insertImage(context.getContentResolver(), cacheDir.getAbsolutePath() + "/" + fileName,fileName, null);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			// Asks the media scanner to scan the savePath location.
			context.sendBroadcast(new Intent( Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, 
					Uri.parse("file://" + savePath)));
		}	
		super.onPostExecute(result);
	}
}
