/*
 * Dagger contract that fills the worker's injected fields, located through COMPONENT_NAME.
 */
package com.galrotro.android.dayofevent.ingestions

interface TicketIngestionWorkerInjector {
    fun inject(service: TicketIngestionWorker)

    companion object {
        const val COMPONENT_NAME = "TicketIngestionWorkerInjectorComponent"
    }
}
