/*
 * Binds one MediaListContainer.Media into an inflated row showing a thumbnail, a title, an added
 * or updated label and a formatted date. The adapter calls setMedia and then
 * setTimestampVisibility on each bind.
 */
package com.lantador.controls;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.bellatix.core.widgets.RemoteImageView;
import com.lantador.R;
import com.lantador.utilities.DateUtils;

/**
 * Shows a single media resource.
 */
public class MediaListRow extends RelativeLayout {
	private RemoteImageView mImage;
    private TextView mTitle;
    private TextView mAddedUpdated;
    private TextView mDate;
    private Context mCtx;
    
    public MediaListRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCtx = context;
        String inflater = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater li = (LayoutInflater) context.getSystemService(inflater);
        li.inflate(R.layout.media_list_row, this);
        
        mImage = (RemoteImageView) findViewById(R.id.media_image_view);
        mTitle = (TextView) findViewById(R.id.media_title_text_view);
        mAddedUpdated = (TextView) findViewById(R.id.media_added_updated_text_view);
        mDate = (TextView) findViewById(R.id.media_date_text_view);
    }
    
    /**
     * Hides or shows the label and the date together, taking a View visibility constant.
     */
    public void setTimestampVisibility(int visibility) {
        mAddedUpdated.setVisibility(visibility);
        mDate.setVisibility(visibility);
    }
    
    public void setMedia(MediaListContainer.Media media) {
        String previewImage = media.getThumbnailImageURL(mCtx);
        
        // An empty or null URL shows the placeholder drawable and starts no load. Otherwise the
        // URL is set before loadImage.
        if (TextUtils.isEmpty(previewImage)) {
            mImage.setNoImageDrawable(R.drawable.mls_placeholder_media);
        } else {
            mImage.setImageUrl(previewImage);
            mImage.loadImage(); 
        }
        
        mTitle.setText(media.getTitle());
        
        // Defaults to the added string and switches to the updated one only when the media reports
        // an update.
        int stringResource = R.string.news_added;
        if (media.hasBeenUpdated()) {
            stringResource = R.string.news_updated;
        }
        mAddedUpdated.setText(mCtx.getResources().getString(stringResource));
        
        // The pattern gives the abbreviated month, the day, a literal @ from the quotes, the
        // 12-hour time and the AM/PM marker. The result is upper-cased.
        String dateString = DateUtils.formatDateForUserPrefs(mCtx, media.getDate(), 
                "MMM d '@' h:mm aa");
        mDate.setText(dateString.toUpperCase());
    }
}
