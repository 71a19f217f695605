package com.lantador.data.scheduledrequests;

import android.content.Context;

import com.lantador.data.DataListener;

import java.util.List;
import java.util.Set;

/**
 * Base request type for updating data at a specific time as requested by the
 * DataManager.  Implementation classes must override
 * {@link #performRequest(Set)} and {@link #getRequestId()} to perform the
 * actual data request and to provide the unique request tag respectively.
 * 
 * Since this class is meant to be used throughout the application, this
 * request keeps a reference to the application context rather than to the
 * context for which it was created.
 * 
 */
public abstract class ScheduledRequest {
	
	/** The context with which to handle any specialized data requests. */
	protected Context mContext;
	
	/**
	 * Standard constructor storing the application context of the given
	 * context.
	 * 
	 * @param context the context to use
	 */
	public ScheduledRequest(Context context) {
		// Keeping the application context lets a long-lived request avoid holding the creating
		// component. The given context must not be null.
		mContext = context.getApplicationContext();
	}
	
	/**
	 * @return the provided request id, used to cross reference and to check
	 * request equality
	 */
	public abstract String getRequestId();
	
	/**
	 * Perform the request necessary to retrieve the updated data.
	 * 
	 * @param listeners the listeners to notify once the data (if any) has finished
	 * being retrieved and processed.
	 */
	public abstract void performRequest(Set<DataListener<?>> listeners);
	
	/**
	 * Listener class for any class that wants to know when a request has been
	 * finished being processed.
	 * 
	 */
	public interface ScheduledRequestListener {
		
		/**
		 * Called with the list of data retrieved and processed by the request.
		 * 
		 * @param data the data
		 */
		public void onDataRetrieved(List<?> data);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		// The hash depends only on the request id, matching equals. getRequestId must return a
		// non-null value that stays fixed while the request sits in a hashed set.
		return getRequestId().hashCode() * prime;
	}
	
	/**
	 * Compares this request to the given request and returns if the two requests
	 * have the same id returned from {@link #getRequestId()}.
	 * 
	 * @param obj the obj
	 * @return if the two requests are of the same class and have the same id
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// The exact class is compared, so two different request types are never equal even if
		// their ids match.
		if (getClass() != obj.getClass())
			return false;
		ScheduledRequest other = (ScheduledRequest) obj;
		// Two requests whose ids are both null count as equal.
		if (getRequestId() == null) {
			if (other.getRequestId() != null)
				return false;
		} else if (!getRequestId().equals(other.getRequestId()))
			return false;
		return true;
	}
}
