/*
 * Copies an okhttp response body into update.apk under the app's external files directory on a
 * background thread. It passes percent progress and then the file to a DownLoadListener on the
 * main thread. The listener gets null instead of the file when an exception ends the copy or the
 * task is cancelled.
 */
package com.daltetix.chadaoforandroid.apk;

import android.os.AsyncTask;

import com.daltetix.chadaoforandroid.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Writes a downloaded update (the response body) to the app's own files, reporting progress in
 * percent; the listener gets the finished file, or null when the download failed.
 */
public class FileAsyncTask extends AsyncTask<ResponseBody, Integer, File> {

    private final DownLoadListener listener;

    public FileAsyncTask(DownLoadListener listener) {
        this.listener = listener;
    }

    @Override
    protected File doInBackground(ResponseBody... bodies) {
        ResponseBody body = bodies[0];
        File file = new File(Utils.getAppContext().getExternalFilesDir(null), "update.apk");
        long total = body.contentLength();
        long done = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1 && !isCancelled()) {
                out.write(buffer, 0, read);
                done += read;
                // Progress is sent only when the length is known: 4,096 of 16,384 bytes gives
                // 4096*100/16384 = 25. With an unknown length (-1) the only report is the final
                // 100.
                if (total > 0) publishProgress((int) (done * 100 / total));
            }
        } catch (Exception e) {
            return null;
        }
        // A cancel stops the loop early and leaves a partly written file, so null is returned
        // rather than that file.
        if (isCancelled()) return null;
        publishProgress(100);
        return file;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        listener.updatePublishProgress(values[0]);
    }

    @Override
    protected void onPostExecute(File file) {
        listener.onResult(file);
    }
}
