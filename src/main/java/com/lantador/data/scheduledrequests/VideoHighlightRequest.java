package com.lantador.data.scheduledrequests;

import android.content.Context;

import com.lantador.data.DataListener;
import com.lantador.data.VideoHighlight;
import com.lantador.data.VideoHighlightController;

import java.util.List;
import java.util.Set;

/**
 * {@link ScheduledRequest} implementation for refreshing match video highlights
 * at a specific time as requested by the DataManager.  Registered listeners are
 * notified once the highlights have been downloaded.
 * 
 */
public class VideoHighlightRequest extends ScheduledRequest {
	
	/** The match id for the highlights to get. */
	private String mMatchId;
	
	/**
	 * Standard constructor.
	 * 
	 * @param context the context used to create this request
	 * @param matchId the match id for which to get the video highlights
	 */
	public VideoHighlightRequest(Context context, String matchId) {
		super(context);
		
		mMatchId = matchId;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void performRequest(final Set<DataListener<?>> listeners) {
		// create the local controller and refresh its video highlights
		VideoHighlightController controller = new VideoHighlightController(mContext);
		// The three-argument overload is used so a scheduled run does not schedule yet another
		// request. The throttle is not bypassed.
		controller.getGameHighlights(new VideoHighlightController.VideoHighlightDataListener() {
			
			/**
			 * {@inheritDoc}
			 */
			@Override
			public void onDataSuccess(List<VideoHighlight> data) {
				// once we've successfully retrieved the highlights, we can notify any listeners
				if (listeners != null) {
					// Every registered listener gets the highlight list whatever its declared
					// element type. The generic cast is not checked at run time.
					for (DataListener<?> listener : listeners) {
						DataListener<VideoHighlight> videoHighlightListener =
								(DataListener<VideoHighlight>) listener;
						videoHighlightListener.onDataSuccess(data);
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
		}, mMatchId, false);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getRequestId() {
		// This yields the same id as the request VideoHighlightController schedules for the same
		// game, for example "videohighlights-123", so the two compare equal.
		return String.format("videohighlights-%s", mMatchId);
	}
}
