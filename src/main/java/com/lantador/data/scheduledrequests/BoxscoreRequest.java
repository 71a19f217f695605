package com.lantador.data.scheduledrequests;

import android.content.Context;

import com.lantador.data.Boxscore;
import com.lantador.data.BoxscoreController;
import com.lantador.data.DataListener;

import java.util.List;
import java.util.Set;

/**
 * {@link ScheduledRequest} implementation for refreshing a match boxscore at a
 * specific time as requested by the DataManager.  Registered listeners are
 * notified once the boxscore has been downloaded.
 * 
 */
public class BoxscoreRequest extends ScheduledRequest {
	
	/** The match id for the boxscore to get. */
	private String mMatchId;
	
	/**
	 * Standard constructor.
	 * 
	 * @param context the context used to create this request
	 * @param matchId the match id for which to get the boxscore
	 */
	public BoxscoreRequest(Context context, String matchId) {
		super(context);
		
		mMatchId = matchId;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void performRequest(final Set<DataListener<?>> listeners) {
		// create the local controller and refresh its boxscore
		BoxscoreController controller = new BoxscoreController(mContext, mMatchId);
		// Only success reaches the registered listeners. On failure they are told nothing for this
		// run.
		controller.getBoxscore(new BoxscoreController.BoxscoreDataListener() {
			
			/**
			 * {@inheritDoc}
			 */
			@Override
			public void onDataSuccess(Boxscore data) {
				// once we've successfully retrieved the boxscore, we can notify any listeners
				if (listeners != null) {
					for (DataListener<?> listener : listeners) {
						// Only boxscore listeners receive the boxscore. Every other registered
						// listener is still told of success, but with null.
						if (listener instanceof BoxscoreController.BoxscoreDataListener) {
							BoxscoreController.BoxscoreDataListener boxscoreListener =
									(BoxscoreController.BoxscoreDataListener) listener;
							boxscoreListener.onDataSuccess(data);
						} else {
							listener.onDataSuccess(null);
						}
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
			
			/**
			 * {@inheritDoc}
			 */
			@Override
			public void onDataSuccess(List<Boxscore> orderedData) {
				// not used
			}
		}, false, false);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getRequestId() {
		// The id holds the match id, for example "matchboxscore-123", so requests for the same
		// match compare equal.
		return String.format("matchboxscore-%s", mMatchId);
	}
}
