package com.galrotro.android.dayofevent.api.model.widgets

/**
 * The widgets shown beside an event's tickets.
 */
class WidgetsResponse
