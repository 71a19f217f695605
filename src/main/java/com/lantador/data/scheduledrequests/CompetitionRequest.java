package com.lantador.data.scheduledrequests;

import android.content.Context;

import com.lantador.data.CompetitionDataController;
import com.lantador.data.DataListener;

import java.util.Set;

/**
 * {@link ScheduledRequest} implementation for refreshing the competitions at a
 * specific time as requested by the DataManager.
 * 
 */
public class CompetitionRequest extends ScheduledRequest {
	
	/**
	 * Standard constructor.
	 * 
	 * @param context the context used to create this request
	 */
	public CompetitionRequest(Context context) {
		super(context);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void performRequest(final Set<DataListener<?>> listeners) {
		// use the shared controller to refresh the competitions
		CompetitionDataController.getInstance(mContext).refreshCompetitions();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getRequestId() {
		// Every instance has the same id, so any two CompetitionRequests compare equal. The
		// listeners given to performRequest are never notified; the shared controller does the
		// refresh.
		return this.getClass().getSimpleName();
	}
}
