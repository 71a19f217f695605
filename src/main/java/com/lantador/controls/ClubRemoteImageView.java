/*
 * Remote image view that reports loading progress through an optional ClubImageStatusCallback.
 * loadImage tells the callback that loading has started, then passes the URL to a new
 * RemoteImageLoader along with an inner handler. When the bitmap arrives, the handler lets the
 * base handler apply it, shows child 1 if that worked, and tells the callback the load finished.
 */
package com.lantador.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.github.bellatix.core.widgets.RemoteImageView;
import com.github.bellatix.support.images.remote.RemoteImageLoader;
import com.github.bellatix.support.images.remote.RemoteImageLoaderHandler;

public class ClubRemoteImageView extends RemoteImageView {

    private Context mCtx;
    private ClubImageStatusCallback mImageStatusCallback;
    
    public ClubRemoteImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        
        // Kept so that each loadImage call can create its RemoteImageLoader.
        mCtx = context;
    }
    
    @Override
    public void loadImage(){
        final String imageUrl = this.getImageUrl();
        final ImageView imageView = this.getImageView();
        // setImageUrl must run before loadImage; a null URL throws instead of starting a load.
        if (imageUrl == null) {
            throw new IllegalStateException("image URL is null; did you forget to set it for this view?");
        }
        
        // notify custom image status callback
        if (mImageStatusCallback != null) {
            mImageStatusCallback.loadingImage();
        }
        
        final RemoteImageLoaderHandler handler = new ClubImageLoaderHandler(imageView, imageUrl, this.getErrorDrawable());
        new RemoteImageLoader(mCtx).loadImage(imageUrl, imageView, handler);
    }
    
    public void setImageStatusCallback(final ClubImageStatusCallback callback) {
        mImageStatusCallback = callback;
    }
    
    /**
     * Each load calls both methods: loadingImage before the request, and imageLoaded after the
     * handler has processed the result, whether or not the view was updated.
     */
    public static interface ClubImageStatusCallback {
    
        public void loadingImage();
        
        public void imageLoaded();
    
    }
    
    
    private class ClubImageLoaderHandler extends RemoteImageLoaderHandler {

        public ClubImageLoaderHandler(final ImageView imageView, final String imageUrl, final Drawable errorDrawable) {
            super(imageView, imageUrl, errorDrawable);
        }
        
        @Override
        protected boolean handleImageLoaded(final Bitmap bitmap, final Message msg) {
            // Only make view updates if we haven't changed the URL
            // the view is now associated with.
            final boolean wasUpdated = super.handleImageLoaded(bitmap, msg);
            // Switches the view to child index 1 to display the image, but only when the base
            // handler reported that it applied the bitmap.
            if (wasUpdated) {
                // display image
                ClubRemoteImageView.this.setDisplayedChild(1);
            }
            
            // notify custom image status callback
            if (ClubRemoteImageView.this.mImageStatusCallback != null) {
                ClubRemoteImageView.this.mImageStatusCallback.imageLoaded();
            }
            
            // result
            return wasUpdated;
        }
    }
    
    
    
}
