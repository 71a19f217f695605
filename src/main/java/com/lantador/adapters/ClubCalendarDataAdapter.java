/*
 * Base for the source of matches shown in a ClubCalendar: subclasses look up a date's match, and
 * notifyDataSetChanged redraws the linked calendar's grid.
 */
package com.lantador.adapters;

import com.lantador.controls.ClubCalendar;
import com.lantador.data.Match;

import java.util.Calendar;

public abstract class ClubCalendarDataAdapter {

	private ClubCalendar mCalendar;
	
	public void notifyDataSetChanged() {
		// Does nothing until setClubCalendar has linked a calendar.
		if (mCalendar != null) {
			mCalendar.notifyDataSetChanged();
		}
	}
	
	public void setClubCalendar(ClubCalendar value) {
		mCalendar = value;
	}
	
	public ClubCalendar getClubCalendar() {
		return mCalendar;
	}
	
	public abstract Match getItemForDate(Calendar date);
	
}
