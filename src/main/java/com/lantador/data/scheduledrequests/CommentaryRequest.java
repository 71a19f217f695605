package com.lantador.data.scheduledrequests;

import android.content.Context;

import com.lantador.data.Commentary;
import com.lantador.data.CommentaryController;
import com.lantador.data.DataListener;

import java.util.List;
import java.util.Set;

/**
 * {@link ScheduledRequest} implementation for refreshing a match commentary at
 * a specific time as requested by the DataManager.  Registered listeners are
 * notified once the commentary has been downloaded.
 * 
 */
public class CommentaryRequest extends ScheduledRequest {
	
	/** The match id for the commentary to get. */
	private String mMatchId;
	
	/**
	 * Standard constructor.
	 * 
	 * @param context the context used to create this request
	 * @param matchId the match id for which to get the commentary
	 */
	public CommentaryRequest(Context context, String matchId) {
		super(context);
		
		mMatchId = matchId;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void performRequest(final Set<DataListener<?>> listeners) {
		// create the local controller and refresh its commentary
		CommentaryController controller = new CommentaryController(mContext, mMatchId);
		// Only success is passed on to the registered listeners. A failure leaves them without any
		// callback for this run.
		controller.refreshCommentary(new CommentaryController.CommentaryDataListener() {
			
			/**
			 * {@inheritDoc}
			 */
			@Override
			public void onDataSuccess(List<Commentary> data) {
				// once we've successfully retrieved the commentary, we can notify any listeners
				if (listeners != null) {
					// Every registered listener gets the commentary list whatever its declared
					// element type. The generic cast is not checked at run time.
					for (DataListener<?> listener : listeners) {
						DataListener<Commentary> commentaryListener =
								(DataListener<Commentary>) listener;
						commentaryListener.onDataSuccess(data);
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
		// The id holds the match id, for example "matchcommentary-123", so requests for the same
		// match compare equal.
		return String.format("matchcommentary-%s", mMatchId);
	}
}
