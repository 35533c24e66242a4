/*
 * Downloads one URL into the public Downloads directory on an AsyncTask that starts as soon as the
 * object is constructed, so callers just create it with a listener. doInBackground copies the HTTP
 * body to a file named after the end of the URL. onPostExecute reports the result on the main
 * thread. Success is signalled by outputFile staying non-null, because any exception during the
 * download sets it back to null.
 */
package com.brimevik.view.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask {
    private static final String TAG = "Download Task";

    private final Context context;
    private OnDownloadCompleteListener mListener;
    private String downloadUrl = "", downloadFileName = "";
    private String path = "";

    /**
     * Receives the outcome on the main thread, together with the path string that doInBackground
     * built; this stays empty if the download failed before that step.
     */
    public interface OnDownloadCompleteListener {
        void OnDownloadComplete(boolean success, String path);

    }

    public DownloadTask(Context context, String downloadUrl, OnDownloadCompleteListener mListener) {
        this.context = context;
        this.downloadUrl = downloadUrl;
        this.mListener = mListener;

        //Start Downloading Task
        //Create file name by picking download file name from URL: after the last '=', or else after the last '/'
        downloadFileName = downloadUrl.substring((downloadUrl.contains("=") ? downloadUrl.lastIndexOf('=') : downloadUrl.lastIndexOf('/')) + 1);
        Log.e(TAG, downloadFileName);
        new DownloadingTask().execute();
    }

    private class DownloadingTask extends AsyncTask<Void, Void, Void> {

        File apkStorage = null;
        File outputFile = null;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected void onPostExecute(Void result) {
            try {
                // Exceptions thrown by the listener are caught and printed below, so they do not
                // propagate out of the task.
                if (outputFile != null) {
                    mListener.OnDownloadComplete(true, path);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                        }

                    }, 3000);

                    Log.e(TAG, "Download Failed");
                    mListener.OnDownloadComplete(false, path);
                }
            } catch (Exception e) {
                e.printStackTrace();


            }

            super.onPostExecute(result);
        }

        @Override
        protected Void doInBackground(Void... params) {
            HttpURLConnection c = null;
            FileOutputStream fos = null;
            InputStream is = null;
            try {
                URL url = new URL(downloadUrl);//Create Download URl
                c = (HttpURLConnection) url.openConnection();//Open Url Connection
                c.setRequestMethod("GET");//Set Request Method to "GET" since we are getting data
                c.connect();//connect the URL Connection

                //If Connection response is not OK then show Logs
                if (c.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    Log.e(TAG, "Server returned HTTP " + c.getResponseCode()
                            + " " + c.getResponseMessage());
                    // Throwing here routes a non-200 status into the catch block, which clears
                    // outputFile and so makes the result a failure.
                    throw new IOException("Server returned HTTP " + c.getResponseCode());

                }


                apkStorage = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

                path = Environment.getExternalStorageDirectory() + "/FTNI";

                //If File is not present create directory
                if (!apkStorage.exists()) {
                    apkStorage.mkdir();
                    Log.e(TAG, "Directory Created.");
                }

                outputFile = new File(apkStorage, downloadFileName);//Create Output file in Main File
                // Rejects names whose canonical path falls outside the Downloads directory; for
                // example, a name such as "../x" resolves one level up and fails this check.
                if (!outputFile.getCanonicalPath().startsWith(apkStorage.getCanonicalPath() + File.separator)) {
                    throw new IOException("File name outside download directory: " + downloadFileName);
                }

                //Create New File if not present
                if (!outputFile.exists()) {
                    outputFile.createNewFile();
                    Log.e(TAG, "File Created");
                }

                // FileOutputStream overwrites any existing file of the same name rather than
                // appending to it.
                fos = new FileOutputStream(outputFile);//Get OutputStream for NewFile Location

                is = c.getInputStream();//Get InputStream for connection

                byte[] buffer = new byte[1024];
                int len1 = 0;//init length
                // Copies the body in 1024-byte chunks until read returns -1 at end of stream,
                // writing only the len1 bytes that each read actually filled.
                while ((len1 = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len1);//Write new file
                }

                //Close all connection after doing task
                fos.close();
                is.close();

            } catch (Exception e) {

                //Read exception if something went wrong
                e.printStackTrace();
                outputFile = null;
                Log.e(TAG, "Download Error Exception " + e.getMessage());
            } finally {
                // Closes the streams and disconnects whether the copy succeeded or threw, and
                // ignores errors from closing.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ignored) {
                    }
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException ignored) {
                    }
                }
                if (c != null) {
                    c.disconnect();
                }
            }

            return null;
        }
    }
}
