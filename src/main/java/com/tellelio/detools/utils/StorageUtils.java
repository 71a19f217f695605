package com.tellelio.detools.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

/** Utility class containing functions related Android external storage operations */
public class StorageUtils {

    private static final String TAG = StorageUtils.class.getSimpleName();

    /** Interface callback used when downloading a file from a remote URL into external storage.
     Implement this interface in order to respond to download
     actions, including download progress, success, and error handling
     */
    public static interface OnFileDownloadedListener {
        /** Updated value representing download progress, as the fraction of the content downloaded so far */
        public void publishProgress(double percentDone);
        /** Called when the file finished downloading, successfully */
        public void downloadFinished();
        /** Called when the file downloading does not complete successfully */
        public void downloadFailed();
    }

    // Private instance of the application base directory to use when reading and writing files
    private static File appBaseDir  = null;


    /** Get an instance of the application's base directory. If it does not exist, don't create it */
    public static File getAppDir(Context context, String subdir) {
        // The base directory is resolved lazily, once, from the package name. A later
        // setAppBaseDir call replaces it for every caller.
        if(null == appBaseDir) {
            setAppBaseDir(context.getPackageName());
        }
        // A null subdir yields the base directory itself. No directory is created here.
        return new File(appBaseDir, (null == subdir) ? "" : subdir);
    }

    public static void setAppBaseDir(String package_name) {
        appBaseDir  = new File(Environment.getExternalStorageDirectory(), package_name);
    }

    /** Download a file from remote URL into external storage
    @param url          A string representing a URL pointing to the file to download
    @param dest         A File object representing the location on device storage to copy the file
    */
    public static void downloadUrlToExternalDirectory(final String url, final File dest, final OnFileDownloadedListener listener) {
        // The download runs in the background. Progress and the final listener callbacks reach the
        // UI thread through onProgressUpdate and onPostExecute.
        new AsyncTask<Void, Double, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... nada) {
                InputStream in              = null;
                OutputStream out            = null;
                boolean downloaded_properly = false;
                try {
                    // Create downloaded dir if it doesn't already exist
                    String destination_path = dest.getAbsolutePath();
                    // Cuts off the last path segment to get the parent directory. An absolute path
                    // always contains a "/", so lastIndexOf never returns -1 here.
                    destination_path        = destination_path.substring(0, destination_path.lastIndexOf("/"));
                    File publicDownloadDir  = new File( destination_path );
                    // The request is made only when the parent directory exists or could be
                    // created, and is writable.
                    if( (publicDownloadDir.exists() || publicDownloadDir.mkdirs()) && publicDownloadDir.canWrite() ) {

                        // Create HTTP GET Request object
                        URL remote_url      = new URL(url);
                        HttpGet httpRequest = new HttpGet( remote_url.toURI() );

                        // Parse response into downloadable file
                        HttpClient httpclient   = new DefaultHttpClient();
                        try {
                        HttpResponse response   = httpclient.execute(httpRequest);
                        int statusCode          = response.getStatusLine().getStatusCode();
                        if( statusCode < 200 || statusCode >= 300 ) {
                            throw new IOException(String.format("Unexpected HTTP status %d", statusCode));
                        }
                        HttpEntity entity       = response.getEntity();
                        // BufferedHttpEntity reads a non-repeatable body fully into memory. The
                        // loop below then copies from memory, so progress tracks the file write,
                        // not the network transfer.
                        BufferedHttpEntity bufHttpEntity    = new BufferedHttpEntity(entity);
                        in                      = bufHttpEntity.getContent();
                        out                     = new FileOutputStream(dest);

                        long numDownloaded      = 0;
                        // getContentLength is negative when the server gives no length, and the
                        // published fraction is then negative too. An empty body publishes no
                        // progress at all.
                        long totalContentSize   = entity.getContentLength();
                        int bufferSize          = 1024;
                        byte[] buffer           = new byte[bufferSize];
                        int len                 = 0;
                        // The copy ends when read returns 0 or -1.
                        while( (len = in.read(buffer) ) > 0) {
                            out.write(buffer, 0, len);
                            numDownloaded       += len;
                            // Progress is a fraction of the total, e.g. 512 of 2048 bytes gives
                            // 0.25. It reaches the listener through onProgressUpdate.
                            publishProgress( ((double) numDownloaded) / ((double) totalContentSize) );
                        }
                        downloaded_properly     = true;
                        } finally {
                            httpclient.getConnectionManager().shutdown();
                        }

                    }
                    else {
                        Log.e(TAG, String.format("Download dir \"%s\" does not exist, or is not writable. Make sure your app requests android.permission.WRITE_EXTERNAL_STORAGE", destination_path) );
                    }
                }
                catch( MalformedURLException mue ) {
                    Log.e(TAG, String.format("Invalid Url: \"%s\"", url), mue);
                }
                catch( URISyntaxException use ) {
                    Log.e(TAG, String.format("Invalid Url Syntax: \"%s\"", url), use);
                }
                catch( IOException ioe ) {
                    Log.e(TAG, String.format("IO Error. file: \"%s\", url: \"%s\"", dest, url), ioe);
                    // The partial file is removed so that no incomplete download is left behind.
                    if( dest.exists() ) {
                        dest.delete();
                    }
                }
                finally {
                    if( null != in ) {
                        try {
                            in.close();
                        }
                        catch(IOException e) {
                            Log.e(TAG, "Failed to close inputStream.", e);
                        }
                    }
                    if( null != out ) {
                        try {
                            out.close();
                        }
                        catch(IOException e) {
                            Log.e(TAG, "Failed to close fileOutput.", e);
                        }
                    }
                    // Success requires that the copy completed and that dest exists once both
                    // streams are closed.
                    downloaded_properly = downloaded_properly && dest.exists();
                }

                return downloaded_properly;
            }

            @Override
            protected void onProgressUpdate(Double... progress) {
                if(null != listener) {
                    listener.publishProgress(progress[0]);
                }
            }

            @Override
            protected void onPostExecute(Boolean finished) {
                if(null != listener) {
                    // finished is true exactly when the copy completed and dest existed at the end of doInBackground.
                    if(finished) {
                        listener.downloadFinished();
                    }
                    else {
                        listener.downloadFailed();
                    }
                }
            }

        }.execute();
    }

}
