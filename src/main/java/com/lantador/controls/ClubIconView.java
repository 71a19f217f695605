/*
 * Shows a club's shield as a remote image, in a large or small variant chosen by a boolean styled
 * attribute that is read once at construction. setClub picks one of three sources: a bundled
 * drawable, a download from the club's URL for that size, or a placeholder of matching size. It
 * then invalidates the view.
 */
package com.lantador.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.github.bellatix.core.widgets.RemoteImageView;
import com.lantador.R;
import com.lantador.data.Club;

public class ClubIconView extends RemoteImageView {
    
    private final boolean mIsLarge;
    
    public ClubIconView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        
        // obtain custom attribute setting
        final TypedArray a = this.getContext().obtainStyledAttributes(attrs, R.styleable.com_lantador_controls_ClubIconView);
        // Index 0 is the first attribute of the ClubIconView styleable; when it is absent the view
        // uses small icons.
        mIsLarge = a.getBoolean(0, false);
        a.recycle();
    }

    public void setClub(final Club club) {
        
        
        
        // A null club, or one without an icon, goes straight to the placeholder of matching size.
        if (club != null && club.hasIcon()) {
            // Attempt to return cached drawable first.
            final Context ctx = this.getContext();
            final int placeHolderId = club.getLargeIconId(ctx);
            // The large icon id decides for both sizes whether a bundled image exists. If it
            // equals the large placeholder, the club has no bundled shield and the image is
            // fetched from the URL for this view's size.
            if (R.drawable.mls_shield_large_placeholder == placeHolderId) {
                final String anUrl = mIsLarge ? club.getLargeIconUrl() : club.getSmallIconUrl();
                if (!TextUtils.isEmpty(anUrl)) {
                    this.setImageUrl(anUrl);
                    this.loadImage();
                } else {
                    if (mIsLarge) {
                        this.setNoImageDrawable(R.drawable.mls_shield_large_placeholder);
                    } else {
                        this.setNoImageDrawable(R.drawable.mls_shield_small_placeholder);
                    }
                }
            } else {
                // just pull the resource id and use the cached/resource image.
                this.getImageView().setImageResource(mIsLarge ? club.getLargeIconId(ctx) : club.getSmallIconId(ctx));
            }
        } else {
            if (mIsLarge) {
                this.setNoImageDrawable(R.drawable.mls_shield_large_placeholder);
            } else {
                this.setNoImageDrawable(R.drawable.mls_shield_small_placeholder);
            }
        }
        
        this.invalidate();
    }
    
    public void setAlpha(int alpha){
    	this.getImageView().setAlpha(alpha);
    }

}
