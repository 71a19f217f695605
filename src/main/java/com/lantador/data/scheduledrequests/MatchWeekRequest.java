package com.lantador.data.scheduledrequests;

import android.content.Context;

import com.lantador.data.DataListener;
import com.lantador.data.Match;
import com.lantador.data.MatchController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * {@link ScheduledRequest} implementation for refreshing the match week at a
 * specific time as requested by the DataManager.  Registered listeners are
 * notified once the matches have been downloaded.
 * 
 */
public class MatchWeekRequest extends ScheduledRequest {
	
	/** The id of this request. */
	private String mId;
	
	/** The current match week to request for. */
	private Date mDate;
	
	/**
	 * Standard constructor.
	 * 
	 * @param context the context used to create this request
	 * @param date the date of the match week to request
	 */
	public MatchWeekRequest(Context context, Date date) {
		super(context);
		
		mDate = date;
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		// The id keeps the whole day, read in the default time zone. Two dates on the same
		// calendar day give equal requests, while different days of the same week do not.
		mId = "gamesforweek-" + df.format(date);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void performRequest(final Set<DataListener<?>> listeners) {
		// create the local controller and refresh its matches
		MatchController controller = new MatchController(mContext);
		// Only success is passed on to the registered listeners. A failure leaves them without any
		// callback for this run.
		controller.refreshWeekMatches(mDate, new MatchController.MatchDataListener() {
			
			/**
			 * {@inheritDoc}
			 */
			@Override
			public void onDataSuccess(List<Match> data) {
				// once we've successfully retrieved matches, we can notify any listeners
				if (listeners != null) {
					// Every registered listener gets the match list whatever its declared element
					// type. The generic cast is not checked at run time.
					for (DataListener<?> listener : listeners) {
						DataListener<Match> matchListener = (DataListener<Match>) listener;
						matchListener.onDataSuccess(data);
					}
				}
			}
			
			/**
			 * {@inheritDoc}
			 */
			@Override
			public void onDataFailure() {
				// nothing to do here
			}
		}, false);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getRequestId() {
		return mId;
	}
}
