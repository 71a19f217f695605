package com.galrotro.android.dayofevent.mytickets.ingestions

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.rx.util.toV2
import io.reactivex.Completable

/**
 * Dismisses a ticket ingestion (tickets the user uploaded) shown in the tickets feed.
 */
class MyTicketsIngestionsController(
    private val api: CoreGalroTroApi,
    private val crashReporter: CrashReporter,
) {
    fun dismiss(url: String): Completable = api.dismissIngestion(url).toCompletable().toV2()
        .doOnError(crashReporter::failsafe)
}
