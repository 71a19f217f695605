/*
 * Builds the settings screen as a fixed five-row list whose row order is set by the ITEM_
 * constants, which both the adapter and the click listener switch on. The two toggle rows write
 * their value straight to UserPrefs when flipped. The other rows act on a click: one opens the
 * competition filter dialog, and two start the privacy policy and terms screens. The dialog is
 * held in a static field so that onPause can dismiss it.
 */
package com.lantador.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.lantador.R;
import com.lantador.fragments.CompetitionFiltersFragment;
import com.lantador.utilities.UserPrefs;

public class SettingsActivity extends BaseSubActivity 
{
    /**
     * Tag under which the competition filter dialog is added to the fragment manager.
     */
    private static final String FRAGMENT_ID_COMPETITION_FILTER = "com.lantador.CompetitionFilter";

    /**
     * Row positions. Both getView and the click listener map positions through these values, so
     * reordering rows means changing them here, and ITEM_COUNT must stay one past the last
     * position.
     */
    private static final int ITEM_TIMEZONE = 0;
    private static final int ITEM_HIDE_SCORES = 1;
    private static final int ITEM_COMPETITIONS = 2;
    private static final int ITEM_PRIVACY_POLICY = 3;
    private static final int ITEM_TERMS_AND_CONDITIONS = 4;
    private static final int ITEM_COUNT = 5;

    /**
     * Static, so it is shared by every instance of this screen; it holds the last filter dialog
     * shown and is cleared in onPause once that dialog is dismissed.
     */
    private static CompetitionFiltersFragment mFilter;
    private final AdapterView.OnItemClickListener listListener = new AdapterView.OnItemClickListener()
    {
        @Override
        public void onItemClick(final AdapterView<?> parent, final View v, final int position, final long id)
        {
            switch (position) {
            // The two toggle rows do nothing on a row click, because their toggles save the
            // setting themselves.
            case ITEM_TIMEZONE:
                break;
            case ITEM_HIDE_SCORES:
                break;
            case ITEM_COMPETITIONS: {
                // A new dialog is made on every click, replacing any reference held from before.
                mFilter = CompetitionFiltersFragment.newInstance();
                mFilter.show(getSupportFragmentManager(), FRAGMENT_ID_COMPETITION_FILTER);
                break;
            }
            case ITEM_PRIVACY_POLICY:
                startActivity(new Intent(SettingsActivity.this, PrivacyPolicyActivity.class));
                break;
            case ITEM_TERMS_AND_CONDITIONS:
                startActivity(new Intent(SettingsActivity.this, TermsAndConditionsActivity.class));
                break;
            }
        }
    };

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);

        optionsMenuEnabled = false;

        final ListView list = (ListView)findViewById(R.id.settings_list);
        // Passes this activity as the context through which UserPrefs reads and writes.
        list.setAdapter(new SettingsAdapter(this, getLayoutInflater()));
        list.setOnItemClickListener(listListener);

        hideActionBarNavigation(R.string.menu_settings, R.drawable.mls_icon_settings);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(false);
    }

    @Override
    public void onPause()
    {
        super.onPause();

        // Dismisses the dialog only while it is visible; if it is not visible, the reference is
        // kept.
        if (mFilter != null && mFilter.isVisible()) {
            mFilter.dismiss();
            mFilter = null;
        }
    }

    @Override
    protected String getAnalyticsViewName()
    {
        return "Settings";
    }

    @Override
    protected Intent createUpActionIntent() 
    {
        return null;
    }

    private static class SettingsAdapter extends BaseAdapter
    {
        private final Context mContext;
        private final LayoutInflater mInflater;

        SettingsAdapter(Context context, LayoutInflater inflater)
        {
            mContext = context;
            mInflater = inflater;
        }

        @Override
        public int getCount()
        {
            return ITEM_COUNT;
        }

        @Override
        public Object getItem(final int position)
        {
            // getItem and getItemId carry no data; rows are told apart by position only.
            return null;
        }

        @Override
        public long getItemId(final int position)
        {
            return 0;
        }

        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent)
        {
            View itemView = convertView;
            // Reuses the recycled row when the list passes one in, since every row uses the same
            // layout.
            if (itemView == null)
                itemView = mInflater.inflate(R.layout.settings_row, parent, false);

            final TextView settingName = (TextView)itemView.findViewById(R.id.title);
            final ToggleButton toggle = (ToggleButton)itemView.findViewById(R.id.toggle);

            // The toggle is shown only for the timezone and hide-scores rows and set to GONE on
            // the others, so a recycled toggle row loses its toggle when it is rebound to a plain
            // row.
            switch(position) {
            case ITEM_TIMEZONE:
                settingName.setText(R.string.setting_local_timezone);
                toggle.setVisibility(View.VISIBLE);
                // The toggle starts from the stored value each time the row is bound, so it
                // reflects UserPrefs rather than the last state of the view.
                toggle.setChecked(UserPrefs.getUseLocalTimezone(mContext));
                toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
                {
                    @Override
                    public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked)
                    {
                        UserPrefs.setUseLocalTimezone(mContext, isChecked);
                    }
                });
                break;

            case ITEM_HIDE_SCORES:
                settingName.setText(R.string.setting_hide_score);
                toggle.setVisibility(View.VISIBLE);
                toggle.setChecked(UserPrefs.getHideScores(mContext));
                toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
                {
                    @Override
                    public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked)
                    {
                        UserPrefs.setHideScores(mContext, isChecked);
                    }
                });
                break;

            case ITEM_COMPETITIONS:
                settingName.setText(R.string.setting_competitions);
                toggle.setVisibility(View.GONE);
                break;

            case ITEM_PRIVACY_POLICY:
                settingName.setText(R.string.setting_privacy_policy);
                toggle.setVisibility(View.GONE);
                break;

            case ITEM_TERMS_AND_CONDITIONS:
                settingName.setText(R.string.setting_terms_and_conditions);
                toggle.setVisibility(View.GONE);
                break;
            }

            return itemView;
        }
    }
}
