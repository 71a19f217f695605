package com.galrotro.android.dayofevent.ui

/**
 * A fragment that [DayOfEventNavigator.navigateToFragment] finds or creates for its caller to attach.
 */
sealed class DayOfEventFragmentDestination
