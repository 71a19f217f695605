package com.lantador.data.scheduledrequests;

import android.content.Context;

import com.lantador.data.ClubDataController;
import com.lantador.data.DataListener;

import java.util.Set;

/**
 * {@link ScheduledRequest} implementation for refreshing the clubs at a
 * specific time as requested by the DataManager.
 * 
 */
public class ClubRequest extends ScheduledRequest {
	
	/**
	 * Standard constructor.
	 * 
	 * @param context the context used to create this request
	 */
	public ClubRequest(Context context) {
		super(context);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void performRequest(final Set<DataListener<?>> listeners) {
		// use the shared controller to refresh the clubs
		ClubDataController.getInstance(mContext).refreshClubs();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getRequestId() {
		// Every instance has the same id, so any two ClubRequests compare equal. The listeners
		// given to performRequest are never notified; the shared controller does the refresh.
		return this.getClass().getSimpleName();
	}
}
