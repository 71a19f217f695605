package com.galrotro.android.dayofevent.featureswitch

/**
 * The host's switches for day-of-event features.
 */
interface DayOfEventFeatureSwitch
