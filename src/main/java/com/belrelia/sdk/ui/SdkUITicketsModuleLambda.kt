package com.belrelia.sdk.ui

import android.content.Context
import com.belrelia.sdk.background.orders.BackgroundUpdatesScheduler
import com.belrelia.sdk.background.orders.BackgroundUpdatesSchedulerImpl
import com.belrelia.sdk.models.AXSCreditCard
import com.belrelia.sdk.models.AXSTransferRecipient
import com.belrelia.sdk.ui.content.account.info.password.confirm_account.ConfirmAccountViewModel
import com.belrelia.sdk.ui.content.tickets.YourTicketsViewModel
import com.belrelia.sdk.ui.content.tickets.details.OrderDetailsViewModel
import com.belrelia.sdk.ui.content.tickets.details.base.helpers.TicketDetailsFaqHelper
import com.belrelia.sdk.ui.content.tickets.details.base.helpers.TicketDetailsHelper
import com.belrelia.sdk.ui.content.tickets.details.base.helpers.TicketDetailsStateHelper
import com.belrelia.sdk.ui.content.tickets.details.donations.DonationsViewModel
import com.belrelia.sdk.ui.content.tickets.details.eticket.ETicketsViewModel
import com.belrelia.sdk.ui.content.tickets.details.listed.preview.PreviewListingViewModel
import com.belrelia.sdk.ui.content.tickets.details.listed.review.ReviewListingResultViewModel
import com.belrelia.sdk.ui.content.tickets.details.listed.review.ReviewListingViewModel
import com.belrelia.sdk.ui.content.tickets.details.mixed.MixedTicketsViewModel
import com.belrelia.sdk.ui.content.tickets.details.outbox.OutboxViewModel
import com.belrelia.sdk.ui.content.tickets.details.transferred.preview.PreviewTransferResultViewModel
import com.belrelia.sdk.ui.content.tickets.details.transferred.preview.PreviewTransferViewModel
import com.belrelia.sdk.ui.content.tickets.details.transferred.review.ReviewTransferResultViewModel
import com.belrelia.sdk.ui.content.tickets.details.transferred.review.ReviewTransferViewModel
import com.belrelia.sdk.ui.content.tickets.details.wallet.WalletExplanationViewModel
import com.belrelia.sdk.ui.content.tickets.sell.SellTicketsResultViewModel
import com.belrelia.sdk.ui.content.tickets.sell.SellOptions
import com.belrelia.sdk.ui.content.tickets.sell.SellTicketsViewModel
import com.belrelia.sdk.ui.content.tickets.sell.cards.ChooseCreditCardViewModel
import com.belrelia.sdk.ui.content.tickets.sell.cards.CreditCardsSharedViewModel
import com.belrelia.sdk.ui.content.tickets.sell.cards.add.AddCreditCardViewModel
import com.belrelia.sdk.ui.content.tickets.share.ShareETicketsViewModel
import com.belrelia.sdk.ui.content.tickets.share.review.ReviewShareViewModel
import com.belrelia.sdk.ui.content.tickets.transfer.TransferFlashTicketsViewModel
import com.belrelia.sdk.ui.content.tickets.upcoming.UpcomingEventViewModel
import com.belrelia.sdk.ui.content.tickets.upcoming.empty.NoUpcomingEventsViewModel
import com.belrelia.sdk.ui.template.mobileid.MobileIdWidgetViewModel
import com.belrelia.sdk.ui.template.tickets.AXSYourTicketsState
import com.belrelia.sdk.ui.template.tickets.YourTicketsWidgetViewModel
import com.belrelia.sdk.ui.template.tickets.details.AXSMobileIdTicketDetailsState
import com.belrelia.sdk.ui.template.tickets.details.MobileIdTicketDetailsWidgetViewModel

import org.koin.core.module.Module

/**
 * Definitions run against whatever Module receives this lambda, so they land in the module that
 * applies it. Each factory builds a new instance on every resolution, so two screens asking for
 * the same view model or state never share one object. The scheduler is the only single, so every
 * consumer in the same Koin application gets one shared instance. It is built lazily on first
 * resolution, because it is not marked createdAtStart. Constructors resolve their dependencies
 * only when built, so the order of these lines does not matter.
 */
internal val sdkUITicketsModuleLambda: Module.() -> Unit = {
    factory(definition = AXSYourTicketsStateDefinition)
    factory(definition = AXSMobileIdTicketDetailsStateFactory)
    factory { (context: Context, handler: TicketDetailsHelper.SideActionHandler) -> TicketDetailsHelper(context, get(), get(), get(), handler) }
    factory { (context: Context) -> TicketDetailsFaqHelper(context, get(), get()) }
    factory { TicketDetailsStateHelper(get(), get(), get(), get(), get(), get(), get()) }
    factory(definition = YourTicketsViewModelDefinition)
    factory { UpcomingEventViewModel(get(), get()) }
    factory { NoUpcomingEventsViewModel(get(), get()) }
    factory(definition = YourTicketsWidgetViewModelDefinition)
    factory(definition = MobileIdWidgetViewModelDefinition)
    factory(definition = DonationsViewModelDefinition)
    factory(definition = OrderDetailsViewModelDefinition)
    factory(definition = ETicketsViewModelDefinition)
    factory(definition = MobileIdTicketDetailsWidgetViewModelFactory)
    factory(definition = WalletExplanationViewModelFactory)
    factory(definition = ConfirmAccountViewModelFactory)
    factory(definition = OutboxViewModelFactory)
    factory(definition = MixedTicketsViewModelFactory)
    factory(definition = ShareETicketsViewModelFactory)
    factory(definition = SellTicketsResultViewModelFactory)
    factory(definition = SellTicketsViewModelFactory)
    factory(definition = TransferFlashTicketsViewModelFactory)
    factory { (orderId: String, ticketIds: Array<String>, firstName: String, lastName: String, email: String) ->
        ReviewShareViewModel(orderId, ticketIds.toList(), firstName, lastName, email, get(), get())
    }
    factory { PreviewTransferResultViewModel() }
    factory { (orderId: String, ticketIds: Array<String>, recipient: AXSTransferRecipient) ->
        PreviewTransferViewModel(orderId, ticketIds.toList(), recipient, get(), get(), get())
    }
    factory { ReviewTransferResultViewModel() }
    factory { (orderId: String, recipientEmail: String) -> ReviewTransferViewModel(orderId, recipientEmail, get(), get()) }
    factory { (orderId: String, sellOptions: SellOptions, ticketsIds: Array<String>) ->
        ChooseCreditCardViewModel(orderId, sellOptions, ticketsIds.toList(), get(), get(), get())
    }
    factory { (orderId: String) -> AddCreditCardViewModel(orderId, get(), get(), get(), get()) }
    factory { CreditCardsSharedViewModel() }
    factory { ReviewListingResultViewModel() }
    factory { (orderId: String, listingId: String) -> ReviewListingViewModel(orderId, listingId, get(), get(), get(), get()) }
    factory { (orderId: String, options: SellOptions, card: AXSCreditCard?, ticketsIds: Array<String>, orderTicketsIds: Array<String>) ->
        PreviewListingViewModel(orderId, options, card, ticketsIds.toList(), orderTicketsIds.toList(), get(), get(), get(), get(), get(), get())
    }
    single<BackgroundUpdatesScheduler> { BackgroundUpdatesSchedulerImpl(get(), false) }
}
