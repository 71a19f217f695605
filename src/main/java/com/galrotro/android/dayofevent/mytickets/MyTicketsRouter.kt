package com.galrotro.android.dayofevent.mytickets

/**
 * Where the host opens its own screens from the tickets feed; the SDK has none of them.
 */
interface MyTicketsRouter
