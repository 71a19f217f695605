/*
 * Combines an image button and an indeterminate progress bar stacked in one frame. setLoading
 * swaps which of the two is visible, setPlaying switches the icon between play and stop, and
 * clicks are routed to the inner button. resetView returns it to the idle play state.
 */
package com.lantador.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.lantador.R;

public class PlayButton extends FrameLayout {
    
    private ImageButton mImageButton;
    private ProgressBar mProgressBar;
    private boolean mIsPlaying = false;
    private boolean mIsLoading = false;
    
    
    public PlayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        // Create circular progress bar:
        mProgressBar = new ProgressBar(context, null);
        // Added first so that it sits beneath the button in the frame. Both views fill the parent.
        mProgressBar.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        mProgressBar.setVisibility(View.GONE);
        mProgressBar.setIndeterminate(true);
        addView(mProgressBar);
        
        // Create buttons:
        mImageButton = new ImageButton(context);
        mImageButton.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        mImageButton.setImageResource(R.drawable.mls_button_play);
        // Colour 0 is fully transparent, so only the icon drawable is visible.
        mImageButton.setBackgroundColor(0);
        addView(mImageButton);
    }
    
    public void resetView() {
        setPlaying(false);
        setLoading(false);
    }
    
    /**
     * Forwarded to the inner button, which fills the frame. While loading that button is gone, so
     * no click reaches the listener.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        mImageButton.setOnClickListener(listener);
    }
    
    /**
     * Only tracks the state and the icon; clicks do not change it, so the caller must set it.
     */
    public void setPlaying(boolean isPlaying) {
        mIsPlaying = isPlaying;
        if (isPlaying) {
            mImageButton.setImageResource(R.drawable.mls_button_stop);
        } else {
            mImageButton.setImageResource(R.drawable.mls_button_play);
        }
    }
    
    public boolean isPlaying() {
        return mIsPlaying;
    }
    
    public void setLoading(boolean isLoading) {
        mIsLoading = isLoading;
        if (isLoading) {
            mImageButton.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            mImageButton.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
        }
    }
}
