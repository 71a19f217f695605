package com.lantador.data.scheduledrequests;

import android.content.Context;

import com.lantador.data.DataListener;
import com.lantador.data.FormationController;
import com.lantador.data.FormationPosition;

import java.util.List;
import java.util.Set;

/**
 * {@link ScheduledRequest} implementation for refreshing a match formation at
 * a specific time as requested by the DataManager.  Registered listeners are
 * notified once the formation has been downloaded.
 * 
 */
public class FormationRequest extends ScheduledRequest {
	
	/** The match id for the formation to get. */
	private String mMatchId;
	
	/**
	 * Standard constructor.
	 * 
	 * @param context the context used to create this request
	 * @param matchId the match id for which to get the formation
	 */
	public FormationRequest(Context context, String matchId) {
		super(context);
		
		mMatchId = matchId;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void performRequest(final Set<DataListener<?>> listeners) {
		// create the local controller and refresh its formations
		FormationController controller = new FormationController(mContext, mMatchId);
		// Only success is passed on to the registered listeners. A failure leaves them without any
		// callback for this run.
		controller.refreshFormations(new FormationController.FormationDataListener() {
			
			/**
			 * {@inheritDoc}
			 */
			@Override
			public void onDataSuccess(List<FormationPosition[]> data) {
				// once we've successfully retrieved the formation, we can notify any listeners
				if (listeners != null) {
					// Every registered listener gets the list of formation arrays whatever its
					// declared element type. The generic cast is not checked at run time.
					for (DataListener<?> listener : listeners) {
						DataListener<FormationPosition[]> formationListener =
								(DataListener<FormationPosition[]>) listener;
						formationListener.onDataSuccess(data);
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
		// The id holds the match id, for example "matchformations-123", so requests for the same
		// match compare equal.
		return String.format("matchformations-%s", mMatchId);
	}
}
