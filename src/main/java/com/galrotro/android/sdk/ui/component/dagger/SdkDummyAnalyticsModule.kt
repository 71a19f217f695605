/*
 * Binds each analytics interface that the SDK's ticket, transfer, support and payout screens
 * inject to an anonymous object with no behaviour of its own. A call on one of these objects runs
 * the interface's default body, since the object overrides nothing else. Bindings marked
 * SdkUiScope are built once per GalroTroSdkUiComponent and shared; unscoped ones give a new object
 * to every injection. Internal providers carry a JvmName ending in $sdk_release, because the
 * Dagger factories call that exact name.
 */
package com.galrotro.android.sdk.ui.component.dagger

import com.galrotro.android.authorized_redirector.AuthenticatedRedirectorFragment.AuthenticatedRedirectAnalytics
import com.galrotro.android.dayofevent.eventtickets.analytics.EventTicketsAnalytics
import com.galrotro.android.dayofevent.eventtickets.transfersell.TransferCancelAnalytics
import com.galrotro.android.dayofevent.membershipcards.MembershipCardAnalytics
import com.galrotro.android.dayofevent.mytickets.TransferAcceptDeclineAnalytics
import com.galrotro.android.dayofevent.mytickets.analytics.MyTicketsAnalytics
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptControllerAnalytics
import com.galrotro.android.dayofevent.orderstatus.OrderStatusAnalytics
import com.galrotro.android.dayofevent.ticketsale.TicketSaleAnalytics
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselAnalytics
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptAnalytics
import com.galrotro.android.dayofevent.widgets.genericlist.GenericContentAnalytics
import com.galrotro.android.payoutmethods.PayoutMethodUiAnalytics
import com.galrotro.android.sdk.ui.component.SdkUiScope
import com.galrotro.android.support.platform.ContactMethod
import com.galrotro.android.support.platform.SupportOrigin
import com.galrotro.android.support.ui.SupportSelectContactMethodAnalytics
import com.galrotro.android.transfers.details.TransferDetailsViewModel
import com.galrotro.android.transfers.initiation.TransferInitiationViewModel
import com.galrotro.android.transfers.manager.TransferManagerViewModel
import com.galrotro.android.transfers.summary.TransferSummaryViewModel
import dagger.Module
import dagger.Provides

/**
 * The SDK's screens report to no analytics service (one is not rebuilt here): every tracker the
 * screens take does nothing.
 */
@Module
class SdkDummyAnalyticsModule {

    /**
     * Unscoped, so every injection of this tracker gets a fresh empty object.
     */
    @Provides
    fun provideAuthenticatedRedirectAnalytics(): AuthenticatedRedirectAnalytics =
        object : AuthenticatedRedirectAnalytics {}

    /**
     * The JvmName pins the JVM name provideContactSupportAnalytics$sdk_release, which its Dagger
     * factory calls, so renaming one without the other breaks the link.
     */
    @Provides
    @SdkUiScope
    @JvmName("provideContactSupportAnalytics\$sdk_release")
    internal fun provideContactSupportAnalytics(): SupportSelectContactMethodAnalytics =
        object : SupportSelectContactMethodAnalytics {
            // This is the only member overridden here; returning Unit drops the support origin,
            // the offered methods and the chosen method.
            override fun onSupportClickContactMethod(
                supportOrigin: SupportOrigin,
                contactMethods: List<ContactMethod>,
                contactMethod: ContactMethod,
            ) = Unit
        }

    /**
     * One shared instance per UI component, and it is also the tracker passed into the generic
     * content provider below.
     */
    @Provides
    @SdkUiScope
    @JvmName("provideEventTicketAnalytics\$sdk_release")
    internal fun provideEventTicketAnalytics(): EventTicketsAnalytics = object : EventTicketsAnalytics {}

    /**
     * Generic content screens are opened from event tickets, so they share its tracker.
     */
    @Provides
    @SdkUiScope
    @JvmName("provideGenericContentAnalytics\$sdk_release")
    internal fun provideGenericContentAnalytics(eventTicketsAnalytics: EventTicketsAnalytics): GenericContentAnalytics =
        object : GenericContentAnalytics {}

    /**
     * Unscoped, unlike the ticket trackers around it, so each injection gets its own empty object.
     */
    @Provides
    fun provideMembershipCardAnalytics(): MembershipCardAnalytics = object : MembershipCardAnalytics {}

    /**
     * Cached for the component's life, as every SdkUiScope binding in this module is.
     */
    @Provides
    @SdkUiScope
    @JvmName("provideMyTicketsAnalytics\$sdk_release")
    internal fun provideMyTicketsAnalytics(): MyTicketsAnalytics = object : MyTicketsAnalytics {}

    /**
     * An empty object compiles only if every member of MyTicketsPromptControllerAnalytics has a
     * default body; those bodies are what runs.
     */
    @Provides
    @SdkUiScope
    @JvmName("provideMyTicketsPromptControllerAnalytics\$sdk_release")
    internal fun provideMyTicketsPromptControllerAnalytics(): MyTicketsPromptControllerAnalytics =
        object : MyTicketsPromptControllerAnalytics {}

    /**
     * Order status calls go straight to the interface's default bodies.
     */
    @Provides
    @SdkUiScope
    @JvmName("provideOrderStatusAnalytics\$sdk_release")
    internal fun provideOrderStatusAnalytics(): OrderStatusAnalytics = object : OrderStatusAnalytics {}

    /**
     * Binds PayoutMethodUiAnalytics once per UI component for the payout method screens.
     */
    @Provides
    @SdkUiScope
    @JvmName("providePayoutMethodAnalyticsTwo\$sdk_release")
    internal fun providePayoutMethodAnalyticsTwo(): PayoutMethodUiAnalytics = object : PayoutMethodUiAnalytics {}

    /**
     * Ticket sale calls record nothing beyond the interface defaults.
     */
    @Provides
    @SdkUiScope
    @JvmName("provideTicketSaleAnalytics\$sdk_release")
    internal fun provideTicketSaleAnalytics(): TicketSaleAnalytics = object : TicketSaleAnalytics {}

    /**
     * One carousel tracker is shared by every injection within a component.
     */
    @Provides
    @SdkUiScope
    @JvmName("provideTicketsCarouselAnalytics\$sdk_release")
    internal fun provideTicketsCarouselAnalytics(): TicketsCarouselAnalytics = object : TicketsCarouselAnalytics {}

    /**
     * Accept and accept-or-decline are separate bindings, each with its own scoped empty object.
     */
    @Provides
    @SdkUiScope
    @JvmName("provideTransferAcceptAnalytics\$sdk_release")
    internal fun provideTransferAcceptAnalytics(): TransferAcceptAnalytics = object : TransferAcceptAnalytics {}

    @Provides
    @SdkUiScope
    @JvmName("provideTransferAcceptDeclineAnalytics\$sdk_release")
    internal fun provideTransferAcceptDeclineAnalytics(): TransferAcceptDeclineAnalytics =
        object : TransferAcceptDeclineAnalytics {}

    /**
     * Dagger matches on the return type, TransferCancelAnalytics, and not on the function name.
     */
    @Provides
    @SdkUiScope
    @JvmName("provideTransferDeclineAnalytics\$sdk_release")
    internal fun provideTransferDeclineAnalytics(): TransferCancelAnalytics = object : TransferCancelAnalytics {}

    /**
     * The four transfer view model trackers are unscoped, so each injection gets a new empty
     * object.
     */
    @Provides
    fun provideTransferDetailsAnalytics(): TransferDetailsViewModel.TransferDetailsAnalytics =
        object : TransferDetailsViewModel.TransferDetailsAnalytics {}

    /**
     * Initiation view model calls run only the interface defaults.
     */
    @Provides
    fun provideTransferInitiationAnalytics(): TransferInitiationViewModel.TransferInitiationAnalytics =
        object : TransferInitiationViewModel.TransferInitiationAnalytics {}

    /**
     * Manager view model calls run only the interface defaults.
     */
    @Provides
    fun provideTransferManagerAnalytics(): TransferManagerViewModel.TransferManagerAnalytics =
        object : TransferManagerViewModel.TransferManagerAnalytics {}

    /**
     * Summary view model calls run only the interface defaults.
     */
    @Provides
    fun provideTransferSummaryAnalytics(): TransferSummaryViewModel.TransferSummaryAnalytics =
        object : TransferSummaryViewModel.TransferSummaryAnalytics {}
}
