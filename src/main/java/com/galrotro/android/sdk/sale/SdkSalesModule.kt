/*
 * Returns three host-supplied objects to the graph as singletons, and builds the marketplace
 * controller and sale client from them plus bindings supplied elsewhere. The module has
 * constructor state, so Dagger cannot create it and it must be passed as an instance when the
 * component is built.
 */
package com.galrotro.android.sdk.sale

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.messaging.message.MarketplaceMessageRouter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The host's sale analytics, message router and notifier, and the marketplace controller built
 * on them.
 */
@Module
class SdkSalesModule(
    private val saleAnalytics: SaleAnalytics,
    private val messageRouter: MarketplaceMessageRouter,
    private val marketplaceNotifier: MarketplaceNotifier,
) {
    @Provides
    @Singleton
    @JvmName("provideSaleAnalytics\$sdk_sales_release")
    internal fun provideSaleAnalytics(): SaleAnalytics = saleAnalytics

    /**
     * Hands back the router that was passed to the constructor.
     */
    @Provides
    @Singleton
    @JvmName("provideMarketingMessagingRouter\$sdk_sales_release")
    internal fun provideMarketingMessagingRouter(): MarketplaceMessageRouter = messageRouter

    @Provides
    @Singleton
    @JvmName("provideMarketplaceNotifier\$sdk_sales_release")
    internal fun provideMarketplaceNotifier(): MarketplaceNotifier = marketplaceNotifier

    /**
     * The notifier and router parameters are resolved through the provide methods above, so the
     * controller receives the same instances the host passed in.
     */
    @Provides
    @Singleton
    @JvmName("provideMarketplaceController\$sdk_sales_release")
    internal fun provideMarketplaceController(
        logger: Logger,
        marketplaceNotifier: MarketplaceNotifier,
        messagingRouter: MarketplaceMessageRouter,
        networkStatus: NetworkStatusService,
        rxSchedulerFactory: RxSchedulerFactory,
        api: CoreGalroTroApi,
        ticketUpdateNotifier: DayOfEventUpdateNotifier,
    ): MarketplaceController = MarketplaceControllerImpl(
        logger, marketplaceNotifier, messagingRouter, networkStatus, rxSchedulerFactory, api, ticketUpdateNotifier,
    )

    /**
     * The sale client keeps only the core API and exposes no members through SaleClient.
     */
    @Provides
    @Singleton
    @JvmName("provideSaleClient\$sdk_sales_release")
    internal fun provideSaleClient(api: CoreGalroTroApi): SaleClient = SdkSaleClient(api)

    /**
     * Being private, the class is reachable only as a SaleClient.
     */
    private class SdkSaleClient(val api: CoreGalroTroApi) : SaleClient
}
