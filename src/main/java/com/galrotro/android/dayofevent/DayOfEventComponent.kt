/*
 * Gathers the injector, component-provider and host contracts of the day-of-event screens into one
 * interface. These cover ticket views, membership cards, order status, ticket sale, transfers,
 * payout methods, contact support and authenticated redirects. A single implementation of
 * DayOfEventComponent can therefore be handed to each of those screens, and each screen sees it
 * only through its own contract.
 */
package com.galrotro.android.dayofevent

import com.galrotro.android.authorized_redirector.AuthenticatedRedirectorFragment
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragmentComponentProvider
import com.galrotro.android.dayofevent.membershipcards.inject.MembershipCardHost
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentComponentProvider
import com.galrotro.android.dayofevent.orderstatus.BaseOrderStatusDetailsDialogFragment
import com.galrotro.android.dayofevent.ticketsale.TicketSaleFragment
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselFragmentComponentProvider
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragmentComponentProvider
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragmentComponentProvider
import com.galrotro.android.dayofevent.widgets.genericlist.fragment.GenericListFragment
import com.galrotro.android.payoutmethods.PayoutMethodFragment
import com.galrotro.android.support.ui.ContactSupportSelectCategoryFragmentComponentProvider
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragment
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragmentComponentProvider
import com.galrotro.android.support.ui.ContactSupportSelectTopicFragment
import com.galrotro.android.transfers.details.inject.TransferDetailsHost
import com.galrotro.android.transfers.initiation.inject.TransferInitiationHost
import com.galrotro.android.transfers.manager.inject.TransferManagerHost
import com.galrotro.android.transfers.recipient.inject.TransferRecipientHost
import com.galrotro.android.transfers.summary.inject.TransferSummaryHost

/**
 * Declares no members of its own; every method comes from the listed supertypes. Adding a screen
 * means listing its Injector, ComponentProvider or Host here and implementing that contract
 * wherever this component is built. Two supertypes that declare the same member signature share
 * one implementation.
 */
interface DayOfEventComponent :
    AuthenticatedRedirectorFragment.Injector,
    BaseOrderStatusDetailsDialogFragment.Injector,
    ContactSupportSelectMethodFragment.Injector,
    ContactSupportSelectMethodFragmentComponentProvider,
    ContactSupportSelectTopicFragment.Injector,
    ContactSupportSelectCategoryFragmentComponentProvider,
    EventTicketsFragmentComponentProvider,
    GenericListFragment.Companion.Injector,
    MembershipCardHost,
    MyTicketsBuzzfeedFragmentComponentProvider,
    PayoutMethodFragment.Injector,
    TicketSaleFragment.Injector,
    TicketsCarouselFragmentComponentProvider,
    TicketScreenshotFragmentComponentProvider,
    TransferAcceptFragmentComponentProvider,
    TransferDetailsHost,
    TransferManagerHost,
    TransferInitiationHost,
    TransferRecipientHost,
    TransferSummaryHost
