/*
 * Shows a no-title dialog that lists competitions with checkboxes, each checked box meaning the
 * competition is shown, not filtered. The list fills asynchronously once the data controller
 * returns competitions. Each checkbox writes straight to its Competition object through the row's
 * holder. When the dialog closes, every loaded competition is written back with the helper from
 * the host activity.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.github.bellatix.core.widgets.RemoteImageView;
import com.lantador.R;
import com.lantador.activities.BaseActivity;
import com.lantador.data.Competition;
import com.lantador.data.CompetitionDataController;
import com.lantador.data.DatabaseHelper;

import java.util.List;

public class CompetitionFiltersFragment extends DialogFragment {

	/**
	 * Stays null until data arrives, and onDismiss then skips saving; otherwise it holds the same
	 * objects the checkboxes edit.
	 */
	private List<Competition> mCompetitions;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, getTheme());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View header = inflater.inflate(R.layout.competition_filter_header, container, false);
		header.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT,
				ListView.LayoutParams.MATCH_PARENT));

		View v = inflater.inflate(R.layout.competition_filter, container, false);
		
		ListView list = (ListView) v.findViewById(R.id.competition_list);
		// Passing false makes the header row unselectable.
		list.addHeaderView(header, null, false);
		
		final Activity activity = getActivity();
		final CompetitionAdapter adapter = new CompetitionAdapter(activity);
		list.setAdapter(adapter);

		Button done = (Button) v.findViewById(R.id.competition_done);
		done.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}

		});

		// Results come back through the listener; on failure the list stays empty and nothing is
		// saved on dismiss.
		CompetitionDataController.getInstance(activity).getCompetitions(
				new CompetitionDataController.CompetitionDataListener() {

					public void onDataSuccess(List<Competition> results) {
						mCompetitions = results;
						adapter.setCompetitions(mCompetitions);
						adapter.notifyDataSetChanged();
					}

					@Override
					public void onDataFailure() {
					}
				});

		return v;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// The host activity must be a BaseActivity, since its helper is used to persist each
		// competition.
		DatabaseHelper helper = ((BaseActivity) getActivity()).getHelper();
		if (mCompetitions != null) {
			for (Competition competition : mCompetitions) {
				// Saves every competition, changed or not, so each user filter flag set while the
				// dialog was open is stored.
				competition.update(helper);
			}
		}
	}

	public static CompetitionFiltersFragment newInstance() {
		return new CompetitionFiltersFragment();
	}

	private static class CompetitionAdapter extends ArrayAdapter<Competition> {
		
		public CompetitionAdapter(Context context) {
			// Resource id 0 is never used, because getView below inflates its own row layout.
			super(context, 0);
		}

		public void setCompetitions(List<Competition> competitions) {
			// Clearing first makes a repeated delivery replace the list instead of appending
			// duplicates.
			clear();
			for (Competition competition : competitions) {
				add(competition);
			}
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			final View v;
			final CompetitionViewHolder holder;

			final Context context = getContext();

			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = inflater.inflate(R.layout.competition_list_item, parent, false);
				
				holder = new CompetitionViewHolder();
				holder.logo = ((RemoteImageView) v.findViewById(R.id.competition_logo));
				holder.title = ((TextView) v.findViewById(R.id.competition_title));
				holder.checkbox = ((CheckBox) v.findViewById(R.id.competition_checkbox));
				// The listener keeps the row view and finds the holder through its tag, so it
				// always acts on the competition the row shows now.
				holder.checkbox.setOnCheckedChangeListener(new OnFilterChangeListener(v));
				
				v.setTag(holder);
			} else {
				v = convertView;
				holder = (CompetitionViewHolder) convertView.getTag();
			}

			final Competition comp = getItem(position);
			// The holder's competition is assigned before setChecked below, so a listener call
			// from setChecked updates this competition and not the previous one shown in a
			// recycled row.
			holder.competition = comp;
			holder.logo.setImageUrl(comp.getLargeIconUrl(context));
			holder.logo.loadImage();
			holder.title.setText(context.getResources().getString(
					R.string.competition_title, comp.getTitle(),
					comp.getShortTitle()));
			// A checked box means shown: a competition the user filtered out appears unchecked.
			holder.checkbox.setChecked(!comp.isFilteredByUser());
			return v;
		}
	}

	/**
	 * Turns a checkbox change into the inverse filter flag on the competition bound to the row.
	 */
	private static class OnFilterChangeListener implements CompoundButton.OnCheckedChangeListener {
		private final View mView;

		public OnFilterChangeListener(View view) {
			mView = view;
		}

		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// If the user has the filter checked, it's filtered by the user if
			// it's not checked
			final CompetitionViewHolder holder = (CompetitionViewHolder) mView.getTag();
			// The flag is the inverse of the box: checking it clears the filter, and unchecking it
			// sets the filter.
			holder.competition.setFilteredByUser(!isChecked);
		}
	}

	private static class CompetitionViewHolder {
		public RemoteImageView logo;
		public TextView title;
		public CheckBox checkbox;
		public Competition competition;
	}
}
