package com.github.bellatix.support.images.remote;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

/**
 * Receives a downloaded bitmap on the main thread and applies it to the image view, unless the
 * view has since been asked for another URL.
 */
public class RemoteImageLoaderHandler extends Handler {

    public static final int HANDLER_MESSAGE_ID = 0;
    public static final String BITMAP_EXTRA = "bellatix:extra_bitmap";

    private final ImageView imageView;
    private final String imageUrl;
    private final Drawable errorDrawable;

    public RemoteImageLoaderHandler(ImageView imageView, String imageUrl, Drawable errorDrawable) {
        super(Looper.getMainLooper());
        this.imageView = imageView;
        this.imageUrl = imageUrl;
        this.errorDrawable = errorDrawable;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == HANDLER_MESSAGE_ID) {
            Bitmap bitmap = msg.getData().getParcelable(BITMAP_EXTRA);
            handleImageLoaded(bitmap, msg);
        }
    }

    /**
     * @return true if the view was updated
     */
    protected boolean handleImageLoaded(Bitmap bitmap, Message msg) {
        if (imageView == null) {
            return false;
        }
        // The view's tag names the last URL requested for it (see RemoteImageLoader).
        Object forUrl = imageView.getTag();
        if (forUrl != null && !imageUrl.equals(forUrl)) {
            return false;
        }
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else if (errorDrawable != null) {
            imageView.setImageDrawable(errorDrawable);
        }
        return true;
    }
}
