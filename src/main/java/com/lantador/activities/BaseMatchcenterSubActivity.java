/*
 * Gives match-center sub-screens the match-center title and icon, and makes Up return to
 * MatchcenterActivity.
 */
package com.lantador.activities;

import android.content.Intent;

import com.lantador.R;

/**
 *
 * Base class for other subactivities in matchcenter, like boxscore.
 *
 */
public abstract class BaseMatchcenterSubActivity extends BaseSubActivity {

    @Override
    protected void setupNavigation() {
        super.setupNavigation();
        setActionBarTitleAndIcon(R.string.navigation_matchcenter, R.drawable.mls_icon_scores);
    }

    @Override
    protected Intent createUpActionIntent() {
        // BaseSubActivity adds the flags that reuse an existing MatchcenterActivity.
        return new Intent(this, MatchcenterActivity.class);
    }
}
