package com.github.bellatix.support.images.remote;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.github.bellatix.support.cache.ImageCache;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Loads images from URLs into ImageViews. Bitmaps already in the memory cache are delivered at
 * once; all other loads are queued on a fixed pool of DEFAULT_POOL_SIZE threads by default.
 */
public class RemoteImageLoader {

    // -- constants
    private static final int DEFAULT_POOL_SIZE = 3;
    /**
     * 60 * 24 = 1440 minutes.
     */
    private static final int DEFAULT_TTL_MINUTES = (60 * 24); // 1 day
    private static final int DEFAULT_NUM_RETRIES = 3;
    /**
     * 0x10000 = 65536 bytes.
     */
    private static final int DEFAULT_BUFFER_SIZE = 0x10000;

    // -- attributes
    private int numRetries = DEFAULT_NUM_RETRIES;
    private int defaultBufferSize = DEFAULT_BUFFER_SIZE;
    private long expirationInMinutes = DEFAULT_TTL_MINUTES;

    // -- dependencies
    private ImageCache imageCache;
    private ThreadPoolExecutor executor = (ThreadPoolExecutor) Executors
            .newFixedThreadPool(DEFAULT_POOL_SIZE);

    // -- instance fields
    private Drawable errorDrawable;
    private Drawable dummyDrawable;

    /**
     * Ctor. The image cache, with disk caching enabled, can be replaced by calling
     * {@link #setImageCache(ImageCache)}
     * 
     * @param context
     *            The context where this object is running.
     * @param createMemoryCache
     *            Indicates if the default image cache must be created.
     */
    public RemoteImageLoader(Context context, boolean createMemoryCache) {
        if (createMemoryCache) {
            imageCache = new ImageCache(25, expirationInMinutes, DEFAULT_POOL_SIZE);
            // The disk cache gets the application context rather than the context passed in.
            imageCache.enableDiskCache(context.getApplicationContext(), 1);
        }
        errorDrawable = context.getResources().getDrawable(android.R.drawable.ic_dialog_alert);
    }

    /**
     * Ctor. The default image cache is created. It can be replaced by calling
     * {@link #setImageCache(ImageCache)}
     * 
     * @param context
     *            The context where this object is running.
     */
    public RemoteImageLoader(Context context) {
        this(context, true);
    }

    // -- preferences
    public void setThreadPoolSize(int numThreads) {
        // Core and maximum size both become numThreads. ThreadPoolExecutor throws
        // IllegalArgumentException if numThreads is not positive.
        if (numThreads > executor.getMaximumPoolSize()) {
            executor.setMaximumPoolSize(numThreads);
            executor.setCorePoolSize(numThreads);
        } else {
            executor.setCorePoolSize(numThreads);
            executor.setMaximumPoolSize(numThreads);
        }
    }

    public void setMaxDownloadAttempts(int numAttempts) {
        numRetries = numAttempts;
    }

    public void setDefaultBufferSize(int defaultBufferSize) {
        this.defaultBufferSize = defaultBufferSize;
    }

    public void setDownloadInProgressDrawable(Drawable drawable) {
        dummyDrawable = drawable;
    }

    public void setDownloadFailedDrawable(Drawable drawable) {
        errorDrawable = drawable;
    }

    public void setImageCache(ImageCache imageCache) {
        this.imageCache = imageCache;
    }

    public void clearImageCache() {
        if (imageCache != null) {
            imageCache.clear();
        }
    }

    public ImageCache getImageCache() {
        return imageCache;
    }

    // -- interface
    public void loadImage(String imageUrl, ImageView imageView) {
        loadImage(imageUrl, imageView, new RemoteImageLoaderHandler(imageView, imageUrl, errorDrawable));
    }

    public void loadImage(String imageUrl, ImageView imageView, RemoteImageLoaderHandler handler) {

        if (imageView != null) {

            // A null URL clears the tag and shows the placeholder if one is set. No load is
            // started.
            if (imageUrl == null) {
                imageView.setTag(null);
                if (dummyDrawable != null) {
                    imageView.setImageDrawable(dummyDrawable);
                }
                return;
            }

            // The view's tag holds the URL last requested for it. Asking again for the same URL
            // returns at once, without showing the placeholder or starting another load.
            String oldImageUrl = (String) imageView.getTag();
            if (imageUrl.equals(oldImageUrl)) {
                return;
            }

            if (dummyDrawable != null) {
                imageView.setImageDrawable(dummyDrawable);
            }

            // The tag is set before the load starts, so it always names the latest request.
            imageView.setTag(imageUrl);
        }

        // With a null imageView all of the above is skipped, and the URL goes straight to the
        // cache check or the executor.
        if (imageCache != null && imageCache.containsKeyInMemory(imageUrl)) {
            // Memory hits are handed to the handler synchronously, on the calling thread.
            handler.handleImageLoaded(imageCache.getBitmap(imageUrl), null);
        } else {
            executor.execute(new RemoteImageLoaderJob(imageUrl, handler, imageCache,
                    numRetries, defaultBufferSize));
        }

    }
}
