package com.galrotro.android.dayofevent.widgets.genericlist

/**
 * What the generic content lists report to the host's analytics.
 */
interface GenericContentAnalytics
