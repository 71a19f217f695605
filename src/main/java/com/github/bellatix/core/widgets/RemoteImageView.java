/*
 * A view switcher that keeps a progress spinner at child 0 and the image view at child 1, and
 * flips between them while a remote image loads. A caller sets a URL, then calls loadImage.
 * loadImage shows the spinner and hands the URL, the image view and a handler to the shared
 * loader, or to a new loader when none is shared. The view switches back to the image only when
 * the handler reports that it applied the result.
 */
package com.github.bellatix.core.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import com.github.bellatix.support.images.remote.RemoteImageLoader;
import com.github.bellatix.support.images.remote.RemoteImageLoaderHandler;

/**
 * Shows a spinner (child 0) until the image at its URL is loaded into its image view (child 1).
 */
public class RemoteImageView extends ViewSwitcher {

    /**
     * Static, so one loader set here serves every instance; while it is null, each loadImage call
     * builds its own loader.
     */
    private static RemoteImageLoader sharedImageLoader;

    private String imageUrl;
    private final ImageView imageView;
    private final Drawable errorDrawable;

    public RemoteImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The platform alert icon, handed to the handler, which shows it when a download yields no
        // bitmap.
        errorDrawable = context.getResources().getDrawable(android.R.drawable.ic_dialog_alert);
        // The child indexes matter: every setDisplayedChild call in this class relies on the
        // spinner being 0 and the image being 1.
        addView(new ProgressBar(context), 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The image shows until loadImage swaps in the spinner, so an image set on it directly shows.
        setDisplayedChild(1);
    }

    public static void setSharedImageLoader(RemoteImageLoader imageLoader) {
        sharedImageLoader = imageLoader;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public Drawable getErrorDrawable() {
        return errorDrawable;
    }

    /**
     * Shows a local placeholder at once; a later loadImage still swaps in the spinner until the
     * download answers.
     */
    public void setNoImageDrawable(int resId) {
        imageView.setImageResource(resId);
        setDisplayedChild(1);
    }

    /**
     * setImageUrl must come first; without a URL this throws before the spinner is shown.
     */
    public void loadImage() {
        if (imageUrl == null) {
            throw new IllegalStateException("image URL is null; did you forget to set it for this view?");
        }
        setDisplayedChild(0);
        // Falls back to a fresh loader built from the view's context when no shared loader was
        // set.
        RemoteImageLoader loader = sharedImageLoader != null ? sharedImageLoader : new RemoteImageLoader(getContext());
        loader.loadImage(imageUrl, imageView, new RemoteImageLoaderHandler(imageView, imageUrl, errorDrawable) {
            @Override
            protected boolean handleImageLoaded(Bitmap bitmap, Message msg) {
                // If the base handler skips the result (no view, or the view's tag names another
                // URL), the spinner stays up.
                boolean wasUpdated = super.handleImageLoaded(bitmap, msg);
                if (wasUpdated) {
                    setDisplayedChild(1);
                }
                return wasUpdated;
            }
        });
    }
}
