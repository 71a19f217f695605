/*
 * Ties incoming marketplace messages to ticket refreshes and sale notifications, and exposes
 * listing operations as Observables. initialize() subscribes to four router streams. A sale
 * message leads to fetching that sale, publishing a notification and refreshing tickets, while
 * created, closed and updated listing messages only refresh tickets. Each public operation first
 * waits on a network gate with a 5 second timeout, then makes one API call, unwraps one field of
 * the response and delivers on the main scheduler. The constructor subscribes to nothing, so
 * messages are handled only once initialize() has been called, and each further call adds another
 * full set of subscriptions.
 */
package com.galrotro.android.sdk.sale;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.contract.NetworkStatus;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;
import com.galrotro.android.messaging.message.MarketplaceMessageRouter;
import com.galrotro.android.messaging.message.MessageListingClosed;
import com.galrotro.android.messaging.message.MessageListingCreated;
import com.galrotro.android.messaging.message.MessageListingUpdated;
import com.galrotro.android.messaging.message.MessageMarketplaceSale;
import com.galrotro.android.rx.RxLoggerTransformer;
import com.galrotro.android.rx.observer.EmptySubscriber;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.rx.util.KotlinRxUtilsKt;
import com.galrotro.api.model.request.MarketplacesUpdateRequest;
import com.galrotro.api.model.response.MarketplacesUpdateResponse;
import com.galrotro.api.model.sales.MarketplaceListing;
import com.galrotro.api.model.sales.MarketplaceListingRequest;
import com.galrotro.api.model.sales.MarketplaceListingResponse;
import com.galrotro.api.model.sales.MarketplaceListingsResponse;
import com.galrotro.api.model.sales.MarketplaceSaleResponse;
import com.galrotro.api.model.sales.PreTransferInfo;
import com.galrotro.api.model.sales.PreTransferInfoResponse;
import com.galrotro.api.model.sales.PrelistInfo;
import com.galrotro.api.model.sales.PrelistInfoResponse;
import com.galrotro.api.model.sales.PricingStrategy;
import com.galrotro.api.model.sales.PricingStrategyRequest;
import com.galrotro.api.model.sales.PricingStrategyResponse;
import com.galrotro.api.model.sales.Sale;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class MarketplaceControllerImpl implements MarketplaceController {

    private static final String TAG = "MarketplaceController";

    private Logger logger;
    private MarketplaceNotifier marketplaceNotifier;
    private NetworkStatusService networkStatus;
    private RxSchedulerFactory rxSchedulerFactory;
    private MarketplaceMessageRouter messagingRouter;
    private CoreGalroTroApi coreGalroTroApi;
    /**
     * Shared refresh trigger, called both from the message handlers in initialize() and from the
     * listing operations that change data.
     */
    private DayOfEventUpdateNotifier ticketUpdateNotifier;

    @Inject
    public MarketplaceControllerImpl(Logger logger,
                                     MarketplaceNotifier marketplaceNotifier,
                                     MarketplaceMessageRouter messagingRouter,
                                     NetworkStatusService networkStatus,
                                     RxSchedulerFactory rxSchedulerFactory,
                                     CoreGalroTroApi coreGalroTroApi,
                                     DayOfEventUpdateNotifier ticketUpdateNotifier) {
        this.logger = logger;
        this.marketplaceNotifier = marketplaceNotifier;
        this.messagingRouter = messagingRouter;
        this.networkStatus = networkStatus;
        this.rxSchedulerFactory = rxSchedulerFactory;
        this.coreGalroTroApi = coreGalroTroApi;
        this.ticketUpdateNotifier = ticketUpdateNotifier;
    }

    /**
     * The returned subscriptions are not kept, so these handlers last as long as the router's
     * streams do. Calling this twice makes every message trigger two refreshes.
     */
    public void initialize() {
        // Handle marketplace sales
        messagingRouter.observeMarketplaceSales()
                .map(new Func1<MessageMarketplaceSale, String>() {
                    @Override
                    public String call(MessageMarketplaceSale messageMarketplaceSale) {
                        // Only the sale id goes forward, so the sale itself is fetched again from
                        // the API rather than read from the message.
                        return messageMarketplaceSale.marketplaceSaleId;
                    }
                })
                .compose(new RxLoggerTransformer<String>(TAG + "Sale", logger))
                .observeOn(rxSchedulerFactory.api())
                .flatMap(new Func1<String, rx.Observable<MarketplaceSaleResponse>>() {
                    // observeOn above moves the fetch and every later step onto the api scheduler.
                    // Because flatMap merges fetches that overlap, notifications can come out in a
                    // different order than the messages arrived.
                    @Override
                    public rx.Observable<MarketplaceSaleResponse> call(String marketplaceSaleId) {
                        // A failed fetch skips this sale only; the stream stays open for later sales.
                        return coreGalroTroApi.marketplaceSale(marketplaceSaleId).toObservable()
                                .onErrorResumeNext(Observable.<MarketplaceSaleResponse>empty());
                    }
                }).map(
                        new Func1<MarketplaceSaleResponse, Sale>() {
                            @Override
                            public Sale call(MarketplaceSaleResponse response) {
                                return response.sale;
                            }
                        }
                )
                .doOnNext(marketplaceNotifier::publishMarketplaceSaleNotification)
                .map(new Func1<Sale, Long>() {
                    @Override
                    public Long call(Sale sale) {
                        return sale.event.id;
                    }
                })
                .doOnNext(new Action1<Long>() {
                    // Runs on the api scheduler once for each sale that was fetched successfully,
                    // so a skipped fetch triggers no refresh.
                    @Override
                    public void call(Long eventId) {
                        // refresh ticket information
                        ticketUpdateNotifier.update();
                    }
                })
                .subscribe(new EmptySubscriber<>());

        // Handle listing created events
        messagingRouter.observeListingCreates()
                .doOnNext(new Action1<MessageListingCreated>() {
                    // The refresh runs before the logger transformer sees the message, on whatever
                    // thread the router emits on, since this stream has no observeOn.
                    @Override
                    public void call(MessageListingCreated messageListingCreated) {
                        // update our ticket information
                        ticketUpdateNotifier.update();
                    }
                })
                .compose(new RxLoggerTransformer<MessageListingCreated>(TAG + "Create", logger))
                .subscribe(new EmptySubscriber<MessageListingCreated>());

        // Handle listing closed events
        messagingRouter.observeListingCloses()
                .doOnNext(new Action1<MessageListingClosed>() {
                    @Override
                    public void call(MessageListingClosed messageListingClosed) {
                        // update our ticket information
                        ticketUpdateNotifier.update();
                    }
                })
                .compose(new RxLoggerTransformer<MessageListingClosed>(TAG + "Close", logger))
                .subscribe(new EmptySubscriber<MessageListingClosed>());

        // Handle listing updated events
        messagingRouter.observeListingUpdates()
                .doOnNext(new Action1<MessageListingUpdated>() {
                    // Same pattern as the create and close streams: a refresh for every message,
                    // with the message content itself unused.
                    @Override
                    public void call(MessageListingUpdated messageListingUpdated) {
                        // update our ticket information
                        ticketUpdateNotifier.update();
                    }
                })
                .compose(new RxLoggerTransformer<MessageListingUpdated>(TAG + "Updated", logger))
                .subscribe(new EmptySubscriber<MessageListingUpdated>());
    }

    @Override
    public Observable<List<MarketplaceListing>> listings(int limit, int offset) {
        return connectedNetworkWithTimeout()
                .flatMap(new Func1<NetworkStatus, rx.Observable<MarketplaceListingsResponse>>() {
                    @Override
                    public rx.Observable<MarketplaceListingsResponse> call(NetworkStatus networkStatus) {
                        // The NetworkStatus value is ignored, because only its arrival opens the
                        // way to the call.
                        return coreGalroTroApi.marketplaceListings(limit, offset).toObservable();
                    }
                })
                .map(new Func1<MarketplaceListingsResponse, List<MarketplaceListing>>() {
                    @Override
                    public List<MarketplaceListing> call(MarketplaceListingsResponse response) {
                        return response.listings;
                    }
                })
                .observeOn(rxSchedulerFactory.main());
    }

    @Override
    public Observable<PrelistInfo> prelistInfo(final String eventId,
                                               final Integer quantity,
                                               final BigDecimal price,
                                               final String sectionId,
                                               final String rowId) {

        return connectedNetworkWithTimeout()
                .flatMap(new Func1<NetworkStatus, rx.Observable<PrelistInfoResponse>>() {
                    @Override
                    public rx.Observable<PrelistInfoResponse> call(NetworkStatus networkStatus) {
                        return coreGalroTroApi.prelistInfo(eventId, quantity, price, sectionId, rowId)
                                .toObservable();
                    }
                })
                .map(new Func1<PrelistInfoResponse, PrelistInfo>() {
                    @Override
                    public PrelistInfo call(PrelistInfoResponse response) {
                        return response.prelistInfo;
                    }
                })
                .observeOn(rxSchedulerFactory.main());
    }

    @Override
    public Observable<PreTransferInfo> preTransferInfo(final String eventId,
                                                       final int quantity) {
        return connectedNetworkWithTimeout()
                .flatMap(new Func1<NetworkStatus, rx.Observable<PreTransferInfoResponse>>() {
                    @Override
                    public rx.Observable<PreTransferInfoResponse> call(NetworkStatus networkStatus) {
                        return coreGalroTroApi.preTransferInfo(eventId, quantity).toObservable();
                    }
                })
                .map(new Func1<PreTransferInfoResponse, PreTransferInfo>() {
                    @Override
                    public PreTransferInfo call(PreTransferInfoResponse response) {
                        return response.preTransferInfo;
                    }
                })
                .observeOn(rxSchedulerFactory.main());
    }

    @Override
    public Observable<MarketplaceListing> createListing(final MarketplaceListingRequest request) {
        return connectedNetworkWithTimeout()
                .flatMap(new Func1<NetworkStatus, rx.Observable<MarketplaceListingResponse>>() {
                    @Override
                    public rx.Observable<MarketplaceListingResponse> call(NetworkStatus networkStatus) {
                        return coreGalroTroApi.createMarketplaceListing(request).toObservable();
                    }
                })
                .map(new Func1<MarketplaceListingResponse, MarketplaceListing>() {
                    @Override
                    public MarketplaceListing call(MarketplaceListingResponse marketplaceListingResponse) {
                        return marketplaceListingResponse.listing;
                    }
                })
                .doOnNext(new Action1<MarketplaceListing>() {
                    @Override
                    public void call(MarketplaceListing marketplaceListing) {
                        // Runs before observeOn(main), on the thread the API call emits on, so the
                        // refresh starts before the caller receives the listing.
                        ticketUpdateNotifier.update();
                    }
                })
                .observeOn(rxSchedulerFactory.main());
    }

    @Override
    public Observable<PricingStrategy> changeListingPricing(final String listingId,
                                                            final PricingStrategyRequest request) {
        return connectedNetworkWithTimeout()
                .flatMap(new Func1<NetworkStatus, rx.Observable<PricingStrategyResponse>>() {
                    @Override
                    public rx.Observable<PricingStrategyResponse> call(NetworkStatus networkStatus) {
                        return coreGalroTroApi.changeMarketplaceListingPricing(listingId,
                                request).toObservable();
                    }
                })
                .map(new Func1<PricingStrategyResponse, PricingStrategy>() {
                    @Override
                    public PricingStrategy call(PricingStrategyResponse response) {
                        return response.pricingStrategy;
                    }
                })
                .doOnTerminate(ticketUpdateNotifier::update)
                .observeOn(rxSchedulerFactory.main());
    }

    @Override
    public Observable<MarketplaceListing> closeListing(final String listingId) {
        return connectedNetworkWithTimeout()
                .flatMap(new Func1<NetworkStatus, rx.Observable<MarketplaceListingResponse>>() {
                    @Override
                    public rx.Observable<MarketplaceListingResponse> call(NetworkStatus networkStatus) {
                        return coreGalroTroApi.closeMarketplaceListing(listingId).toObservable();
                    }
                })
                .map(new Func1<MarketplaceListingResponse, MarketplaceListing>() {
                    @Override
                    public MarketplaceListing call(MarketplaceListingResponse response) {
                        return response.listing;
                    }
                })
                .doOnTerminate(ticketUpdateNotifier::update)
                .observeOn(rxSchedulerFactory.main());
    }

    @Override
    public Observable<MarketplacesUpdateResponse> updateListingMarketplaces(final String listingId,
                                                      final MarketplacesUpdateRequest request) {
        return connectedNetworkWithTimeout()
                .flatMap(new Func1<NetworkStatus, rx.Observable<MarketplacesUpdateResponse>>() {
                    @Override
                    public rx.Observable<MarketplacesUpdateResponse> call(NetworkStatus networkStatus) {
                        return coreGalroTroApi.updateMarketplacesForListing(listingId, request).toObservable();
                    }
                })
                // notify other controllers so they get updated data
                .doOnTerminate(ticketUpdateNotifier::update)
                .observeOn(rxSchedulerFactory.main());
    }

    /**
     * Each call builds a fresh gate with the same fixed 5 second limit. toV1 converts the
     * service's result into the rx types used by these chains.
     */
    private Observable<NetworkStatus> connectedNetworkWithTimeout() {
        return KotlinRxUtilsKt.toV1(networkStatus.connectedWithTimeout(5L, TimeUnit.SECONDS)).toObservable();
    }
}
