/*
 * Supplies a singleton WidgetsApi whose response fetches the event's widgets from the core API and
 * turns that call into an RxJava 2 Single through toV2.
 */
package com.galrotro.android.dayofevent.widgets.api

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.rx.util.toV2
import dagger.Module
import dagger.Provides
import io.reactivex.Single
import javax.inject.Singleton

@Module
class WidgetsApiModule {
    @Provides
    @Singleton
    fun provideEventTicketsApi(api: CoreGalroTroApi): WidgetsApi = object : WidgetsApi {
        override fun response(eventId: String, refreshCount: Long?): Single<WidgetsResponse> = api.widgets(eventId).toV2()
    }
}
