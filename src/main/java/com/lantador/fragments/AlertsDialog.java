/*
 * Shows a no-title dialog of notification checkboxes for either one club or one match and saves
 * the choices when the dialog closes. A factory method stores the club or match id in the
 * arguments, and onCreateView loads that entity, fetches its stored NotificationOptions and hands
 * that same object to the adapter. Checkbox changes mutate the options object in place, so nothing
 * is written until onDismiss calls saveOptions and then tells the host activity, if it implements
 * the listener, that alerts changed.
 */
package com.lantador.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.lantador.R;
import com.lantador.data.Club;
import com.lantador.data.DatabaseHelper;
import com.lantador.data.Match;
import com.lantador.utilities.NotificationOptions;
import com.lantador.utilities.NotificationUtils;

public class AlertsDialog extends DialogFragment {

	/**
	 * Only one of these keys is set, by the newInstance overload used; the presence of the club
	 * key alone decides club mode in onCreateView.
	 */
	private static final String ARG_KEY_CLUB_ID = "clubId";
	private static final String ARG_KEY_MATCH_ID = "matchId";

	/**
	 * Set only when the host activity implements the interface, and cleared on detach, so it may
	 * be null whenever the dialog closes.
	 */
	private OnAlertsUpdatedListener mListener;

	private Club mClub;
	private Match mMatch;

	/**
	 * The one options object shared with the adapter: checkbox listeners edit it directly and
	 * saveOptions persists it, so both must point at the same instance.
	 */
	private NotificationOptions mNotificationOptions;
	
	public interface OnAlertsUpdatedListener {
		void onAlertsUpdated();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, getTheme());
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity instanceof OnAlertsUpdatedListener) {
			mListener = (OnAlertsUpdatedListener) activity;
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
	}

	/**
	 * Options are saved before the listener runs, so a listener that re-reads stored options sees
	 * the new values.
	 */
	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		saveOptions();
		if (mListener != null) {
			mListener.onAlertsUpdated();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.alerts_dialog, container, false);

		Button done = (Button) v.findViewById(R.id.alert_done);
		done.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
			}
		});

		View header = inflater.inflate(R.layout.alert_header, container, false);
		header.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT,
				ListView.LayoutParams.MATCH_PARENT));

		ListView list = (ListView) v.findViewById(R.id.alert_list);
		// Passing false makes the header unselectable, so taps on it reach no item handler.
		list.addHeaderView(header, null, false);

		AlertAdapter adapter;

		Bundle extras = getArguments();
		DatabaseHelper helper = getDatabaseHelper();
		Context context = getActivity();
		// Club mode shows five rows including news; the else branch assumes the match key is
		// present and shows four rows without news.
		if (extras.containsKey(ARG_KEY_CLUB_ID)) {
			mClub = Club.getClub(helper, extras.getInt(ARG_KEY_CLUB_ID));
			mNotificationOptions = NotificationUtils.getSharedInstance(context)
					.getClubOptions(mClub.getId());
			adapter = new AlertAdapter(inflater, AlertAdapter.TYPE_CLUB, mNotificationOptions);
		} else {
			mMatch = Match.getMatch(helper, extras.getString(ARG_KEY_MATCH_ID));
			mNotificationOptions = NotificationUtils.getSharedInstance(context)
					.getMatchOptions(mMatch.getId());
			adapter = new AlertAdapter(inflater, AlertAdapter.TYPE_MATCH, mNotificationOptions);
		}
		// The helper is obtained and released as a pair within this method; the loaded club or
		// match and its options stay usable afterwards.
		releaseDatabaseHelper();

		list.setAdapter(adapter);

		return v;
	}

	/**
	 * The club is checked first; if neither entity was loaded, for example when the view was never
	 * created, nothing is saved.
	 */
	private void saveOptions() {
		NotificationUtils notificationUtils = NotificationUtils.getSharedInstance(getActivity());
		if (mClub != null) {
			notificationUtils.setClubNotifications(mClub.getId(), mNotificationOptions);
		} else if (mMatch != null) {
			notificationUtils.setMatchNotifications(mMatch.getId(), mNotificationOptions);
		}
	}

	protected DatabaseHelper getDatabaseHelper() {
		return OpenHelperManager.getHelper(getActivity(), DatabaseHelper.class);
	}

	protected void releaseDatabaseHelper() {
		OpenHelperManager.releaseHelper();
	}

	public static AlertsDialog newInstance(Club club) {
		AlertsDialog dialog = new AlertsDialog();

		Bundle args = new Bundle();
		args.putInt(ARG_KEY_CLUB_ID, club.getId());
		dialog.setArguments(args);

		return dialog;
	}

	public static AlertsDialog newInstance(Match match) {
		AlertsDialog dialog = new AlertsDialog();

		Bundle args = new Bundle();
		args.putString(ARG_KEY_MATCH_ID, match.getId());
		dialog.setArguments(args);

		return dialog;
	}

	/**
	 * Maps list positions to option rows and binds each checkbox to one field of the shared
	 * options object.
	 */
	private static class AlertAdapter extends BaseAdapter {

		public static final int TYPE_MATCH = 0;
		public static final int TYPE_CLUB = 1;

		/**
		 * Row codes run from 0 to 4 in display order; match mode starts at 1 and so skips news.
		 */
		private static final int ROW_NEWS = 0;
		private static final int ROW_MATCH_TIME = 1;
		private static final int ROW_GOALS = 2;
		private static final int ROW_MISCONDUCT = 3;
		private static final int ROW_SUBSTITUTION = 4;

		private LayoutInflater mLayoutInflater;
		private int mType;
		private NotificationOptions mNotificationOptions;

		private AlertAdapter(LayoutInflater layoutInflater, int type,
				NotificationOptions alertOptions) {
			mType = type;
			mLayoutInflater = layoutInflater;
			mNotificationOptions = alertOptions;
		}

		public int getCount() {
			// Club lists show all five rows; match lists show the four rows from match time to
			// substitutions.
			return (TYPE_CLUB == mType ? 5 : 4);
		}

		public Integer getItem(int position) {
			// Match mode shifts positions by one, so match position 0 yields ROW_MATCH_TIME and
			// position 3 yields ROW_SUBSTITUTION; club positions map directly.
			return (mType == TYPE_MATCH ? position + 1 : position);
		}

		public long getItemId(int position) {
			// Every row has id 0, since rows are told apart only by position.
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			final AlertViewHolder viewHolder;
			if (convertView == null) {
				convertView = mLayoutInflater.inflate(R.layout.alert_list_item, parent, false);

				viewHolder = new AlertViewHolder();
				viewHolder.name = (TextView) convertView.findViewById(R.id.alert_name);
				viewHolder.checkbox = (CheckBox) convertView.findViewById(R.id.alert_checkbox);
				viewHolder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						// The row code is read from the holder when the box changes, not captured
						// when it is built, so a recycled view updates the option for the row it
						// shows now.
						NotificationOptions options = mNotificationOptions;
						switch (viewHolder.item) {
							case ROW_MATCH_TIME:
								options.setStartEndNotification(isChecked);
								break;
							case ROW_GOALS:
								options.setGoalNotifications(isChecked);
								break;
							case ROW_MISCONDUCT:
								options.setMisconductNotifications(isChecked);
								break;
							case ROW_SUBSTITUTION:
								options.setSubstitutionNotifications(isChecked);
								break;
							case ROW_NEWS:
								options.setNewsNotifications(isChecked);
								break;
						}
					}
				});
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (AlertViewHolder) convertView.getTag();
			}
			// The row code is set before setChecked below, because setChecked can fire the
			// listener and it must write to this row's option, not the one the recycled view
			// showed before.
			viewHolder.item = getItem(position);
			switch (viewHolder.item) {
				case ROW_NEWS:
					viewHolder.name.setText(R.string.notifications_news);
					viewHolder.checkbox.setChecked(mNotificationOptions.hasNewsNotifications());
					break;
				case ROW_MATCH_TIME:
					viewHolder.name.setText(R.string.notifications_match);
					viewHolder.checkbox.setChecked(mNotificationOptions.hasStartEndNotifications());
					break;
				case ROW_GOALS:
					viewHolder.name.setText(R.string.notifications_goals);
					viewHolder.checkbox.setChecked(mNotificationOptions.hasGoalNotifications());
					break;
				case ROW_MISCONDUCT:
					viewHolder.name.setText(R.string.notifications_misconduct);
					viewHolder.checkbox.setChecked(mNotificationOptions.hasMisconductNotifications());
					break;
				case ROW_SUBSTITUTION:
					viewHolder.name.setText(R.string.notifications_substitutions);
					viewHolder.checkbox.setChecked(mNotificationOptions.hasSubstitutionNotifications());
					break;
			}
			return convertView;
		}

		private static class AlertViewHolder {
			/**
			 * Row code from getItem, read by the checkbox listener.
			 */
			public int item;
			public TextView name;
			public CheckBox checkbox;
		}
	}
}
