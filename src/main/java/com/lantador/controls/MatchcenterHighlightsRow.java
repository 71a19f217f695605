/*
 * Binds one VideoHighlight into an inflated row layout: setHighlight writes the title, a type
 * label and the duration, and shows the thumbnail only when the highlight has an image URL.
 */
package com.lantador.controls;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.bellatix.core.widgets.RemoteImageView;
import com.lantador.R;
import com.lantador.data.VideoHighlight;

/**
 * Shows a highlight as a single row, composed of an image, title, type and length.
 */
public class MatchcenterHighlightsRow extends RelativeLayout {
    private RemoteImageView mImage;
    private TextView mTitle;
    private TextView mType;
    private TextView mLength;
    
    public MatchcenterHighlightsRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        String inflater = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater li = (LayoutInflater) context.getSystemService(inflater);
        li.inflate(R.layout.matchcenter_highlights_row, this);
        
        mImage = (RemoteImageView) findViewById(R.id.image);
        mTitle = (TextView) findViewById(R.id.title);
        mType = (TextView) findViewById(R.id.type);
        mLength = (TextView) findViewById(R.id.length);
    }
    
    /**
     * Every call overwrites the title, type, length and image visibility, so a reused row shows
     * only the new highlight's data. The type label depends solely on isFullHighlight.
     */
    public void setHighlight(VideoHighlight highlight) {
        mTitle.setText(highlight.getTitle());
        if (highlight.isFullHighlight())
            mType.setText("FULL HIGHLIGHTS");
        else
            mType.setText("HIGHLIGHT");
        
        mLength.setText(highlight.getDuration());
        // An empty or null thumbnail URL hides the image view instead of loading anything.
        // Otherwise the URL is set before loadImage so the fetch uses the new address.
        if (!TextUtils.isEmpty(highlight.getThumbImageURL())) {
            mImage.setImageUrl(highlight.getThumbImageURL());
            mImage.loadImage();
            mImage.setVisibility(View.VISIBLE);
        } else {
            mImage.setVisibility(View.GONE);
        }
    }
}
