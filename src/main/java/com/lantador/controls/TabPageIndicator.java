/*
 * A horizontal row that builds one equal-width text tab per page of a ViewPager and keeps each
 * tab's selected state in step with the pager. setViewPager must be called before
 * notifyDataSetChanged, because the rebuild reads the pager's adapter. Call notifyDataSetChanged
 * again whenever the page count or titles change.
 */
package com.lantador.controls;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one for each page of a ViewPager whose adapter provides the titles; tapping a
 * tab shows its page and the current page's tab is selected.
 */
public class TabPageIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    /**
     * The pager's adapter must implement this; otherwise the cast in notifyDataSetChanged throws
     * ClassCastException.
     */
    public interface TitleProvider {
        String getTitle(int position);
    }

    private ViewPager mViewPager;

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager view) {
        mViewPager = view;
        // setOnPageChangeListener replaces any listener the pager had before.
        view.setOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        // Rebuilds every tab from scratch, so the tab count always matches the adapter's count.
        removeAllViews();
        TitleProvider titles = (TitleProvider) mViewPager.getAdapter();
        int count = mViewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            // A final copy of the index for the click listener to capture.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.getTitle(i));
            tab.setGravity(Gravity.CENTER);
            // The padding values are raw pixels, not dp.
            tab.setPadding(0, 16, 0, 16);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            // A width of 0 with weight 1 shares the row equally, e.g. four tabs each take a
            // quarter.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Marks the current page's tab now instead of waiting for the next page change.
        onPageSelected(mViewPager.getCurrentItem());
    }

    @Override
    public void onPageSelected(int position) {
        // Sets each tab's selected state to whether it matches the position, so at most one tab is
        // selected.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
