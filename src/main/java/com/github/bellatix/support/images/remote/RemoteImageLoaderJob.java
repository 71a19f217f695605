/*
 * A runnable that turns one URL into a bitmap. It asks the cache first, then downloads until an
 * attempt decodes or the retries run out. It stores any result in the cache and posts it to the
 * handler in a bundle under the handler's extra key. The handler is bound to the main looper, so
 * run may execute on any thread while the image view is only touched on the main thread.
 */
package com.github.bellatix.support.images.remote;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;

import com.github.bellatix.support.cache.ImageCache;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads one image (retrying up to numRetries times), stores it in the cache and hands it to
 * the handler; a failed download hands on null.
 */
public class RemoteImageLoaderJob implements Runnable {

    private final String imageUrl;
    private final RemoteImageLoaderHandler handler;
    private final ImageCache imageCache;
    private final int numRetries;
    private final int defaultBufferSize;

    public RemoteImageLoaderJob(String imageUrl, RemoteImageLoaderHandler handler, ImageCache imageCache,
            int numRetries, int defaultBufferSize) {
        this.imageUrl = imageUrl;
        this.handler = handler;
        this.imageCache = imageCache;
        this.numRetries = numRetries;
        this.defaultBufferSize = defaultBufferSize;
    }

    @Override
    public void run() {
        Bitmap bitmap = imageCache != null ? imageCache.getBitmap(imageUrl) : null;
        // A cache hit skips the loop; with numRetries of 0 and a miss, no download is tried and
        // null is posted.
        for (int attempt = 0; bitmap == null && attempt < numRetries; attempt++) {
            bitmap = download();
        }
        // A cache hit is put back too, which rewrites its disk file (when enabled) and so renews
        // its age.
        if (bitmap != null && imageCache != null) {
            imageCache.put(imageUrl, bitmap);
        }
        Bundle data = new Bundle();
        data.putParcelable(RemoteImageLoaderHandler.BITMAP_EXTRA, bitmap);
        // The message id is the value handleMessage checks, and a null bitmap is still sent so the
        // handler can show its error drawable.
        Message message = Message.obtain(handler, RemoteImageLoaderHandler.HANDLER_MESSAGE_ID);
        message.setData(data);
        handler.sendMessage(message);
    }

    private Bitmap download() {
        try {
            InputStream in = new URL(imageUrl).openStream();
            try {
                // defaultBufferSize sizes both the read chunk and the output's starting capacity;
                // the output grows as needed.
                ByteArrayOutputStream out = new ByteArrayOutputStream(defaultBufferSize);
                byte[] buffer = new byte[defaultBufferSize];
                for (int n; (n = in.read(buffer)) != -1;) {
                    out.write(buffer, 0, n);
                }
                byte[] bytes = out.toByteArray();
                // Bytes that are not a decodable image give null, which counts as a failed
                // attempt.
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            // Any network or stream error also yields null, so the loop in run tries again while
            // attempts remain.
            return null;
        }
    }
}
