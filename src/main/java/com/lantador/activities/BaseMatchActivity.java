/*
 * Shows matches one game week per page in a ViewPager whose page count is the number of game weeks
 * from the season's first week to its last, inclusive. onCreate either restores the position, date
 * and week count from the saved Bundle or works them out from the season start, the season end and
 * today, and then asks the subclass for the adapter through getPagerAdapter. mPosition and mDate
 * always move together. Each page change shifts mDate by the number of pages moved, refreshes the
 * arrow items and the subtitle, and logs an analytics event. The two action bar arrows step the
 * pager one page, and onPrepareOptionsMenu dims an arrow when it would step past either end.
 */
package com.lantador.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.flurry.android.FlurryAgent;
import com.lantador.R;
import com.lantador.utilities.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 *
 * Base class for managing a ViewPager for swiping through matches (fixtures/results) week by week.
 *
 */
public abstract class BaseMatchActivity extends BaseActivity {

    /**
     * Item ids used when the arrows are added in onCreateOptionsMenu, and again by findItem and
     * the switch in onOptionsItemSelected, so they must not clash with other ids in the same menu.
     */
    private static final int MENUITEM_PREVIOUS = 5;
    private static final int MENUITEM_NEXT = 6;

    /**
     * Abbreviated month and two-digit day in English whatever the device locale. It is shared by
     * all instances and used only by updateNavigationSubTitle.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd", Locale.ENGLISH);

    /**
     * First day of the game week on the current page; it is always updated together with mPosition
     * and saved with it.
     */
    private Date mDate;
    /**
     * Zero-based page index of mDate's week. onPageSelected reads its old value to work out how
     * many weeks mDate has to move.
     */
    protected int mPosition;
    protected ViewPager mViewPager;
    /**
     * Stays null when the week count is zero or less; onSaveInstanceState and onPrepareOptionsMenu
     * check for that.
     */
    protected BaseMatchFragmentPagerAdapter mPagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.match_list_view);

        // If this ends up zero or less, no adapter is attached and the pager stays empty.
        int totalWeeks = 0;

        // Restore previous state if available
        if (savedInstanceState != null && savedInstanceState.containsKey("position")
                && savedInstanceState.containsKey("date") && savedInstanceState.containsKey("totalWeeks")) {

            // State is restored only when all three keys are present, so a partly filled Bundle
            // falls back to a fresh calculation.
            mPosition = savedInstanceState.getInt("position");
            mDate = new Date(savedInstanceState.getLong("date"));
            totalWeeks = savedInstanceState.getInt("totalWeeks");

        } else {
            // All three calendars require all seven days of week 1 to fall in the new year, so the
            // last days of December never count as week 1 of the next year and the WEEK_OF_YEAR
            // numbers they report compare directly.
            Calendar calSeasonStart = new GregorianCalendar(DateUtils.MLS_TIME_ZONE);
            calSeasonStart.setMinimalDaysInFirstWeek(7);
            // The season start is snapped to the first day of its game week, so week numbers count
            // whole game weeks.
            calSeasonStart.setTime(DateUtils.getFirstDayOfGameWeek(DateUtils.getSeasonStartDate(this)));

            Calendar calToday = new GregorianCalendar(DateUtils.MLS_TIME_ZONE);
            calToday.setMinimalDaysInFirstWeek(7);
            calToday.setTime(DateUtils.getFirstDayOfGameWeek(calToday.getTime()));

            Calendar calSeasonEnd = new GregorianCalendar(DateUtils.MLS_TIME_ZONE);
            calSeasonEnd.setMinimalDaysInFirstWeek(7);
            calSeasonEnd.setTime(DateUtils.getFirstDayOfGameWeek(DateUtils.getSeasonEndDate(this)));

            // Inclusive count of game weeks: a start in week 10 and an end in week 43 gives 43 -
            // 10 + 1 = 34 pages.
            totalWeeks = calSeasonEnd.get(Calendar.WEEK_OF_YEAR) - calSeasonStart.get(Calendar.WEEK_OF_YEAR) + 1;
            // Before the season, open on the first page, showing the season's first week.
            if (calToday.before(calSeasonStart)) {
                mDate = calSeasonStart.getTime();
                mPosition = 0;
            } else if (calToday.after(calSeasonEnd)) {
                // After the season, open on the last page, showing the final week.
                mDate = calSeasonEnd.getTime();
                mPosition = totalWeeks - 1;
            } else {
                mDate = calToday.getTime();
                // During the season the page is today's week minus the start week, for example
                // week 15 - week 10 = page 5.
                mPosition = calToday.get(Calendar.WEEK_OF_YEAR) - calSeasonStart.get(Calendar.WEEK_OF_YEAR);
            }
        }

        mViewPager = (ViewPager)findViewById(R.id.view_pager);

        // Pager setup is skipped without weeks, but the subtitle and the analytics event below
        // still run.
        if (totalWeeks > 0) {
            // Create the fragment pager adapter
            mPagerAdapter = getPagerAdapter(this, getSupportFragmentManager(), totalWeeks);
            mViewPager.setAdapter(mPagerAdapter);
            // Keeps two weeks on each side alive, so neighbouring weeks are already built when the
            // user swipes.
            mViewPager.setOffscreenPageLimit(2);
            // Set before the listener is attached, so this first placement does not fire
            // onPageSelected; the subtitle and event for the first page are handled at the end of
            // onCreate.
            mViewPager.setCurrentItem(mPosition);
            mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Need to add/subtract # of weeks
                    mDate = DateUtils.addWeeks(mDate, position - mPosition);

                    // Must come after the addWeeks call, which needs the old page. Going from page
                    // 3 to page 5 adds two weeks to mDate and then stores 5.
                    mPosition = position;

                    // Update options menu
                    invalidateOptionsMenu();

                    // Update sub-title
                    String week = updateNavigationSubTitle();

                    // Analytics
                    Map<String, String> eventData = new HashMap<String, String>();
                    eventData.put("week", week);
                    // The event name is the subclass's view name plus "_View", so every week is
                    // logged under one event and told apart by the week subtitle.
                    FlurryAgent.logEvent(String.format("%s_View", getAnalyticsViewName()), eventData);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }

        // Set the sub-title
        String week = updateNavigationSubTitle();

        // Analytics
        Map<String, String> eventData = new HashMap<String, String>();
        // Logged once for the starting page, whether it was restored or calculated.
        eventData.put("week", week);
        FlurryAgent.logEvent(String.format("%s_View", getAnalyticsViewName()), eventData);
    }

    /**
     * Called once per onCreate with the calculated or restored week count, and only when that
     * count is positive.
     */
    protected abstract BaseMatchFragmentPagerAdapter getPagerAdapter(Context context, FragmentManager fm, int totalWeeks);

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        savedInstanceState.putInt("position", mPosition);
        savedInstanceState.putLong("date", mDate.getTime());
        // The adapter's count is saved as totalWeeks. A 0 here makes the restored activity skip
        // the pager setup.
        savedInstanceState.putInt("totalWeeks", mPagerAdapter != null ? mPagerAdapter.getCount() : 0);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // Uses the pager's own index, which is already current when invalidateOptionsMenu in
        // onPageSelected brings this method round again.
        int currentIndex = mViewPager.getCurrentItem();

        MenuItem menuItem = menu.findItem(MENUITEM_PREVIOUS);
        // On the first page Previous is disabled and its icon dimmed to alpha 120 out of 255.
        if (currentIndex > 0) {
            menuItem.setEnabled(true);
            menuItem.getIcon().setAlpha(255);
        } else {
            menuItem.setEnabled(false);
            menuItem.getIcon().setAlpha(120);
        }

        menuItem = menu.findItem(MENUITEM_NEXT);
        // Next is enabled only when an adapter exists and the page is not the last one; with 34
        // weeks it turns off at index 33.
        if (mPagerAdapter != null && currentIndex < mPagerAdapter.getCount() - 1) {
            menuItem.setEnabled(true);
            menuItem.getIcon().setAlpha(255);
        } else {
            menuItem.setEnabled(false);
            menuItem.getIcon().setAlpha(120);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuItem menuItem;

        // Grab the arrow icon bitmap
        Bitmap leftArrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mls_icon_arrow);

        // Create previous week item
        menuItem = menu.add(Menu.NONE, MENUITEM_PREVIOUS, 0, "Previous Week");
        // The arrow bitmap decoded above is used only to build the mirrored copy; Previous takes
        // the drawable resource directly.
        menuItem.setIcon(R.drawable.mls_icon_arrow).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        // Flip the icon for next week option
        Matrix matrix = new Matrix();
        // A horizontal scale of -1 mirrors the left-pointing arrow so it points right.
        matrix.setScale(-1, 1);
        // The mirrored bitmap has the source's width and height, and smoothing is applied because
        // the filter flag is true.
        Bitmap rightArrowBitmap = Bitmap.createBitmap(leftArrowBitmap, 0, 0, leftArrowBitmap.getWidth(),
                leftArrowBitmap.getHeight(), matrix, true);
        Drawable rightArrowIcon = new BitmapDrawable(getResources(), rightArrowBitmap);

        // Create next week item
        menuItem = menu.add(Menu.NONE, MENUITEM_NEXT, 0, "Next Week");
        menuItem.setIcon(rightArrowIcon).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case MENUITEM_PREVIOUS:
                // A smooth scroll one page back. The page change then fires onPageSelected, which
                // updates mDate, the subtitle and the menu.
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, true);
                return true;

            case MENUITEM_NEXT:
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                return true;
        }

        // Any other item, such as the home item, goes to the base class.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Updates the sub-title navigation text with the date range for the current week.
     *
     * @return The sub-title
     */
    protected String updateNavigationSubTitle() {

        // "THIS WEEK" when DateUtils counts mDate as the current week. Otherwise a range from
        // mDate to six days later, for example "Mar 02-Mar 08".
        String newSubTitle = "THIS WEEK";
        if (!DateUtils.isCurrentWeek(mDate)) {
            String startDate = dateFormat.format(mDate);
            String endDate = dateFormat.format(DateUtils.addDays(mDate, 6));
            newSubTitle = startDate + "-" + endDate;
        }
        setNavigationSubTitle(newSubTitle);

        // The text is returned so the callers can send it as the analytics week value.
        return newSubTitle;
    }

    /**
     * Base for the subclass adapters. The page count is fixed when the adapter is built, and
     * mStartDate holds the first day of the season's first game week, the same date that page 0 of
     * the activity uses.
     */
    public static abstract class BaseMatchFragmentPagerAdapter extends FragmentStatePagerAdapter {

        protected int mTotalWeeks;
        protected Date mStartDate;

        public BaseMatchFragmentPagerAdapter(Context context, FragmentManager fm, int totalWeeks) {
            super(fm);

            mTotalWeeks = totalWeeks;
            // Derived from the season start date in the same way as calSeasonStart in onCreate.
            mStartDate = DateUtils.getFirstDayOfGameWeek(DateUtils.getSeasonStartDate(context));
        }

        @Override
        public int getCount() {
            return mTotalWeeks;
        }
    }
}
