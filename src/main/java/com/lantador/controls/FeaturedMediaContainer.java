/*
 * Fills up to four fixed slots of an inflated layout with featured media items. Each slot has an
 * image, an optional title overlay and a click target, all found by numbered view tags. The
 * container starts hidden and becomes visible when the first item is added. The overlay flag and
 * the presence of a listener are checked only when an item is added, so they must be set before
 * adding items.
 */
package com.lantador.controls;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.bellatix.core.widgets.RemoteImageView;
import com.lantador.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FeaturedMediaContainer extends RelativeLayout {
    /**
     * Items shown in the slots. Only getTitle and getImageURL are read here, and the item itself
     * is passed back to the click listener.
     */
    public static interface FeaturedMedia {
        /**
         * Id used when comparing FeaturedMedia objects
         * @return The android database Id of the featured game.
         */
        public int getId();
        
        /**
         * Title of the featured game, which can be used to overlay the image, if needed.
         * @return The title of the featured game.
         */
        public String getTitle();

        /**
         * The image URL to display for the featured game.
         * @param cxt The context used to configure dynamically generated URLs.
         * @return A string representing the image URL.  This can be null.
         */
        public String getImageURL(final Context cxt);

        public String getMediaData();
    }

    public static interface OnFeaturedMediaClickListener {
        public void onClick(final  FeaturedMedia item);
    }

    /**
     * Slot n's views are looked up by the tags featured_media_n, featured_media_n_image_view and
     * featured_media_n_text_view.
     */
    private static final String FEATURED_MEDIA_CONTAINER_PATTERN = "featured_media_%d";
    private static final String FEATURED_MEDIA_IMAGE_VIEW_PATTERN = FEATURED_MEDIA_CONTAINER_PATTERN + "_image_view";
    private static final String FEATURED_MEDIA_TEXT_VIEW_PATTERN = FEATURED_MEDIA_CONTAINER_PATTERN + "_text_view";
    /**
     * Number of slots; addFeaturedMedia refuses items once the list holds this many.
     */
    private static final int FEATURED_MEDIA_SIZE = 4;
    private static final int DEFAULT_PARENT_VISIBILITY = GONE;

    private final Context _mContext;
    private TextView mHeaderTextView;
    private TextView mFooterTextView;
    private List<FeaturedMedia> mFeaturedMediaList;
    private boolean mShowTextOverlay;
    private OnFeaturedMediaClickListener mListener;

    public FeaturedMediaContainer (Context context, AttributeSet attrs) {
        super(context, attrs);

        // The application context is kept for getImageURL, so items are given that context rather
        // than the one passed to the view.
        _mContext = context.getApplicationContext();
        mShowTextOverlay = false;
        mListener = null;
        mFeaturedMediaList = new ArrayList<FeaturedMediaContainer.FeaturedMedia>(FEATURED_MEDIA_SIZE);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.featured_media_container_view, this);

        mHeaderTextView = (TextView) this.findViewById(R.id.header_text_view);
        mFooterTextView = (TextView) this.findViewById(R.id.footer_text_view);

        // Hide this container by default
        this.setVisibility(DEFAULT_PARENT_VISIBILITY);
    }

    public void showHeader(final boolean isShowHeader) {
        if (isShowHeader) {
            mHeaderTextView.setVisibility(VISIBLE);
        } else {
            mHeaderTextView.setVisibility(GONE);
        }
    }

    public void setHeaderText(final String headerText) {
        mHeaderTextView.setText(headerText);
    }

    public void showFooter(final boolean isShowFooter) {
        if (isShowFooter) {
            mFooterTextView.setVisibility(VISIBLE);
        } else {
            mFooterTextView.setVisibility(GONE);
        }
    }

    public void setFooterText(final String footerText) {
        mFooterTextView.setText(footerText);
    }

    public void showTextOverlay(final boolean isShowTextOverlay) {
        mShowTextOverlay = isShowTextOverlay;
    }

    public void setOnFeaturedMediaClickListener(final OnFeaturedMediaClickListener listener) {
        mListener = listener;
    }

    public boolean addFeaturedMedia(final FeaturedMedia featuredMedia) {
        // The current list size is the next free slot index: with two items already added, the
        // next item goes to the views tagged featured_media_2 and its image and text variants.
        boolean isSlotAvailable = mFeaturedMediaList.size() < FEATURED_MEDIA_SIZE;
        if (isSlotAvailable) {
            // Update container visibility
            final String containerTag = String.format(Locale.ENGLISH, FEATURED_MEDIA_CONTAINER_PATTERN, mFeaturedMediaList.size());
            // Locale.ENGLISH keeps the %d digits ASCII, so the tag still matches when the default
            // locale uses other digits.
            final FrameLayout container = (FrameLayout) this.findViewWithTag(containerTag);

            // Update image view
            final String imageTag = String.format(Locale.ENGLISH, FEATURED_MEDIA_IMAGE_VIEW_PATTERN, mFeaturedMediaList.size());
            final RemoteImageView imageView = (RemoteImageView) this.findViewWithTag(imageTag);
            final String imageURL = featuredMedia.getImageURL(_mContext);
            // A null or empty URL shows the featured media placeholder instead of starting a
            // remote load.
            if (TextUtils.isEmpty(imageURL)) {
                // Use placeholder graphic
                imageView.setNoImageDrawable(R.drawable.mls_placeholder_featured_media);
            } else {
                // Use actual media graphic
                imageView.setImageUrl(featuredMedia.getImageURL(_mContext));
                imageView.loadImage();
            }

            imageView.setVisibility(VISIBLE);

            // The title is written only if the overlay flag was on when the item was added;
            // otherwise the slot's text view is left as the layout defined it.
            if (mShowTextOverlay) {
                // Update text view
                final String textTag = String.format(Locale.ENGLISH, FEATURED_MEDIA_TEXT_VIEW_PATTERN, mFeaturedMediaList.size());
                final TextView textView = (TextView) this.findViewWithTag(textTag);
                textView.setText(featuredMedia.getTitle());
                textView.setVisibility(VISIBLE);
            }

            // A slot added while no listener is set gets no click handler. Slots that do have one
            // call whichever listener is set at click time, because onClick reads the field then.
            if (mListener != null) {
                // Setup on click listener
                container.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.onClick(featuredMedia);
                    }
                });
            }

            // Update collection
            mFeaturedMediaList.add(featuredMedia);

            // Show container
            if (mFeaturedMediaList.size() == 1) {
                // Only the first item changes visibility; nothing in this class hides the
                // container again after construction.
                this.setVisibility(VISIBLE);
            }
        }

        return isSlotAvailable;
    }

    public void clearFeaturedMediaList() {
        // Only the list is emptied: slot views keep their images, titles and click handlers, and
        // the next add overwrites slot 0.
        mFeaturedMediaList.clear();
    }
}
