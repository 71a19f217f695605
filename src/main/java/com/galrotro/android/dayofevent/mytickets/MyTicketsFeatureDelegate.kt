package com.galrotro.android.dayofevent.mytickets

/**
 * The host's extra features on the tickets feed; the SDK has none of them.
 */
interface MyTicketsFeatureDelegate
