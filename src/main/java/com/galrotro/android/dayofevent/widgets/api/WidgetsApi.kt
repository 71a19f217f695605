package com.galrotro.android.dayofevent.widgets.api

import com.galrotro.android.dayofevent.api.core.DayOfEventApi
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse

/**
 * An event's widgets, fetched as the day-of-event repository fetches its responses.
 */
interface WidgetsApi : DayOfEventApi<WidgetsResponse>
