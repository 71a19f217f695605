/*
 * Base for screens below the top level: it sets up standard navigation with an Up arrow and
 * handles the home item by starting the intent that the subclass builds in createUpActionIntent.
 */
package com.lantador.activities;

import android.content.Intent;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;
import com.lantador.R;

/**
 *
 * Base class for other activities not starting at top level.
 *
 */
public abstract class BaseSubActivity extends BaseActivity {

    @Override
    protected void setupNavigation()
    {
        // Make sure menus dont appear on subactivities
        if (!mIsCreated) {
            // Applied only while mIsCreated is false, so later calls to setupNavigation leave the
            // action bar alone.
            getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
            setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * A null return makes Up do nothing, though the click is still consumed.
     */
    protected abstract Intent createUpActionIntent();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // app icon in action bar clicked;
                Intent upIntent = createUpActionIntent();
                if (upIntent != null) {
                    // CLEAR_TOP together with SINGLE_TOP brings an existing instance of the target
                    // to the front and finishes the screens above it, instead of stacking a new
                    // copy.
                    upIntent.setFlags(upIntent.getFlags() | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(upIntent);
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
