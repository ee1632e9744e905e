/*
 * Runs on its own thread to download an APK with an HTTP GET and write it into a folder under
 * external storage, reporting progress to the host's progressDialog as bytes arrive. The dialog's
 * maximum is set from the response's content length, and each chunk read advances the progress to
 * the running byte total. When the copy finishes, host.postUpdate() is called so the host can
 * carry on. Protocol and I/O exceptions are printed, and the thread then ends without calling
 * postUpdate.
 */
package com.brarerio.android.colleague.activity;

import android.os.Environment;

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

class ApkDownloadThread extends Thread {

    final VersionUpdater host;

    private final String url;

    ApkDownloadThread(VersionUpdater versionUpdater, String url) {
        host = versionUpdater;
        this.url = url;
    }

    @Override
    public void run() {
        HttpClient client = new DefaultHttpClient();
        HttpGet get = new HttpGet(url);
        HttpResponse response;
        try {
            response = client.execute(get);
            HttpEntity entity = response.getEntity();
            // getContentLength returns a long that is negative when the server sends no length,
            // and the cast passes that value to the dialog unchanged.
            int length = (int) entity.getContentLength();
            host.progressDialog.setMax(length);
            InputStream is = entity.getContent();
            FileOutputStream fileOutputStream = null;
            if (is != null) {
                //判断这个文件夹是否存在，如果不存在则要创建这个文件件
                File file = new File(Environment.getExternalStorageDirectory() + "/exampleDown");

                // The folder must exist before the file inside it can be created and opened for
                // writing.
                if (!file.exists()) {
                    file.mkdir();
                }
                //这是进行文件下载的操作
                File ApkFile = new File(Environment.getExternalStorageDirectory() + "/exampleDown/",
                        "同事宝.apk");
                if (!ApkFile.exists()) {
                    ApkFile.createNewFile();
                }
                fileOutputStream = new FileOutputStream(ApkFile);

                byte[] buf = new byte[1024];
                // Running total of bytes written so far; after reads of 1024 and 500 bytes the
                // progress becomes 1524.
                int couont = 0;
                int numread = 0;
                while ((numread = is.read(buf)) != -1) {

                    fileOutputStream.write(buf, 0, numread);
                    couont += numread;

                    host.progressDialog.setProgress(couont);
                }

            }

            fileOutputStream.flush();
            if (null != fileOutputStream) {
                fileOutputStream.close();
            }

            host.postUpdate();


        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
