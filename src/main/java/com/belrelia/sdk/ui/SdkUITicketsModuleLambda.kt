package com.belrelia.sdk.ui

import com.belrelia.sdk.background.orders.BackgroundUpdatesScheduler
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
 * resolution, because it is not marked createdAtStart. No constructor here resolves other
 * definitions, so the order of these lines does not matter.
 */
internal val sdkUITicketsModuleLambda: Module.() -> Unit = {
    factory(definition = AXSYourTicketsStateDefinition)
    factory(definition = AXSMobileIdTicketDetailsStateFactory)
    factory { TicketDetailsHelper() }
    factory { TicketDetailsFaqHelper() }
    factory { TicketDetailsStateHelper() }
    factory(definition = YourTicketsViewModelDefinition)
    factory { UpcomingEventViewModel() }
    factory { NoUpcomingEventsViewModel() }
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
    factory { ReviewShareViewModel() }
    factory { PreviewTransferResultViewModel() }
    factory { PreviewTransferViewModel() }
    factory { ReviewTransferResultViewModel() }
    factory { ReviewTransferViewModel() }
    factory { ChooseCreditCardViewModel() }
    factory { AddCreditCardViewModel() }
    factory { CreditCardsSharedViewModel() }
    factory { ReviewListingResultViewModel() }
    factory { ReviewListingViewModel() }
    factory { PreviewListingViewModel() }
    single { BackgroundUpdatesScheduler() }
}
