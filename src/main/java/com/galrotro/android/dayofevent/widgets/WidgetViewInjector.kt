package com.galrotro.android.dayofevent.widgets

import com.galrotro.android.dayofevent.widgets.directions.MapWidgetViewInjector

/**
 * Injects the event's widget views: the map widget's through [MapWidgetViewInjector]; the generic
 * list and image card widgets have injectors of their own.
 */
interface WidgetViewInjector : MapWidgetViewInjector
