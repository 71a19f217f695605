/*
 * Month grid of 42 day cells, laid out as six weeks that start on Monday, for one month in the
 * season's year. CalendarGridAdapter.getItem gives each cell's date, the attached
 * ClubCalendarDataAdapter gives its match, and tapping a cell with a match opens a details dialog.
 * Cell height is measured once, after the grid's first layout.
 */
package com.lantador.controls;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.lantador.R;
import com.lantador.adapters.ClubCalendarDataAdapter;
import com.lantador.data.Match;
import com.lantador.utilities.DateUtils;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class ClubCalendar extends RelativeLayout {
	
	private GridView mCalendarGrid;
	private Context mCtx;
	/**
	 * Stays 0 until setTeamID is called; it is passed to each day cell and to the details dialog.
	 */
	private int mTeamID = 0;
	private CalendarGridAdapter mCalendarGridAdapter;
	private ClubCalendarDataAdapter mCalendarDataAdapter;
	private int mMonth;
	// calculated in onGlobalLayout, applied to each day cell in getView
	private int mCalculatedRowHeight = 30;
	
	public ClubCalendar(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		mCtx = context;
		mMonth = Calendar.MARCH;

		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.club_calendar, this);

        mCalendarGridAdapter = new CalendarGridAdapter();

        mCalendarGrid = (GridView) findViewById(R.id.calendar_grid);
        mCalendarGrid.setAdapter(mCalendarGridAdapter);
        mCalendarGrid.setOnItemClickListener(calendarItemClickListener);
		mCalendarGridAdapter.notifyDataSetChanged();

        ////////////////////////
        // need to get at the height of this view to compute height for each day cell.
        final GridView gv;
        gv = (GridView) findViewById(R.id.calendar_grid);
        ViewTreeObserver vto = gv.getViewTreeObserver();
        // The grid has no height yet in the constructor, so the row height is taken after the
        // first layout pass.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Six rows share the grid's height: a 540 px grid gives 90 px per cell, and the
                // grid is then redrawn to apply it.
                mCalculatedRowHeight = gv.getMeasuredHeight() / 6;
                mCalendarGridAdapter.notifyDataSetChanged();
                
                ViewTreeObserver obs = gv.getViewTreeObserver();
                // Removed after the first call; otherwise it would run again on every later layout
                // and redraw the grid each time.
                obs.removeGlobalOnLayoutListener(this);
            }
        });
        ////////////////////////
	}
	
	@Override
	public void setOnTouchListener(OnTouchListener l) {
	    // The grid covers the cells and handles their touches, so the listener is set on the grid
	    // as well.
	    super.setOnTouchListener(l);
	    mCalendarGrid.setOnTouchListener(l);
	}
	
	public void setTeamID(int id) {
		mTeamID = id;
	}
	
	public int getTeamID() {
		return mTeamID;
	}
	
	public void setMonth(int month) {
		mMonth = month;
		mCalendarGridAdapter.notifyDataSetChanged();
	}
	
	public int getMonth() {
		return mMonth;
	}
	
	/**
	 * Does not call setClubCalendar on the adapter; the caller must link both ways for the
	 * adapter's notifications to reach this view.
	 */
	public void setCalendarDataAdapter(ClubCalendarDataAdapter calendarDataAdapter) {
		mCalendarDataAdapter = calendarDataAdapter;
	}
	
	public ClubCalendarDataAdapter getCalendarDataAdapter() {
		return mCalendarDataAdapter;
	}
	
	public void notifyDataSetChanged() {
		mCalendarGridAdapter.notifyDataSetChanged();
	}
	
	private AdapterView.OnItemClickListener calendarItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
			// getView only returns ClubCalendarDay views, so the cast holds; tapping a cell with
			// no match does nothing.
			ClubCalendarDay dayView = (ClubCalendarDay)view;
			final Match match = dayView.getMatch();
			if (match != null) {
				ClubCalendarGameDetails gameDetails = new ClubCalendarGameDetails(mCtx, null);
				gameDetails.setMatch(match, mTeamID);
				
				Dialog dialog = new Dialog(mCtx);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(gameDetails);
				dialog.setCanceledOnTouchOutside(true);
				dialog.show();
			}
		}
	};
	
	private class CalendarGridAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// Six weeks are enough for any month: a 31-day month that starts on a Sunday needs 6 +
			// 31 = 37 cells.
			return 42;	// total number of days in a month view (e.g. 6 weeks * 7 days)
		}

		@Override
		public GregorianCalendar getItem(int position) {
			GregorianCalendar c = new GregorianCalendar();
			c.set(Calendar.MONTH, mMonth);
			c.set(Calendar.DAY_OF_MONTH, 1);
			// the year is the season's, taken from its start date as the schedule's months are
			GregorianCalendar season = new GregorianCalendar();
			season.setTime(DateUtils.getSeasonStartDate(mCtx));
			c.set(Calendar.YEAR, season.get(Calendar.YEAR));
			// this is the position in this month that the BOM day falls
			int bomIdx = c.get(Calendar.DAY_OF_WEEK); // returns 1 for sun, 2 for mon, etc
			bomIdx -= 2; // value now: 0 for Mon, 1 for Tue, ..., -1 for Sun
			// If the 1st is a Wednesday, 4 - 2 = 2, so positions 0 and 1 are the previous Monday
			// and Tuesday and position 2 is the 1st. A Sunday 1st gives -1 + 7 = 6.
			if (bomIdx < 0)
				bomIdx += 7;
			// modify calendar to be current date requested
			c.add(Calendar.DAY_OF_MONTH, position - bomIdx);
			// result in c
			return c;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new cell is built for each position and convertView is not reused, so every redraw
			// inflates fresh views.
			ClubCalendarDay day = new ClubCalendarDay(mCtx, null);
			day.setHeight(mCalculatedRowHeight);

			GregorianCalendar cal = getItem(position);
			
			// Leading and trailing days from the neighbouring months are drawn dimmed.
			if (cal.get(Calendar.MONTH) == mMonth)
				day.setMode(ClubCalendarDay.CURRENT_MONTH);
			else
				day.setMode(ClubCalendarDay.OTHER_MONTH);
			
			// set date text
			day.setDateText(String.valueOf(cal.get(Calendar.DAY_OF_MONTH)));
			if (mCalendarDataAdapter != null) {
				Match match = mCalendarDataAdapter.getItemForDate(cal);
				if (match != null) {
					day.setMatch(match, mTeamID);
				} else {
					day.clearMatch();
				}
			}
			return day;
		}
	}
}
