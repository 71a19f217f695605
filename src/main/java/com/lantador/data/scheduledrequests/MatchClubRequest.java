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
 * {@link ScheduledRequest} implementation for refreshing a club's matches for
 * a year at a specific time as requested by the DataManager.  Registered
 * listeners are notified once the matches have been downloaded.
 * 
 */
public class MatchClubRequest extends ScheduledRequest {
	
	/** The id of this request. */
	private String mId;
	
	/** The date whose year to request matches for. */
	private Date mDate;
	
	/** The current club id for which to request matches. */
	private int mClubId;
	
	/**
	 * Standard constructor.
	 * 
	 * @param context the context used to create this request
	 * @param clubId the club id for which to request matches
	 * @param date the date whose year to request matches for
	 */
	public MatchClubRequest(Context context, int clubId, Date date) {
		super(context);
		
		mDate = date;
		mClubId = clubId;
		SimpleDateFormat df = new SimpleDateFormat("yyyy");
		// The id keeps only the year, read in the default time zone. Club 7 with any date in one
		// year gives "gamesforclub-7-" plus that four-digit year, so those requests compare equal.
		// The full date is still passed to the refresh.
		mId = "gamesforclub-" + clubId + "-" + df.format(date);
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
		controller.refreshClubMatches(mClubId, mDate, new MatchController.MatchDataListener() {
			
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
		});
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getRequestId() {
		return mId;
	}
}
