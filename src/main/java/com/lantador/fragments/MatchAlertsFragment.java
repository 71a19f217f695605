/*
 * Lists one week's matches, each showing whether any alert is on, and opens the alerts dialog for
 * the match tapped. The week start comes from the mondayTime argument, or from saved state after
 * recreation. onResume asks the controller for that week's matches with this fragment as callback,
 * and onPause clears the controller's scheduler. The host must be an AlertsActivity, which is told
 * when this fragment attaches and detaches.
 */
package com.lantador.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lantador.R;
import com.lantador.activities.AlertsActivity;
import com.lantador.data.Match;
import com.lantador.data.MatchController;
import com.lantador.match.BaseMatchAdapter;
import com.lantador.utilities.NotificationOptions;
import com.lantador.utilities.NotificationUtils;

import java.util.Date;
import java.util.List;

public class MatchAlertsFragment extends Fragment implements MatchController.MatchDataListener,
AlertsDialog.OnAlertsUpdatedListener {

	/**
	 * Tag under which the alerts dialog is shown in the fragment manager.
	 */
	public static final String FRAGMENT_ID_ALERTS = "com.lantador.AlertsDialog";
	
	/**
	 * Start of the week to load; it must be set from arguments or saved state before onResume and
	 * onSaveInstanceState.
	 */
	private Date mDate;

	private MatchController mMatchController;

	private MatchAlertsAdapter mAdapter;

	public MatchAlertsFragment() {
	}

	public static MatchAlertsFragment newInstance(long mondayTime) {
		MatchAlertsFragment frag = new MatchAlertsFragment();

		Bundle args = new Bundle();
		args.putLong("mondayTime", mondayTime);
		frag.setArguments(args);

		return frag;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// A new controller is made on each attach, bound to the new activity.
		mMatchController = new MatchController(activity);
		((AlertsActivity) activity).fragmentAttached(this);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		((AlertsActivity) getActivity()).fragmentDetached(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A saved date takes precedence over the original argument, so the fragment reopens on the
		// week it last showed.
		if (savedInstanceState != null && savedInstanceState.containsKey("savedDate")) {
			mDate = new Date(savedInstanceState.getLong("savedDate"));
		} else if (getArguments() != null) {
			mDate = new Date(getArguments().getLong("mondayTime"));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads on every resume, so changes made while paused show up.
		mMatchController.getWeekMatches(mDate, this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops the controller's scheduled work while hidden; onResume and handleLiveWeek can
		// start it again.
		mMatchController.cleanupScheduler();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putLong("savedDate", mDate.getTime());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.match_list, container, false);

		ListView list = (ListView) v.findViewById(R.id.match_list);
		list.setEmptyView(v.findViewById(android.R.id.empty));

		mAdapter = new MatchAlertsAdapter(getActivity());
		list.setAdapter(mAdapter);
		
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The list has no header, so click positions match adapter positions directly.
				Match match = mAdapter.getItem(position);

				AlertsDialog dialog = AlertsDialog.newInstance(match);
				dialog.show(getFragmentManager(), FRAGMENT_ID_ALERTS);
			}
		});

		return v;
	}

	public void onDataSuccess(List<Match> results) {
		mAdapter.setMatches(results);
		// handleLiveWeek runs once for each live or imminent match, so a week with two such
		// matches calls it twice.
		for (Match match : results) {
			if (match.isLiveOrImminent()) {
				mMatchController.handleLiveWeek(mDate, this);
			}
		}
	}

	public void onDataFailure() {
	}
	
	/**
	 * Redraws rows so each alerts label re-reads stored options after a change.
	 */
	public void onAlertsUpdated() {
		mAdapter.notifyDataSetChanged();
	}

	private static class MatchAlertsAdapter extends BaseMatchAdapter {

		public MatchAlertsAdapter(Context context) {
			super(context, R.layout.match_alerts_list_item);
		}

		/**
		 * The cast relies on holders being created through getViewHolder, which returns the
		 * subclass with the alert label.
		 */
		@Override
		protected void initializeViewHolder(MatchViewHolder holder, View view) {
			super.initializeViewHolder(holder, view);
			MatchAlertViewHolder matchHolder = (MatchAlertViewHolder) holder;
			matchHolder.alertStatus = (TextView) view.findViewById(R.id.alerts_on);
		}

		@Override
		protected MatchViewHolder getViewHolder() {
			return new MatchAlertViewHolder();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = super.getView(position, convertView, parent);

			MatchAlertViewHolder holder = (MatchAlertViewHolder) v.getTag();

			// Options are read fresh for each row on every bind, so a redraw reflects newly saved
			// alerts.
			NotificationOptions options = NotificationUtils.getSharedInstance(getContext()).getMatchOptions(getItem(position).getId());
			
			if (options.hasAnyOptions()) {
				holder.alertStatus.setVisibility(View.VISIBLE);
				holder.alertStatus.setText(R.string.matchcenter_alerts_on);
			} else {
				// GONE rather than INVISIBLE, so rows without alerts leave no empty space.
				holder.alertStatus.setVisibility(View.GONE);
			}
			return v;
		}

		private static final class MatchAlertViewHolder extends MatchViewHolder {
			public TextView alertStatus;
		}
	}
}
