package com.galrotro.android.sdk.dagger

import com.galrotro.android.dayofevent.ingestions.DoETicketIngestionController
import com.galrotro.android.dayofevent.ingestions.DoETicketIngestionNotifier
import com.galrotro.android.dayofevent.ingestions.TicketIngestionWorker
import com.galrotro.android.dayofevent.ingestions.TicketIngestionWorkerInjector
import kotlinx.coroutines.Dispatchers

/**
 * Fills the PDF ticket upload worker from the SDK's graph: uploads go through the SDK's API client
 * with the signed-in user's token. GalroTroBuilder registers it under the name the worker looks up.
 */
internal class SdkTicketIngestionWorkerInjector(
    private val component: SdkComponent,
) : TicketIngestionWorkerInjector {
    override fun inject(service: TicketIngestionWorker) {
        service.ingestionController = DoETicketIngestionController(component.sdkApi().retrofit)
        service.notifier = DoETicketIngestionNotifier(component.context())
        service.ioDispatcher = Dispatchers.IO
        service.rxSched = component.rxSchedulerFactory()
        service.logger = component.logger()
    }
}
