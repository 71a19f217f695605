/*
 * Registers the ticket feature's object graph with Koin. The graph runs from many small use cases
 * through one TicketsRepository to five HTTP API clients. Use cases are declared with factory, so
 * each request builds a fresh instance with its own fresh factory dependencies. The API clients
 * and the repository are declared with single, so one instance is built lazily on first request
 * and then shared, and any state they hold is common to every use case that reaches them. Several
 * dependencies (Preferences, the base-URL and logger qualifiers, config, wallet helpers) are not
 * defined here, so the modules declaring them must be loaded alongside this one or resolution
 * fails when an instance is first requested.
 */
@file:JvmName("TicketsKt")

package com.belrelia.sdk.core.modules

import com.belrelia.sdk.config.StringKeys
import com.belrelia.sdk.logger.Logger
import com.belrelia.sdk.preferences.Preferences
import com.belrelia.sdk.repositories.impl.user.tickets.TicketsApi
import com.belrelia.sdk.repositories.impl.user.tickets.TicketsApiImpl
import com.belrelia.sdk.repositories.impl.user.tickets.TicketsRepositoryImpl
import com.belrelia.sdk.repositories.impl.user.tickets.conversion.TicketsConversionApi
import com.belrelia.sdk.repositories.impl.user.tickets.conversion.TicketsConversionApiImpl
import com.belrelia.sdk.repositories.impl.user.tickets.listing.ListingApi
import com.belrelia.sdk.repositories.impl.user.tickets.listing.ListingApiImpl
import com.belrelia.sdk.repositories.impl.user.tickets.orderhistory.OrderHistoryApi
import com.belrelia.sdk.repositories.impl.user.tickets.orderhistory.OrderHistoryApiImpl
import com.belrelia.sdk.repositories.impl.user.tickets.wallet.GoogleWalletApi
import com.belrelia.sdk.repositories.impl.user.tickets.wallet.GoogleWalletApiImpl
import com.belrelia.sdk.repositories.user.tickets.TicketsRepository
import com.belrelia.sdk.usecases.user.tickets.FindOrderById
import com.belrelia.sdk.usecases.user.tickets.FindOrderByIdImpl
import com.belrelia.sdk.usecases.user.tickets.GetCachedOrderHistory
import com.belrelia.sdk.usecases.user.tickets.GetCachedOrderHistoryImpl
import com.belrelia.sdk.usecases.user.tickets.GetContiguousTickets
import com.belrelia.sdk.usecases.user.tickets.GetContiguousTicketsImpl
import com.belrelia.sdk.usecases.user.tickets.GetHelpUrlForOrder
import com.belrelia.sdk.usecases.user.tickets.GetHelpUrlForOrderImpl
import com.belrelia.sdk.usecases.user.tickets.GetOrderHistory
import com.belrelia.sdk.usecases.user.tickets.GetOrderHistoryImpl
import com.belrelia.sdk.usecases.user.tickets.GetOrderHistoryUpdateDate
import com.belrelia.sdk.usecases.user.tickets.GetOrderHistoryUpdateDateImpl
import com.belrelia.sdk.usecases.user.tickets.GetSellStartDate
import com.belrelia.sdk.usecases.user.tickets.GetSellStartDateImpl
import com.belrelia.sdk.usecases.user.tickets.GetTransferStartDate
import com.belrelia.sdk.usecases.user.tickets.GetTransferStartDateImpl
import com.belrelia.sdk.usecases.user.tickets.IsAppleRegistrationEvent
import com.belrelia.sdk.usecases.user.tickets.IsAppleRegistrationEventImpl
import com.belrelia.sdk.usecases.user.tickets.IsOrderAllowedForOperations
import com.belrelia.sdk.usecases.user.tickets.IsOrderAllowedForOperationsImpl
import com.belrelia.sdk.usecases.user.tickets.IsOrderBarcodeEnabled
import com.belrelia.sdk.usecases.user.tickets.IsOrderBarcodeEnabledImpl
import com.belrelia.sdk.usecases.user.tickets.PatchOrderHistory
import com.belrelia.sdk.usecases.user.tickets.PatchOrderHistoryImpl
import com.belrelia.sdk.usecases.user.tickets.PatchTickets
import com.belrelia.sdk.usecases.user.tickets.PatchTicketsById
import com.belrelia.sdk.usecases.user.tickets.PatchTicketsByIdImpl
import com.belrelia.sdk.usecases.user.tickets.PatchTicketsByPredicate
import com.belrelia.sdk.usecases.user.tickets.PatchTicketsByPredicateImpl
import com.belrelia.sdk.usecases.user.tickets.PatchTicketsImpl
import com.belrelia.sdk.usecases.user.tickets.ReloadOrderHistory
import com.belrelia.sdk.usecases.user.tickets.ReloadOrderHistoryImpl
import com.belrelia.sdk.usecases.user.tickets.SaveUpcomingTicketToWallet
import com.belrelia.sdk.usecases.user.tickets.SaveUpcomingTicketToWalletImpl
import com.belrelia.sdk.usecases.user.tickets.StoreOrderHistory
import com.belrelia.sdk.usecases.user.tickets.StoreOrderHistoryImpl
import com.belrelia.sdk.usecases.user.tickets.etickets.GenerateETicketQR
import com.belrelia.sdk.usecases.user.tickets.etickets.GenerateETicketQRImpl
import com.belrelia.sdk.usecases.user.tickets.etickets.ShareETickets
import com.belrelia.sdk.usecases.user.tickets.etickets.ShareETicketsImpl
import com.belrelia.sdk.usecases.user.tickets.etickets.conversion.CheckConversionStatus
import com.belrelia.sdk.usecases.user.tickets.etickets.conversion.CheckConversionStatusImpl
import com.belrelia.sdk.usecases.user.tickets.etickets.conversion.ConvertToDigital
import com.belrelia.sdk.usecases.user.tickets.etickets.conversion.ConvertToDigitalImpl
import com.belrelia.sdk.usecases.user.tickets.livestream.GetEventConfigId
import com.belrelia.sdk.usecases.user.tickets.livestream.GetEventConfigIdImpl
import com.belrelia.sdk.usecases.user.tickets.livestream.GetLivestreamUrl
import com.belrelia.sdk.usecases.user.tickets.livestream.GetLivestreamUrlImpl
import com.belrelia.sdk.usecases.user.tickets.mobileid.GenerateDigitalSeatLocatorQR
import com.belrelia.sdk.usecases.user.tickets.mobileid.GenerateDigitalSeatLocatorQRImpl
import com.belrelia.sdk.usecases.user.tickets.mobileid.GenerateMobileIdQR
import com.belrelia.sdk.usecases.user.tickets.mobileid.GenerateMobileIdQRImpl
import com.belrelia.sdk.usecases.user.tickets.mobileid.IsTransferAllowedForUser
import com.belrelia.sdk.usecases.user.tickets.mobileid.IsTransferAllowedForUserImpl
import com.belrelia.sdk.usecases.user.tickets.mobileid.RecallMobileIdTickets
import com.belrelia.sdk.usecases.user.tickets.mobileid.RecallMobileIdTicketsImpl
import com.belrelia.sdk.usecases.user.tickets.mobileid.TransferMobileIdTickets
import com.belrelia.sdk.usecases.user.tickets.mobileid.TransferMobileIdTicketsImpl
import com.belrelia.sdk.usecases.user.tickets.refund.DoesOrderHaveNotRefundedTickets
import com.belrelia.sdk.usecases.user.tickets.refund.DoesOrderHaveNotRefundedTicketsImpl
import com.belrelia.sdk.usecases.user.tickets.refund.GetDonationsPageUrl
import com.belrelia.sdk.usecases.user.tickets.refund.GetDonationsPageUrlImpl
import com.belrelia.sdk.usecases.user.tickets.refund.GetMostImportantRefund
import com.belrelia.sdk.usecases.user.tickets.refund.GetMostImportantRefundImpl
import com.belrelia.sdk.usecases.user.tickets.refund.GetOrderStatus
import com.belrelia.sdk.usecases.user.tickets.refund.GetOrderStatusImpl
import com.belrelia.sdk.usecases.user.tickets.refund.IsDonateAvailable
import com.belrelia.sdk.usecases.user.tickets.refund.IsDonateAvailableImpl
import com.belrelia.sdk.usecases.user.tickets.refund.IsOrderCompletelyRefunded
import com.belrelia.sdk.usecases.user.tickets.refund.IsOrderCompletelyRefundedImpl
import com.belrelia.sdk.usecases.user.tickets.refund.IsRefundAvailable
import com.belrelia.sdk.usecases.user.tickets.refund.IsRefundAvailableImpl
import com.belrelia.sdk.usecases.user.tickets.refund.IsRefundDeadlineSupported
import com.belrelia.sdk.usecases.user.tickets.refund.IsRefundDeadlineSupportedImpl
import com.belrelia.sdk.usecases.user.tickets.refund.PatchOrderRefund
import com.belrelia.sdk.usecases.user.tickets.refund.PatchOrderRefundImpl
import com.belrelia.sdk.usecases.user.tickets.refund.RequestDonation
import com.belrelia.sdk.usecases.user.tickets.refund.RequestDonationImpl
import com.belrelia.sdk.usecases.user.tickets.refund.RequestRefund
import com.belrelia.sdk.usecases.user.tickets.refund.RequestRefundImpl
import com.belrelia.sdk.usecases.user.tickets.refund.UpdateOrderRefund
import com.belrelia.sdk.usecases.user.tickets.refund.UpdateOrderRefundImpl
import com.belrelia.sdk.usecases.user.tickets.refund.UpdateTicketsRefund
import com.belrelia.sdk.usecases.user.tickets.refund.UpdateTicketsRefundImpl
import com.belrelia.sdk.usecases.user.tickets.selling.GetSellerAttributes
import com.belrelia.sdk.usecases.user.tickets.selling.GetSellerAttributesImpl
import com.belrelia.sdk.usecases.user.tickets.selling.GetSellerFees
import com.belrelia.sdk.usecases.user.tickets.selling.GetSellerFeesImpl
import com.belrelia.sdk.usecases.user.tickets.selling.ListTicketsForSale
import com.belrelia.sdk.usecases.user.tickets.selling.ListTicketsForSaleImpl
import com.belrelia.sdk.usecases.user.tickets.selling.RetractListing
import com.belrelia.sdk.usecases.user.tickets.selling.RetractListingImpl
import com.belrelia.sdk.usecases.user.tickets.upcoming.GetAllowedEvents
import com.belrelia.sdk.usecases.user.tickets.upcoming.GetAllowedEventsImpl
import com.belrelia.sdk.usecases.user.tickets.upcoming.GetEventStartTime
import com.belrelia.sdk.usecases.user.tickets.upcoming.GetEventStartTimeImpl
import com.belrelia.sdk.usecases.user.tickets.upcoming.GetMostActualEvent
import com.belrelia.sdk.usecases.user.tickets.upcoming.GetMostActualEventImpl

import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Definition order inside this block does not matter: Koin runs each lambda only when its type is
 * requested, so a use case may name a dependency declared further down, as RequestDonation does
 * with GetDonationsPageUrl.
 */
val ticketsModule = module {

        // This and the next five order-history definitions each receive the single
        // TicketsRepository. Whatever that repository holds is therefore shared between them even
        // though each use case object is new per request; for example, an order stored through
        // StoreOrderHistory is handled by the same repository instance that FindOrderById later
        // queries.
        factory<GetCachedOrderHistory> {
            GetCachedOrderHistoryImpl(
                ticketsRepository = get()
            )
        }

        factory<StoreOrderHistory> {
            StoreOrderHistoryImpl(
                ticketsRepository = get()
            )
        }

        factory<ReloadOrderHistory> {
            ReloadOrderHistoryImpl(
                ticketsRepository = get()
            )
        }

        factory<GetOrderHistory> {
            GetOrderHistoryImpl(
                ticketsRepository = get()
            )
        }

        factory<GetOrderHistoryUpdateDate> {
            GetOrderHistoryUpdateDateImpl(
                ticketsRepository = get()
            )
        }

        factory<FindOrderById> {
            FindOrderByIdImpl(
                ticketsRepository = get(),
            )
        }

        // Built with no constructor arguments, so this use case has no link to the repository or
        // network and can only work on the data its callers pass in. The same holds for every
        // other parameterless Impl below.
        factory<GetContiguousTickets> {
            GetContiguousTicketsImpl()
        }

        factory<GetSellStartDate> {
            GetSellStartDateImpl()
        }

        factory<GetTransferStartDate> {
            GetTransferStartDateImpl()
        }

        // Both dependencies are resolved by the types of the constructor's parameters, and neither
        // type is declared in this module. Requesting SaveUpcomingTicketToWallet without the
        // module that provides them throws at that moment, not at startup.
        factory<SaveUpcomingTicketToWallet> {
            SaveUpcomingTicketToWalletImpl(
                determineIfAppleWallet = get(),
                startGoogleWalletTo = get()
            )
        }

        factory<RequestRefund> {
            RequestRefundImpl(
                ticketsRepository = get()
            )
        }

        // getDonationsPageUrl resolves to the factory declared just below, so each RequestDonation
        // gets its own new GetDonationsPageUrlImpl, which in turn gets its own config lookup.
        factory<RequestDonation> {
            RequestDonationImpl(
                ticketsRepository = get(),
                getDonationsPageUrl = get()
            )
        }

        // getConfig is resolved from another module by the parameter's type; nothing in this file
        // declares it.
        factory<GetDonationsPageUrl> {
            GetDonationsPageUrlImpl(
                getConfig = get()
            )
        }

        // The refund helpers from here through GetMostImportantRefund take no dependencies, so any
        // state they touch must arrive through their call arguments.
        factory<PatchOrderRefund> {
            PatchOrderRefundImpl()
        }

        factory<UpdateOrderRefund> {
            UpdateOrderRefundImpl()
        }

        factory<UpdateTicketsRefund> {
            UpdateTicketsRefundImpl()
        }

        factory<IsRefundDeadlineSupported> {
            IsRefundDeadlineSupportedImpl()
        }

        factory<IsRefundAvailable> {
            IsRefundAvailableImpl()
        }

        factory<IsDonateAvailable> {
            IsDonateAvailableImpl()
        }

        factory<GetOrderStatus> {
            GetOrderStatusImpl()
        }

        factory<DoesOrderHaveNotRefundedTickets> {
            DoesOrderHaveNotRefundedTicketsImpl()
        }

        factory<GetHelpUrlForOrder> {
            GetHelpUrlForOrderImpl()
        }

        factory<IsOrderCompletelyRefunded> {
            IsOrderCompletelyRefundedImpl()
        }

        factory<GetMostImportantRefund> {
            GetMostImportantRefundImpl()
        }

        factory<IsOrderAllowedForOperations> {
            IsOrderAllowedForOperationsImpl()
        }

        factory<IsAppleRegistrationEvent> {
            IsAppleRegistrationEventImpl()
        }

        // config is resolved by the constructor parameter's type from outside this module, so the
        // barcode decision depends on whichever config definition is loaded.
        factory<IsOrderBarcodeEnabled> {
            IsOrderBarcodeEnabledImpl(
                config = get(),
            )
        }

        factory<GetEventStartTime> {
            GetEventStartTimeImpl()
        }

        // Each GetMostActualEvent receives a new GetEventStartTimeImpl from the factory above, not
        // a shared one.
        factory<GetMostActualEvent> {
            GetMostActualEventImpl(
                getEventStartTime = get()
            )
        }

        factory<GetAllowedEvents> {
            GetAllowedEventsImpl()
        }

        factory<GetEventConfigId> {
            GetEventConfigIdImpl()
        }

        // From here through GenerateMobileIdQR, use cases that take ticketsRepository reach the
        // network only through the shared TicketsRepository and, beneath it, the three API singles
        // it wraps.
        factory<GetLivestreamUrl> {
            GetLivestreamUrlImpl(
                ticketsRepository = get()
            )
        }

        factory<ShareETickets> {
            ShareETicketsImpl(
                ticketsRepository = get()
            )
        }

        factory<GenerateETicketQR> {
            GenerateETicketQRImpl(
                ticketsRepository = get()
            )
        }

        // ticketsConversionRepository is resolved by its declared parameter type. Both conversion
        // use cases here obtain whatever definition of that type the loaded modules supply.
        factory<ConvertToDigital> {
            ConvertToDigitalImpl(
                ticketsConversionRepository = get()
            )
        }

        factory<CheckConversionStatus> {
            CheckConversionStatusImpl(
                ticketsConversionRepository = get()
            )
        }

        factory<TransferMobileIdTickets> {
            TransferMobileIdTicketsImpl(
                ticketsRepository = get()
            )
        }

        factory<RecallMobileIdTickets> {
            RecallMobileIdTicketsImpl(
                ticketsRepository = get()
            )
        }

        factory<GenerateMobileIdQR> {
            GenerateMobileIdQRImpl(
                ticketsRepository = get()
            )
        }

        // The single positional get() is typed by the Impl's first constructor parameter, so
        // renaming or reordering that parameter changes what is injected without any change here.
        factory<GenerateDigitalSeatLocatorQR> {
            GenerateDigitalSeatLocatorQRImpl(
                get()
            )
        }

        // listingRepository is resolved by the constructor parameter's type from the loaded
        // modules. GetSellerFees, ListTicketsForSale and GetSellerAttributes all use the same
        // parameter name for it.
        factory<GetSellerFees> {
            GetSellerFeesImpl(
                listingRepository = get()
            )
        }

        factory<ListTicketsForSale> {
            ListTicketsForSaleImpl(
                listingRepository = get()
            )
        }

        // retractListingRepository is resolved purely by the constructor parameter's type.
        factory<RetractListing> {
            RetractListingImpl(
                retractListingRepository = get()
            )
        }

        factory<GetSellerAttributes> {
            GetSellerAttributesImpl(
                listingRepository = get()
            )
        }

        // The patch helpers carry no dependencies and are created fresh per request.
        factory<PatchTickets> {
            PatchTicketsImpl()
        }

        factory<PatchTicketsById> {
            PatchTicketsByIdImpl()
        }

        factory<PatchTicketsByPredicate> {
            PatchTicketsByPredicateImpl()
        }

        factory<PatchOrderHistory> {
            PatchOrderHistoryImpl()
        }

        factory<IsTransferAllowedForUser> {
            IsTransferAllowedForUserImpl()
        }

        // The four arguments are positional. The first is an unqualified instance of whatever type
        // the first parameter declares. The second is the definition registered under the base-URL
        // key's value. The third is the result of Preferences.read(). The fourth is the instance
        // registered under the network-client logger tag. Because this is a single, read() is
        // called only once for this client, when it is first built, not on every request.
        single<ListingApi> {
            ListingApiImpl(
                get(),
                get(named(StringKeys.BaseUrl.value)),
                get<Preferences>().read(),
                get(named(Logger.TAG_NETWORK_CLIENT)),
            )
        }

    // Uses the same four-argument pattern as ListingApi. The qualifier names must match exactly
    // the names used where the base URL and logger are declared, or Koin cannot find them.
    single<OrderHistoryApi> {
        OrderHistoryApiImpl(
            get(),
            get(named(StringKeys.BaseUrl.value)),
            get<Preferences>().read(),
            get(named(Logger.TAG_NETWORK_CLIENT)),
        )
    }

    // Built once, on first request, typically when TicketsRepository is first created. That is
    // also the moment its Preferences.read() call runs.
    single<TicketsApi> {
        TicketsApiImpl(
            get(),
            get(named(StringKeys.BaseUrl.value)),
            get<Preferences>().read(),
            get(named(Logger.TAG_NETWORK_CLIENT)),
        )
    }

    // Follows the same construction pattern. Because it is a single, every conversion call made
    // through the repository goes through this one instance.
    single<TicketsConversionApi> {
        TicketsConversionApiImpl(
            get(),
            get(named(StringKeys.BaseUrl.value)),
            get<Preferences>().read(),
            get(named(Logger.TAG_NETWORK_CLIENT)),
        )
    }

    // Constructed the same way as the other API singles. Being lazy, it is only built, and its
    // Preferences.read() only runs, when something requests GoogleWalletApi.
    single<GoogleWalletApi> {
        GoogleWalletApiImpl(
            get(),
            get(named(StringKeys.BaseUrl.value)),
            get<Preferences>().read(),
            get(named(Logger.TAG_NETWORK_CLIENT)),
        )
    }

    // Wraps three of the five API singles, each resolved by its constructor parameter type.
    // Building the repository the first time therefore also builds any of those three clients not
    // yet created. Because both the repository and its clients are singles, every use case above
    // that takes ticketsRepository shares the same three client instances for the life of the Koin
    // context.
    single<TicketsRepository> {
        TicketsRepositoryImpl(
            ticketsApi = get(),
            orderHistoryApi = get(),
            ticketsConversionApi = get()
        )
    }
}
