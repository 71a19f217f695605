/*
 * Shows one season of a club's matches as a month calendar, one month at a time, using two
 * ClubCalendar views inside a ViewFlipper. The visible calendar shows the current month, and the
 * hidden one is given the next or previous month before the flipper swaps them on a vertical
 * swipe. The season dates from DateUtils set the month range startMonth..endMonth and the single
 * year, and that range also sizes the ActionBar drop-down, whose selection sets the visible
 * calendar's month. Choosing a club, on resume or through onClubPicked, empties the shared
 * CalendarAdapter and asks MatchController for that club's matches from the visible month. The
 * callback then fills the adapter and redraws the visible calendar, and onPause cleans up the
 * controller's scheduler.
 */
package com.lantador.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.actionbarsherlock.app.ActionBar;
import com.lantador.R;
import com.lantador.adapters.ClubCalendarDataAdapter;
import com.lantador.controls.ClubCalendar;
import com.lantador.data.Club;
import com.lantador.data.Match;
import com.lantador.data.MatchController;
import com.lantador.utilities.DateUtils;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class ClubScheduleActivity extends BaseSubActivity {
    /**
     * Id of the club whose matches are requested and shown. It stays 0 until setTeamID runs.
     */
    private int mTeamID = 0;
    
    /**
     * Zero-based Calendar.MONTH values. These defaults only hold until configureDateBounds
     * overwrites them in onCreate.
     */
    private int startMonth = 2;
    private int endMonth = 10;
    /**
     * Year of the season start, used for every drop-down label and for the date of each match
     * request.
     */
    private int startYear;
    private ArrayAdapter<String> mNavigationAdapter;

    private Date mEndDate;
    private Date mStartDate;
    private MatchController mMatchController;
    /**
     * One adapter is shared by both calendars, so a single fetch serves whichever calendar is on
     * screen.
     */
    private CalendarAdapter mCalendarDataAdapter;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.club_schedule);
        
        mMatchController = new MatchController(this);
        
        // Must come before the clamp below, which reads mStartDate and mEndDate, and before
        // setSubtitle, which subtracts startMonth.
        configureDateBounds();
        
        mFlipper = (ViewFlipper)findViewById(R.id.flipper);    
        mCalendar1 = (ClubCalendar)findViewById(R.id.calendar1);
        mCalendar2 = (ClubCalendar)findViewById(R.id.calendar2);
        mCalendarDataAdapter = new CalendarAdapter();
        mCalendar1.setCalendarDataAdapter(mCalendarDataAdapter);
        mCalendar2.setCalendarDataAdapter(mCalendarDataAdapter);
        
        // set the animation type of mFlipper
        mFlipper.setInAnimation(inFromBottomAnimation());
        mFlipper.setOutAnimation(outToTopAnimation());
        
        // Gesture detection
        gestureDetector = new GestureDetector(new VerticalSwipeGestureDetector());
        gestureListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        };
     
        mCalendar1.setOnTouchListener(gestureListener);
        mCalendar2.setOnTouchListener(gestureListener);
        
        // The first month shown is today's month, clamped to the season by comparing timestamps.
        // For example, with a March to November season and today in January, initialMonth becomes
        // 2 (March). In December it becomes 10.
        GregorianCalendar cal = new GregorianCalendar();
        int initialMonth = cal.get(Calendar.MONTH); 
        Date now = new Date();
        if(now.getTime() < mStartDate.getTime()) {
            cal.setTime(mStartDate);
            initialMonth = cal.get(Calendar.MONTH); 
        } else if(now.getTime() > mEndDate.getTime()) {
            cal.setTime(mEndDate);
            initialMonth = cal.get(Calendar.MONTH);            
        } 
        
        setSubtitle(initialMonth);
        // getCurrentCalendar maps flipper child 0 to mCalendar1, so mCalendar1 is the calendar
        // shown first.
        mCalendar1.setMonth(initialMonth);
        setDisplayHomeAsUpEnabled(true);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // With no club chosen yet, nothing is fetched and the calendars stay empty.
        Club club = getClub();
        if (club != null) {
            setTeamID(club.getId());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onResume calls setTeamID again when a club is set, which issues a new request.
        mMatchController.cleanupScheduler();
    }
    
    @Override
    public void onClubPicked(Club club) {
        super.onClubPicked(club);
        if (club != null) {
            setTeamID(club.getId());
        }
    }

    @Override
    protected Intent createUpActionIntent() {
        return new Intent(this, ClubActivity.class);
    }
    
    @Override
    protected void setupNavigation() {
        // List navigation is configured only while mIsCreated is false.
        if (!mIsCreated) {
            final ActionBar actionBar = getSupportActionBar();
            // Set up the ActionBar's navigation for modes.
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
            actionBar.setListNavigationCallbacks(getNavigationAdapter(), this);
        }
    }

    @Override
    protected ArrayAdapter<String> getNavigationAdapter() {
        // Created once and cached, so every caller gets the same adapter and the same count of
        // months.
        if (mNavigationAdapter == null) {
            mNavigationAdapter = new NavigationAdapter(this, 0);
            mNavigationAdapter.setDropDownViewResource(R.layout.club_schedule_dropdown_item);
        }

        return mNavigationAdapter;
    }

    /**
     * The month of each season date is kept, and the year of the start. The drop-down and the
     * month bounds therefore assume that start and end fall in the same year. For example, March
     * to November gives 2..10.
     */
    private void configureDateBounds() {
        mStartDate = DateUtils.getSeasonStartDate(this);
        mEndDate = DateUtils.getSeasonEndDate(this);
        
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTime(mStartDate);
        startMonth = cal.get(Calendar.MONTH); 
        startYear = cal.get(Calendar.YEAR);
        cal.setTime(mEndDate);
        endMonth = cal.get(Calendar.MONTH); 
    }

    // Listener for fetching data. Once fetched, refresh the view.
    private MatchController.MatchDataListener matchDataListener = new MatchController.MatchDataListener() {
        @Override
        public void onDataSuccess(List<Match> results) {
            mCalendarDataAdapter.setMatches(results);
            getCurrentCalendar().notifyDataSetChanged();
        }

        @Override
        public void onDataFailure() {
        }
    };

    /**
     * Clears the shared matches and redraws both calendars before the request, so the previous
     * club's matches are not shown while the new ones load.
     */
    private void setTeamID(int id) {
        mTeamID = id;
        mCalendar1.setTeamID(mTeamID);
        mCalendar2.setTeamID(mTeamID);
        mCalendarDataAdapter.setMatches(null);
        mCalendar1.notifyDataSetChanged();
        mCalendar2.notifyDataSetChanged();

        // The request date is the 1st of the visible month in startYear. For example, visible
        // month 4 gives the 1st of May of the season year. The time of day stays the current one.
        GregorianCalendar cal = new GregorianCalendar();
        cal.set(Calendar.MONTH, getCurrentCalendar().getMonth());
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.YEAR, startYear);

        // Cleans up the controller's scheduler before the new request, the same call onPause
        // makes.
        mMatchController.cleanupScheduler();
        mMatchController.getClubMatches(mTeamID, cal.getTime(), matchDataListener);
        getSupportActionBar().setIcon(getClub().getLargeIconId(this));
    }

    /**
     * The drop-down index is the offset from the season's first month. For example, with
     * startMonth 2 and month 5 the index is 3. The selection is posted 500 ms later through a
     * Handler on the calling thread rather than set at once.
     */
    public void setSubtitle(int month) {
        final int targetNavigationIndex = month - startMonth;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            
            @Override
            public void run() {
                getSupportActionBar().setSelectedNavigationItem(targetNavigationIndex);
            }
        }, 500);

    }
 
    /*
     * GESTURE DETECTION
     */
    private class VerticalSwipeGestureDetector extends
            GestureDetector.SimpleOnGestureListener {

        /**
         * onFling reports these thresholds in pixels and velocities in pixels per second.
         */
        private static final int SWIPE_MIN_DISTANCE = 60;
        private static final int SWIPE_MAX_OFF_PATH = 250;
        private static final int SWIPE_THRESHOLD_VELOCITY = 200;

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                float velocityY) {
          try {
                // A fling that drifts more than 250 px sideways is not treated as a vertical
                // swipe.
                if (Math.abs(e1.getX() - e2.getX()) > SWIPE_MAX_OFF_PATH) {
                    return false;
                }
                // bottom to top swipe
                if (e1.getY() - e2.getY() > SWIPE_MIN_DISTANCE
                        && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
                    goToNextMonth();
                }
                // top to bottom swipe
                else if (e2.getY() - e1.getY() > SWIPE_MIN_DISTANCE
                        && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
                    goToPreviousMonth();
                }
            } catch (Exception e) {
            }
            return false;
        }

    }

    public void goToNextMonth() {
        ClubCalendar currentCalendar = getCurrentCalendar();
        ClubCalendar nextCalendar = getHiddenCalendar();
        
        int nextMonth = currentCalendar.getMonth() + 1;
        
        // At endMonth nothing happens, so swiping cannot leave the season.
        if(nextMonth <= endMonth) {
            nextCalendar.setMonth(nextMonth);
            setSubtitle(nextMonth);
            
            // Set again on every forward flip because goToPreviousMonth installs the opposite
            // direction.
            mFlipper.setInAnimation(inFromBottomAnimation());
            mFlipper.setOutAnimation(outToTopAnimation());
            // With two children, showNext toggles the displayed child, so the hidden calendar
            // becomes current and getCurrentCalendar follows it.
            mFlipper.showNext();
        }
    }

    public void goToPreviousMonth() {
        ClubCalendar currentCalendar = getCurrentCalendar();
        ClubCalendar prevCalendar = getHiddenCalendar();

        int prevMonth = currentCalendar.getMonth() - 1;
        // At startMonth the swipe is ignored.
        if(prevMonth >= startMonth) {
            prevCalendar.setMonth(prevMonth);
            setSubtitle(prevMonth);

            mFlipper.setInAnimation(inFromTopAnimation());
            mFlipper.setOutAnimation(outToBottomAnimation());
            mFlipper.showNext();
        }
        
    }

    public ClubCalendar getCurrentCalendar() {
        int currentIndex = mFlipper.getDisplayedChild();
        return currentIndex == 0 ? mCalendar1 : mCalendar2;
    }

    public ClubCalendar getHiddenCalendar() {
        int currentIndex = mFlipper.getDisplayedChild();
        return currentIndex == 0 ? mCalendar2 : mCalendar1;
    }

    // /////////////////////////
    // Animation stuff //
    // //////////////////////////
    private ClubCalendar mCalendar1;
    private ClubCalendar mCalendar2;
    private ViewFlipper mFlipper;
    private GestureDetector gestureDetector;
    private View.OnTouchListener gestureListener;

    /**
     * Values are fractions of the parent's size. 1.0 on Y starts a full parent height below, so
     * the incoming calendar slides up into place.
     */
    public Animation inFromBottomAnimation() {
        return generateRelativeToParentAnimation(0.0f, 0.0f, 1.0f, 0.0f);
    }

    public Animation outToTopAnimation() {
        return generateRelativeToParentAnimation(0.0f, 0.0f, 0.0f, -1.0f);
    }

    public Animation inFromTopAnimation() {
        return generateRelativeToParentAnimation(0.0f, 0.0f, -1.0f, 0.0f);
    }

    public Animation outToBottomAnimation() {
        return generateRelativeToParentAnimation(0.0f, 0.0f, 0.0f, 1.0f);
    }
    
    private Animation generateRelativeToParentAnimation(float fromXValue, float toXValue, float fromYValue, float toYValue) {
        // true makes the set's children share its interpolator. The 350 ms duration is set on the
        // set.
        AnimationSet set = new AnimationSet(true);

        Animation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, fromXValue, 
                Animation.RELATIVE_TO_PARENT, toXValue, 
                Animation.RELATIVE_TO_PARENT, fromYValue, 
                Animation.RELATIVE_TO_PARENT, toYValue);  
        
        set.addAnimation(translateAnimation);

        set.setDuration(350); // duration in ms
        return set;
    }
    
    /**
     * Callback for drop-down items.
     */
    @Override
    public boolean onNavigationItemSelected(int itemPosition, long itemId) {
        // Returns false and changes nothing until mIsCreated is true. Position 0 maps to
        // startMonth: with startMonth 2, position 3 sets month 5 (June).
        boolean isHandled = false;
        if (mIsCreated) {
            int startMonthOffset = startMonth;
            getCurrentCalendar().setMonth(itemPosition + startMonthOffset);
            isHandled = true;
        }
        
        return isHandled;
    }
    
    /**
     * Holder for the ActionBar navigation drop-down.
     */
    private class NavigationAdapter extends ArrayAdapter<String> {
        private final Context mContext;

        public NavigationAdapter(Context context, int textViewResourceId) {
            super(context, textViewResourceId);
            // The application context is kept only for getting the LayoutInflater.
            mContext = context.getApplicationContext();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View itemView = convertView;
            if (itemView == null) {
                LayoutInflater vi = (LayoutInflater) mContext
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                itemView = vi.inflate(R.layout.navigation_selected_item, parent, false);
            }

            final ImageView icon = (ImageView) itemView
                    .findViewById(R.id.navigation_icon);
            final TextView text = (TextView) itemView
                    .findViewById(R.id.navigation_text);
            final TextView subText = (TextView) itemView
                    .findViewById(R.id.navigation_sub_text);
            
            icon.setVisibility(View.GONE);
            text.setTextColor(mActionBarTextColor);
            subText.setTextColor(mActionBarTextColor);
            subText.setVisibility(View.VISIBLE);
            
            text.setText(R.string.club_schedule);
            subText.setText(getItem(position));

            return itemView;
        }

        @Override
        public String getItem(int position) {
            // Month names come from the default-locale DateFormatSymbols, indexed from startMonth.
            // With startMonth 2, position 0 gives the third month name followed by startYear.
            // Every entry uses startYear, which relies on the season lying within one year.
            DateFormatSymbols dfs = new DateFormatSymbols();
            String [] months = dfs.getMonths();
            int startMonthOffset = startMonth;
            return String.format("%s %d", months[position + startMonthOffset], startYear);
        }

        @Override
        public int getCount() {
            // Inclusive range: months 2..10 give 9 entries.
            return endMonth - startMonth + 1;
        }

    }

    @Override
    protected String getAnalyticsViewName() {
        return "ClubSchedule";
    }
    
    private class CalendarAdapter extends ClubCalendarDataAdapter {
        private ArrayList<Match> mMatches = new ArrayList<Match>();
        
        @Override
        public Match getItemForDate(Calendar date) {
            int month = date.get(Calendar.MONTH);
            int day = date.get(Calendar.DAY_OF_MONTH);
            int year = date.get(Calendar.YEAR);
            
            for(Match m : mMatches) {
                // A match whose calendar cannot be read is skipped rather than ending the search.
                try {
                    Calendar cal = m.getCalendar();
                    if(cal.get(Calendar.YEAR) != year) {
                        continue;
                    }
                    if(cal.get(Calendar.MONTH) != month) {
                        continue;
                    }
                    if(cal.get(Calendar.DAY_OF_MONTH) != day) {
                        continue;
                    }
                    return m;
                } catch (Exception e) {
                    
                }
            }
            
            return null;
        }
        
        /**
         * Copies into the adapter's own list. Null just empties it, as setTeamID uses before a new
         * fetch.
         */
        public void setMatches(List<Match> matches) {
            mMatches.clear();
            if(matches != null) {
                mMatches.addAll(matches);
            }
        }
    }
}
