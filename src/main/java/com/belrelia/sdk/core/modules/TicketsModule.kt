/*
 * Registers the ticket use cases, the ticket APIs, the tickets repository and the background
 * update scheduler in Koin. Use cases are factories, built anew on each lookup. The five APIs and
 * TicketsRepository are singles, built once on first lookup and shared by every use case that asks
 * for them. Arguments come from get() calls resolved by type at construction time. The last group
 * of definitions hands its Scope and parameters to Factory and Provider objects, which do the
 * building.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.repositories.impl.user.tickets.TicketsApi
import com.belrelia.sdk.repositories.impl.user.tickets.conversion.TicketsConversionApi
import com.belrelia.sdk.repositories.impl.user.tickets.listing.ListingApi
import com.belrelia.sdk.repositories.impl.user.tickets.orderhistory.OrderHistoryApi
import com.belrelia.sdk.repositories.impl.user.tickets.wallet.GoogleWalletApi
import com.belrelia.sdk.repositories.user.tickets.TicketsRepository
import com.belrelia.sdk.usecases.user.tickets.FindOrderById
import com.belrelia.sdk.usecases.user.tickets.GetCachedOrderHistory
import com.belrelia.sdk.usecases.user.tickets.GetContiguousTickets
import com.belrelia.sdk.usecases.user.tickets.GetHelpUrlForOrder
import com.belrelia.sdk.usecases.user.tickets.GetOrderHistory
import com.belrelia.sdk.usecases.user.tickets.GetOrderHistoryUpdateDate
import com.belrelia.sdk.usecases.user.tickets.GetSellStartDate
import com.belrelia.sdk.usecases.user.tickets.GetTransferStartDate
import com.belrelia.sdk.usecases.user.tickets.IsAppleRegistrationEvent
import com.belrelia.sdk.usecases.user.tickets.IsOrderAllowedForOperations
import com.belrelia.sdk.usecases.user.tickets.IsOrderBarcodeEnabled
import com.belrelia.sdk.usecases.user.tickets.PatchOrderHistory
import com.belrelia.sdk.usecases.user.tickets.PatchTickets
import com.belrelia.sdk.usecases.user.tickets.PatchTicketsById
import com.belrelia.sdk.usecases.user.tickets.PatchTicketsByPredicate
import com.belrelia.sdk.usecases.user.tickets.ReloadOrderHistory
import com.belrelia.sdk.usecases.user.tickets.SaveUpcomingTicketToWallet
import com.belrelia.sdk.usecases.user.tickets.StoreOrderHistory
import com.belrelia.sdk.usecases.user.tickets.etickets.GenerateETicketQR
import com.belrelia.sdk.usecases.user.tickets.etickets.ShareETickets
import com.belrelia.sdk.usecases.user.tickets.etickets.conversion.CheckConversionStatus
import com.belrelia.sdk.usecases.user.tickets.etickets.conversion.ConvertToDigital
import com.belrelia.sdk.usecases.user.tickets.livestream.GetEventConfigId
import com.belrelia.sdk.usecases.user.tickets.livestream.GetLivestreamUrl
import com.belrelia.sdk.usecases.user.tickets.mobileid.GenerateDigitalSeatLocatorQR
import com.belrelia.sdk.usecases.user.tickets.mobileid.GenerateMobileIdQR
import com.belrelia.sdk.usecases.user.tickets.mobileid.IsTransferAllowedForUser
import com.belrelia.sdk.usecases.user.tickets.mobileid.RecallMobileIdTickets
import com.belrelia.sdk.usecases.user.tickets.mobileid.TransferMobileIdTickets
import com.belrelia.sdk.usecases.user.tickets.refund.DoesOrderHaveNotRefundedTickets
import com.belrelia.sdk.usecases.user.tickets.refund.GetDonationsPageUrl
import com.belrelia.sdk.usecases.user.tickets.refund.GetMostImportantRefund
import com.belrelia.sdk.usecases.user.tickets.refund.GetOrderStatus
import com.belrelia.sdk.usecases.user.tickets.refund.IsDonateAvailable
import com.belrelia.sdk.usecases.user.tickets.refund.IsOrderCompletelyRefunded
import com.belrelia.sdk.usecases.user.tickets.refund.IsRefundAvailable
import com.belrelia.sdk.usecases.user.tickets.refund.IsRefundDeadlineSupported
import com.belrelia.sdk.usecases.user.tickets.refund.PatchOrderRefund
import com.belrelia.sdk.usecases.user.tickets.refund.RequestDonation
import com.belrelia.sdk.usecases.user.tickets.refund.RequestRefund
import com.belrelia.sdk.usecases.user.tickets.refund.UpdateOrderRefund
import com.belrelia.sdk.usecases.user.tickets.refund.UpdateTicketsRefund
import com.belrelia.sdk.usecases.user.tickets.selling.GetSellerAttributes
import com.belrelia.sdk.usecases.user.tickets.selling.GetSellerFees
import com.belrelia.sdk.usecases.user.tickets.selling.ListTicketsForSale
import com.belrelia.sdk.usecases.user.tickets.selling.RetractListing
import com.belrelia.sdk.usecases.user.tickets.upcoming.GetAllowedEvents
import com.belrelia.sdk.usecases.user.tickets.upcoming.GetEventStartTime
import com.belrelia.sdk.usecases.user.tickets.upcoming.GetMostActualEvent
import com.belrelia.sdk.background.orders.BackgroundUpdatesScheduler
import com.belrelia.sdk.background.orders.BackgroundUpdatesSchedulerImpl
import org.koin.dsl.module

/**
 * Order history, e-tickets, mobile ID, selling, refunds and the ticket APIs, built from the current Factory and Provider objects (core/modules/TicketsKt.kt is another version of this module and stays out of the build).
 */
val ticketsModule = module {
    // Both are factories, so any state shared between lookups cannot live in these instances,
    // because each lookup gets a new one.
    factory<GetCachedOrderHistory> { GetCachedOrderHistory(get()) }
    factory<StoreOrderHistory> { StoreOrderHistory(get()) }
    // ReloadOrderHistory resolves seven dependencies every time it is built. Singles among them
    // come back as the same shared instance, while factories among them are new.
    factory<ReloadOrderHistory> { ReloadOrderHistory(get(), get(), get(), get(), get(), get(), get()) }
    // GetOrderHistory resolves two dependencies; whether it reads the cache or reloads is decided
    // inside it, not by this binding.
    factory<GetOrderHistory> { GetOrderHistory(get(), get()) }
    factory<GetOrderHistoryUpdateDate> { GetOrderHistoryUpdateDate(get()) }
    factory<SaveUpcomingTicketToWallet> { SaveUpcomingTicketToWallet(get(), get()) }
    factory<RequestRefund> { RequestRefund(get(), get(), get()) }
    factory<RequestDonation> { RequestDonation(get(), get(), get()) }
    factory<GetDonationsPageUrl> { GetDonationsPageUrl(get()) }
    factory<PatchOrderRefund> { PatchOrderRefund(get(), get(), get()) }
    // This helper and the ones down to GetMostImportantRefund take no constructor arguments,
    // except GetOrderStatus, so they resolve nothing from Koin.
    factory<UpdateOrderRefund> { UpdateOrderRefund() }
    factory<UpdateTicketsRefund> { UpdateTicketsRefund() }
    factory<IsRefundDeadlineSupported> { IsRefundDeadlineSupported() }
    factory<IsRefundAvailable> { IsRefundAvailable() }
    factory<IsDonateAvailable> { IsDonateAvailable() }
    factory<GetOrderStatus> { GetOrderStatus(get()) }
    factory<DoesOrderHaveNotRefundedTickets> { DoesOrderHaveNotRefundedTickets() }
    factory<GetHelpUrlForOrder> { GetHelpUrlForOrder() }
    factory<IsOrderCompletelyRefunded> { IsOrderCompletelyRefunded() }
    factory<GetMostImportantRefund> { GetMostImportantRefund() }
    factory<IsOrderAllowedForOperations> { IsOrderAllowedForOperations(get(), get()) }
    factory<IsAppleRegistrationEvent> { IsAppleRegistrationEvent() }
    factory<IsOrderBarcodeEnabled> { IsOrderBarcodeEnabled(get(), get()) }
    factory<GetEventStartTime> { GetEventStartTime() }
    factory<GetMostActualEvent> { GetMostActualEvent(get()) }
    factory<GetAllowedEvents> { GetAllowedEvents(get(), get()) }
    factory<GetEventConfigId> { GetEventConfigId() }
    factory<GetLivestreamUrl> { GetLivestreamUrl(get(), get()) }
    // The e-ticket, conversion and mobile ID use cases take one to five dependencies each. Because
    // they are factories, a caller that looks one up twice gets two separate objects.
    factory<ShareETickets> { ShareETickets(get(), get(), get(), get()) }
    factory<GenerateETicketQR> { GenerateETicketQR(get(), get()) }
    factory<ConvertToDigital> { ConvertToDigital(get(), get(), get(), get()) }
    factory<CheckConversionStatus> { CheckConversionStatus(get(), get()) }
    factory<TransferMobileIdTickets> { TransferMobileIdTickets(get(), get(), get(), get(), get()) }
    factory<RecallMobileIdTickets> { RecallMobileIdTickets(get(), get(), get(), get()) }
    factory<GenerateMobileIdQR> { GenerateMobileIdQR(get(), get()) }
    factory<GenerateDigitalSeatLocatorQR> { GenerateDigitalSeatLocatorQR(get()) }
    factory<GetSellerFees> { GetSellerFees(get(), get(), get()) }
    factory<ListTicketsForSale> { ListTicketsForSale(get(), get(), get(), get()) }
    factory<RetractListing> { RetractListing(get(), get(), get(), get()) }
    factory<GetSellerAttributes> { GetSellerAttributes(get(), get()) }
    // The three ticket patch helpers take one dependency each, and PatchOrderHistory takes three.
    // All four are rebuilt on every lookup.
    factory<PatchTickets> { PatchTickets(get()) }
    factory<PatchTicketsById> { PatchTicketsById(get()) }
    factory<PatchTicketsByPredicate> { PatchTicketsByPredicate(get()) }
    factory<PatchOrderHistory> { PatchOrderHistory(get(), get(), get()) }
    factory<IsTransferAllowedForUser> { IsTransferAllowedForUser(get()) }
    // From here the lambda passes its Scope (this) and ParametersHolder (it) to a Factory object,
    // which must return the declared use case. Any parameters a caller supplies with parametersOf
    // reach that object through it.
    factory<FindOrderById> { FindOrderByIdFactory(this, it) }
    factory<GetContiguousTickets> { GetContiguousTicketsFactory(this, it) }
    factory<GetSellStartDate> { GetSellStartDateFactory(this, it) }
    factory<GetTransferStartDate> { GetTransferStartDateFactory(this, it) }
    // The APIs and the repository are singles. Whatever each Provider returns on the first lookup
    // is reused for the rest of the Koin container's life.
    single<ListingApi> { ListingApiProvider(this, it) }
    single<OrderHistoryApi> { OrderHistoryApiProvider(this, it) }
    single<TicketsApi> { TicketsApiProvider(this, it) }
    single<TicketsConversionApi> { TicketsConversionApiProvider(this, it) }
    single<GoogleWalletApi> { GoogleWalletApiProvider(this, it) }
    single<TicketsRepository> { TicketsRepositoryProvider(this, it) }
    // BackgroundUpdatesSchedulerImpl gets one resolved dependency and a literal false as its
    // second argument, which Koin never resolves. Because this is a factory, every lookup creates
    // a separate scheduler object.
    factory<BackgroundUpdatesScheduler> { BackgroundUpdatesSchedulerImpl(get(), false) }
}
