/*
 * Dagger module that exposes the tickets feed API as a lambda over the core API, converting each
 * result to RxJava 2, and builds the feed controller from that API and the auth controller. Both
 * providers are @Singleton, so each is created once per component.
 */
package com.galrotro.android.dayofevent.mytickets.api

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.rx.util.toV2
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class MyTicketsApiModule {
    @Provides
    @Singleton
    fun provideMyTicketsApi(api: CoreGalroTroApi): MyTicketsBuzzfeedApi =
        MyTicketsBuzzfeedApi { input -> api.myTickets(input.url).toV2() }

    @Provides
    @Singleton
    fun provideMyTicketsBuzzfeedController(api: MyTicketsBuzzfeedApi, authController: AuthController): MyTicketsBuzzfeedController =
        MyTicketsBuzzfeedController(api, authController)
}
