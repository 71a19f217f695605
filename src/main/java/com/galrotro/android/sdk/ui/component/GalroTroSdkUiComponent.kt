/*
 * Declares the Dagger component that wires the SDK's UI layer on top of an SdkComponent and a
 * fixed list of SDK-specific modules. It extends many injector and component-provider interfaces,
 * so the one generated implementation serves all of their member-injection and provider methods.
 * Callers reach the graph through the lazily created companion `component`; its own bindings can
 * use whatever SdkComponent exposes.
 */
package com.galrotro.android.sdk.ui.component

import com.galrotro.android.dayofevent.calendar.CalendarViewInjector
import com.galrotro.android.dayofevent.chat.LiveChatBarViewInjector
import com.galrotro.android.dayofevent.eventtickets.EventTicketsViewInjector
import com.galrotro.android.dayofevent.generic.content.GenericContentViewInjector
import com.galrotro.android.dayofevent.history.dagger.TransactionsFragmentComponentProvider
import com.galrotro.android.dayofevent.history.dagger.TransactionsInjector
import com.galrotro.android.dayofevent.membershipcards.MembershipCardInjector
import com.galrotro.android.dayofevent.mytickets.MyTicketsViewInjector
import com.galrotro.android.dayofevent.orderstatus.OrderStatusViewInjector
import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryInjector
import com.galrotro.android.dayofevent.repository.image.DayOfEventImageLoaderInjector
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.dayofevent.ticketsale.listongalrotro.dagger.ListOnGalroTroInjector
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselViewInjector
import com.galrotro.android.dayofevent.transfer.TransferViewInjector
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptViewInjector
import com.galrotro.android.dayofevent.ui.DayOfEventUiViewInjector
import com.galrotro.android.dayofevent.widgets.WidgetViewInjector
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetViewInjector
import com.galrotro.android.dayofevent.widgets.genericlist.GenericListWidgetViewInjector
import com.galrotro.android.payment.BillingAddressViewInjector
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2Injector
import com.galrotro.android.sdk.dagger.SdkComponent
import com.galrotro.android.sdk.dagger.SdkLegacyBridgingContainer
import com.galrotro.android.sdk.dagger.modules.SdkImageLoadingModule
import com.galrotro.android.sdk.transaction.SdkTransactionsRoutingModule
import com.galrotro.android.sdk.ui.GalroTroFragmentComponentProvider
import com.galrotro.android.sdk.ui.component.dagger.SdkCalendarModule
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyTrackingModule
import com.galrotro.android.sdk.ui.component.dagger.SdkFeatureFlagModule
import com.galrotro.android.sdk.ui.component.dagger.SdkFeatureSwitchModule
import com.galrotro.android.sdk.ui.component.dagger.SdkMyTicketsFeatureDelegateModule
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule
import com.galrotro.android.sdk.ui.component.dagger.SdkSupportModule
import com.galrotro.android.sdk.ui.component.dagger.SdkUiNavigablesModule
import com.galrotro.android.sdk.ui.component.dagger.SdkWidgetModule
import com.galrotro.android.sdk.ui.dagger.subcomponent.payment.GalroTroSignInButtonInjector
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsAddEditFragment
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsListFragment
import com.galrotro.android.support.sdk.SdkDummyCxModule
import com.galrotro.android.transfers.TransferableTicketView
import com.galrotro.android.transfers.recipient.TransferRecipientItemView
import com.galrotro.android.transfers.recipient.TransferRecipientParsedItemView
import com.galrotro.android.ui.view.MarkdownTextViewLayout
import com.galrotro.android.ui.view.UserAvatarView
import com.galrotro.android.ui.widgets.BrandToolbarHeaderViewInjector
import com.galrotro.android.ui.widgets.GalroTroTextInputLayoutInjector
import com.galrotro.venue.commerce.sdk.di.SdkDummyVenueCommerceModule
import dagger.Component
import javax.inject.Singleton

/**
 * Silences deprecation warnings raised by types this declaration references.
 */
@Suppress("DEPRECATION")
@SdkUiScope
@Component(
    dependencies = [
        SdkComponent::class
    ],
    modules = [
        SdkCalendarModule::class,
        SdkCompatModule::class,
        SdkDummyAnalyticsModule::class,
        SdkDummyTrackingModule::class,
        SdkFeatureFlagModule::class,
        SdkFeatureSwitchModule::class,
        SdkImageLoadingModule::class,
        SdkMyTicketsFeatureDelegateModule::class,
        SdkRoutingModule::class,
        SdkSupportModule::class,
        SdkTransactionsRoutingModule::class,
        SdkTransferInitiationModule::class,
        SdkDummyCxModule::class,
        SdkUiNavigablesModule::class,
        SdkWidgetModule::class,
        SdkDummyVenueCommerceModule::class
    ]
)
/**
 * Each inherited interface adds abstract methods that Dagger implements here, so the views and
 * fragments those interfaces name are injected from this graph.
 */
internal interface GalroTroSdkUiComponent :
    SdkPaymentMethodsListFragment.SdkPaymentMethodsListFragmentComponentProvider,
    SdkPaymentMethodsAddEditFragment.SdkPaymentMethodsAddEditFragmentComponentProvider,

    BillingAddressViewInjector,
    BrandToolbarHeaderViewInjector,
    CalendarViewInjector,
    DayOfEventImageLoaderInjector,
    DayOfEventRepositoryInjector,
    DayOfEventUiViewInjector,
    EventTicketsViewInjector,
    GenericContentViewInjector,
    GenericListWidgetViewInjector,
    ListOnGalroTroInjector,
    LiveChatBarViewInjector,
    MapWidgetViewInjector,
    MarkdownTextViewLayout.Injector,
    MembershipCardInjector,
    MyTicketsViewInjector,
    OrderStatusViewInjector,
    RxSchedulerFactory2Injector,
    GalroTroFragmentComponentProvider,
    GalroTroTextInputLayoutInjector,
    GalroTroSignInButtonInjector,
    TicketsCarouselViewInjector,
    TransactionsFragmentComponentProvider,
    TransactionsInjector,
    TransferableTicketView.Injector,
    TransferAcceptViewInjector,
    TransferRecipientItemView.Injector,
    TransferRecipientParsedItemView.Injector,
    TransferViewInjector,
    UserAvatarView.Injector,
    WidgetViewInjector {

    // Exposes the legacy bridging container from the graph to callers holding the component.
    @Singleton
    fun bridgingContainer(): SdkLegacyBridgingContainer

    // Provision method; the loader comes from the image-loading bindings, such as
    // SdkImageLoadingModule.
    fun defaultSgImageLoader(): SgImageLoader

    // `@JvmSuppressWildcards` keeps the Java signature as `Set<DayOfEventCachePurger>` rather than
    // `Set<? extends ...>`, so the key matches the multibound set Dagger builds from contributed
    // purgers.
    @Singleton
    fun exposeEventTicketCachePurger(): Set<@JvmSuppressWildcards DayOfEventCachePurger>

    // Builder for the generated component; the SdkComponent dependency has to be supplied before
    // `build()`.
    @Component.Builder
    interface Builder {
        // Required: Dagger's generated `build()` throws IllegalStateException if this was never
        // called.
        fun sdkComponent(component: SdkComponent): Builder
        // Returns a new component instance each call; `@SdkUiScope` bindings are shared only
        // within that instance.
        fun build(): GalroTroSdkUiComponent
    }

    // Every caller of `component` gets the same graph, built by `createSdkUiComponent()`.
    companion object {
        // Single process-wide instance, created on first access.
        val component: GalroTroSdkUiComponent by lazy { createSdkUiComponent() }
    }
}
