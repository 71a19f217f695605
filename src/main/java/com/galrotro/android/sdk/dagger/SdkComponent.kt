/*
 * Dagger singleton component that assembles the SDK's object graph from the listed modules.
 * Besides its own inject method and bridgingContainer accessor, it extends several injector
 * interfaces. One built component can therefore be handed to the image loader, the geofencing
 * code, AuthUserSyncWorker and users of SdkComponentBinder to fill their fields. It is created
 * through Builder, which accepts module instances that carry outside state such as the OAuth flow
 * delegate.
 */
package com.galrotro.android.sdk.dagger

import com.galrotro.analytics.di.SharedAnalyticsModule
import com.galrotro.android.auth.SessionIdModule
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApiModule
import com.galrotro.android.dayofevent.history.dagger.TransactionsModule
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsApiModule
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule
import com.galrotro.android.dayofevent.repository.image.DayOfEventImageLoaderInjector
import com.galrotro.android.dayofevent.widgets.api.WidgetsApiModule
import com.galrotro.android.geofencing.dagger.GeofencingInjector
import com.galrotro.android.geofencing.dagger.GeofencingModule
import com.galrotro.android.location.dagger.LocationControllerModule
import com.galrotro.android.location.dagger.LocationModule
import com.galrotro.android.mapbox.MapboxInitializerModule
import com.galrotro.android.payment.di.GalroTroPaymentsModule
import com.galrotro.android.rx.RxModule
import com.galrotro.android.sdk.api.impl.GalroTroModule
import com.galrotro.android.sdk.auth.OAuthClientModule
import com.galrotro.android.sdk.auth.sync.AuthUserSyncWorker
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule
import com.galrotro.android.sdk.dagger.modules.DummyModule
import com.galrotro.android.sdk.dagger.modules.SdkApiModule
import com.galrotro.android.sdk.dagger.modules.SdkAppInitializerModule
import com.galrotro.android.sdk.dagger.modules.SdkDayOfEventFileManagerModule
import com.galrotro.android.sdk.dagger.modules.SdkDummyAnalyticsModule
import com.galrotro.android.sdk.dagger.modules.SdkFeatureFlagsModule
import com.galrotro.android.sdk.dagger.modules.SdkImageLoadingModule
import com.galrotro.android.sdk.dagger.modules.SdkInterceptorModule
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule
import com.galrotro.android.sdk.dagger.modules.SdkMarketsModule
import com.galrotro.android.sdk.dagger.modules.SdkNavigationBridgeModule
import com.galrotro.android.sdk.dagger.modules.SdkNetworkModule
import com.galrotro.android.sdk.dagger.modules.SdkPreferencesModule
import com.galrotro.android.sdk.dagger.modules.SdkPrefetchManagerModule
import com.galrotro.android.sdk.dagger.modules.SdkUtilModule
import com.galrotro.android.sdk.oauth.GalroTroOAuthReceiverActivity
import com.galrotro.android.sdk.payout.SdkPayoutsModule
import com.galrotro.android.sdk.sale.SdkSalesModule
import com.galrotro.android.sdk.ticket.SdkTicketsModule
import com.galrotro.android.sdk.users.SdkUsersModule
import com.galrotro.android.sensor.SensorTranslationUpdaterModule
import com.galrotro.android.social.SocialModule
import com.galrotro.android.social.contacts.ContactsModule
import com.galrotro.android.transfer.SdkTransfersModule
import com.galrotro.android.transitions.GalroTroTransitionsModule
import com.galrotro.android.ui.utilities.MarkdownProcessorModule
import com.galrotro.android.work.GalroTroWorkManagerModule
import com.galrotro.featureflag.di.FeatureFlagBindingModule
import com.galrotro.featureflag.di.LegacyFeatureFlagBridgeModule

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        BaseSdkModule::class,
        ContactsModule::class,
        DummyModule::class,
        SdkFeatureFlagsModule::class,
        DayOfEventRepositoryModule::class,
        EventTicketsApiModule::class,
        LegacyFeatureFlagBridgeModule::class,
        GeofencingModule::class,
        LocationControllerModule::class,
        LocationModule::class,
        MapboxInitializerModule::class,
        MarkdownProcessorModule::class,
        MyTicketsApiModule::class,
        OAuthClientModule::class,
        FeatureFlagBindingModule::class,
        RxModule::class,
        SdkPrefetchManagerModule::class,
        SdkApiModule::class,
        SdkAppInitializerModule::class,
        SdkDayOfEventFileManagerModule::class,
        SdkDummyAnalyticsModule::class,
        SdkInterceptorModule::class,
        SdkLoggingModule::class,
        SdkMarketsModule::class,
        SdkNavigationBridgeModule::class,
        SdkNetworkModule::class,
        SdkPayoutsModule::class,
        SdkPreferencesModule::class,
        SdkImageLoadingModule::class,
        SdkSalesModule::class,
        SdkTicketsModule::class,
        SdkTransfersModule::class,
        SdkUsersModule::class,
        SdkUtilModule::class,
        GalroTroModule::class,
        GalroTroPaymentsModule::class,
        GalroTroTransitionsModule::class,
        GalroTroTransitionsModule::class,
        GalroTroWorkManagerModule::class,
        SensorTranslationUpdaterModule::class,
        SessionIdModule::class,
        SharedAnalyticsModule::class,
        SocialModule::class,
        TransactionsModule::class,
        WidgetsApiModule::class,
    ]
)
/**
 * The inject methods of each extended interface become members of this component, which is how
 * AuthUserSyncWorker can receive this component as its Injector.
 */
internal interface SdkComponent : DayOfEventImageLoaderInjector,
    GeofencingInjector,
    AuthUserSyncWorker.Injector,
    SdkComponentBinder {

    // Android instantiates activities itself, so this call fills the receiver activity's @Inject
    // fields through members injection instead of through its constructor.
    fun inject(activity: GalroTroOAuthReceiverActivity)

    // Provision property for pulling the legacy bridging container straight out of the graph.
    @Singleton
    val bridgingContainer: SdkLegacyBridgingContainer

    // Dagger implements this builder. Each setter returns the builder for chaining and supplies a
    // module instance instead of letting Dagger construct it.
    @Component.Builder
    interface Builder {
        fun build(): SdkComponent

        /**
         * When a setter is not called, Dagger constructs that module itself, which works only for
         * modules with a usable no-argument constructor.
         */
        fun baseSdkModule(baseSdkModule: BaseSdkModule): Builder
        /**
         * Required: OAuthClientModule has no no-argument constructor, so build throws
         * IllegalStateException if this setter is skipped. The delegate inside the module passed
         * here becomes the graph's OAuthFlowDelegate.
         */
        fun oAuthClientModule(oAuthClientModule: OAuthClientModule): Builder
        fun transitionsModule(transitionsModule: GalroTroTransitionsModule): Builder
        fun paymentsModule(galroTroPaymentsModule: GalroTroPaymentsModule): Builder
        fun payoutsModule(sdkPayoutsModule: SdkPayoutsModule): Builder
        fun salesModule(sdkSalesModule: SdkSalesModule): Builder
        fun sdkLoggingModule(loggingModule: SdkLoggingModule): Builder
    }
}
