/*
 * Adds Epoxy DSL helpers on ModelCollector: each one creates a new generated model, runs the
 * caller's initializer block on it through the model's builder interface, and then adds the
 * configured model to the collector in call order.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import com.airbnb.epoxy.ModelCollector

@Suppress("unused")
fun ModelCollector.eventTicketsHeaderCustomTicketsView(modelInitializer: EventTicketsHeaderCustomTicketsViewModelBuilder.() -> Unit) {
    add(EventTicketsHeaderCustomTicketsViewModel_().apply { modelInitializer() })
}

@Suppress("unused")
fun ModelCollector.eventTicketsHeaderHeadlineView(modelInitializer: EventTicketsHeaderHeadlineViewModelBuilder.() -> Unit) {
    add(EventTicketsHeaderHeadlineViewModel_().apply { modelInitializer() })
}

@Suppress("unused")
fun ModelCollector.eventTicketsHeaderView(modelInitializer: EventTicketsHeaderViewModelBuilder.() -> Unit) {
    add(EventTicketsHeaderViewModel_().apply { modelInitializer() })
}
