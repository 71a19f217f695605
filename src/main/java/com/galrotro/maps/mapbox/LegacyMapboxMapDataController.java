/*
 * Fetches listings, venue config and map geometry for one event and keeps the latest of each in
 * replaying relays. A request method pushes a timestamp into a trigger relay. The pipeline built
 * in the constructor then gathers its inputs, calls the API on the request scheduler and stores
 * the result on the publish scheduler. Each pipeline writes its progress (PENDING, IN_FLIGHT,
 * COMPLETE, ERROR, and NONE for venue config) to a private state relay, which is forwarded to a
 * public one. Listings and venue config wait for the event from eventSource, and map geometry
 * waits for a map config taken from the venue config.
 */
package com.galrotro.maps.mapbox;

import arrow.core.Option;
import arrow.core.Tuple4;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.util.KotlinRxUtilsKt;
import com.galrotro.api.contract.GalroTroApiV2;
import com.galrotro.api.model.codes.AppliedCode;
import com.galrotro.api.model.request.RequestState;
import com.galrotro.domain.common.model.event.Event;
import com.galrotro.domain.common.model.venue.config.MapConfig;
import com.galrotro.domain.common.model.venue.config.VenueConfig;
import com.galrotro.maps.AccessCodeProvider;
import com.galrotro.maps.LegacyMapDataController;
import com.galrotro.maps.LegacyGalroTroApiListings;
import com.galrotro.maps.GalroTroApiMaps;
import com.galrotro.maps.model.listing.LegacyListingsResponseMeta;
import com.galrotro.maps.model.response.MapGeometryResponse;
import com.galrotro.maps.util.VenueConfigUtil;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.Map;

import kotlin.Pair;

public class LegacyMapboxMapDataController implements LegacyMapDataController {

    private static final String TAG = "MapboxMapDataController";
    private final LegacyGalroTroApiListings listingsApi;
    private final GalroTroApiMaps mapsApi;
    private final GalroTroApiV2 apiV2;
    private final Observable<String> sevenpackClientId;
    private final Scheduler requestScheduler;
    private final Scheduler publishScheduler;
    private final Logger logger;
    private final Single<Event> eventSource;
    private final Single<Map<String, String>> queryParamsSource;
    private final AccessCodeProvider accessCodeProvider;

    /**
     * Trigger relays: only the fact of an emission matters, because no pipeline reads the
     * timestamp value. They keep nothing for later subscribers.
     */
    private final PublishRelay<Long> listingRequest = PublishRelay.create();
    private final PublishRelay<Long> venueConfigRequest = PublishRelay.create();
    private final PublishRelay<Long> mapGeometryRequest = PublishRelay.create();

    /**
     * These relays are empty until the first success and hand the latest value to each new
     * subscriber. Errors are swallowed before they reach these relays, so a failed request leaves
     * the previous value in place.
     */
    private final BehaviorRelay<Event> eventResponse = BehaviorRelay.create();
    private final BehaviorRelay<LegacyListingsResponseMeta> listingsResponse = BehaviorRelay.create();
    private final BehaviorRelay<VenueConfig> venueConfigResponse = BehaviorRelay.create();
    private final BehaviorRelay<MapGeometryResponse> mapGeometryResponse = BehaviorRelay.create();
    /**
     * State is written from the caller's thread and from scheduler threads. Each private relay is
     * serialized and moved to the publish scheduler before it feeds its public twin, which replays
     * the latest state.
     */
    private final BehaviorRelay<RequestState> listingsRequestStatePrivate = BehaviorRelay.create();
    private final BehaviorRelay<RequestState> listingsRequestStatePublish = BehaviorRelay.create();
    private final BehaviorRelay<RequestState> venueConfigRequestStatePrivate = BehaviorRelay.create();
    private final BehaviorRelay<RequestState> venueConfigRequestStatePublish = BehaviorRelay.create();
    private final BehaviorRelay<RequestState> mapGeometryRequestStatePrivate = BehaviorRelay.create();
    private final BehaviorRelay<RequestState> mapGeometryRequestStatePublish = BehaviorRelay.create();

    public LegacyMapboxMapDataController(LegacyGalroTroApiListings listingsApi,
                                         GalroTroApiMaps mapsApi,
                                         Observable<String> sevenpackClientId,
                                         GalroTroApiV2 apiV2,
                                         Scheduler requestScheduler,
                                         Scheduler publishScheduler,
                                         Logger logger,
                                         Single<Event> eventSource,
                                         Single<Map<String, String>> queryParamsSource,
                                         AccessCodeProvider accessCodeProvider) {
        this.listingsApi = listingsApi;
        this.mapsApi = mapsApi;
        this.apiV2 = apiV2;
        this.sevenpackClientId = sevenpackClientId;
        this.requestScheduler = requestScheduler;
        this.publishScheduler = publishScheduler;
        this.logger = logger;
        this.eventSource = eventSource;
        this.queryParamsSource = queryParamsSource;
        this.accessCodeProvider = accessCodeProvider;

        // The pipelines must be subscribed before any request method runs, because a trigger
        // emitted with no subscriber is lost.
        initStreams();
    }

    private void initStreams() {
        // Keeping the event in a replaying relay lets the pipelines' take(1) calls get it at any
        // later time. Until it arrives, those calls wait.
        eventSource.subscribe(eventResponse);

        // The pipelines are subscribed only for their side effects. Results reach callers through
        // the response relays fed at the end of each chain.
        listingStream().subscribe();

        venueConfigStream().subscribe();

        mapGeometryStream().subscribe();

        listingsRequestStatePrivate
                .serialize()
                .observeOn(publishScheduler)
                .subscribe(listingsRequestStatePublish);

        venueConfigRequestStatePrivate
                .serialize()
                .observeOn(publishScheduler)
                .subscribe(venueConfigRequestStatePublish);

        mapGeometryRequestStatePrivate
                .serialize()
                .observeOn(publishScheduler)
                .subscribe(mapGeometryRequestStatePublish);
    }

    @Override
    public void refreshListings() {
        listingRequest.accept(System.currentTimeMillis());
    }

    @Override
    public Observable<LegacyListingsResponseMeta> legacyListings() {
        return listingsResponse;
    }

    @Override
    public Observable<RequestState> listingRequestState() {
        return listingsRequestStatePublish;
    }

    @Override
    public void requestVenueConfig() {
        venueConfigRequest.accept(System.currentTimeMillis());
    }

    @Override
    public Observable<VenueConfig> venueConfig() {
        return venueConfigResponse;
    }

    @Override
    public void requestMapConfig() {
        // The map config is part of the venue config, so this fetches the venue config, and
        // mapConfigRequestState reports that same request.
        requestVenueConfig();
    }

    @Override
    public Observable<MapConfig> mapConfig() {
        return venueConfigResponse.map(configResponse -> configResponse.mapConfig);
    }

    @Override
    public Observable<RequestState> mapConfigRequestState() {
        return venueConfigRequestStatePublish;
    }

    @Override
    public void requestMapGeometry() {
        mapGeometryRequest.accept(System.currentTimeMillis());
    }

    @Override
    public Observable<MapGeometryResponse> mapGeometry() {
        return mapGeometryResponse;
    }

    @Override
    public Observable<RequestState> mapGeometryRequestState() {
        return mapGeometryRequestStatePublish;
    }

    @Override
    public void refreshAllData() {
        // If a venue config is already cached, the geometry pipeline fetches from it at once and
        // fetches again when the refreshed config arrives.
        refreshListings();
        requestMapConfig();
        requestMapGeometry();
    }

    @Override
    public String eventIdIfAvailable() {
        // Returns null until eventSource has emitted. After that it returns the id as a decimal
        // string, e.g. 42 becomes "42".
        Event event = eventResponse.getValue();
        if (event == null) {
            return null;
        } else {
            return String.valueOf(event.id);
        }
    }

    /**
     * combineLatest emits only after both a refresh and an access code have arrived, so a refresh
     * before the first code waits for it. Every new code after that re-fetches. Both switchMaps
     * cancel work still running when a newer trigger comes, so only the latest result is
     * published.
     */
    private Flowable<LegacyListingsResponseMeta> listingStream() {
        return Flowable.combineLatest(
                listingRequest.toFlowable(BackpressureStrategy.LATEST),
                accessCodeProvider.accessCode().toFlowable(BackpressureStrategy.LATEST),
                (o, o2) -> new Pair<>(o, o2)
        )
                .doOnNext(it -> listingsRequestStatePrivate.accept(RequestState.PENDING))
                .onBackpressureLatest()
                .observeOn(requestScheduler)
                .map(it -> it.getSecond())
                .switchMap(accessCode -> {
                    // do the zipping of all the other parameters so when we get an access code
                    // we know we have all the information to make the request ready

                    Single<Long> eventIdR = eventResponse.take(1)
                            .map(it -> it.id)
                            .singleOrError();

                    Single<Map<String, String>> queryParamsR = queryParamsSource;

                    Single<Option<AppliedCode>> accessCodeSingle = Single.just(accessCode);

                    Single<String> sevenpackR = sevenpackClientId.take(1).singleOrError();

                    // Resolves once the event and the first client id are available. A None access
                    // code is later sent as a null code, and the client id goes first in the API
                    // call.
                    return Single.zip(eventIdR, queryParamsR, accessCodeSingle, sevenpackR, (t1, t2, t3, t4) -> new Tuple4<>(t1, t2, t3, t4))
                            .toFlowable()
                            .doOnError(error -> {
                                // Errors are replaced with an empty stream inside the switchMap,
                                // so the outer pipeline stays subscribed and the next trigger
                                // still works.
                                listingsRequestStatePrivate.accept(RequestState.ERROR);
                                logger.e(TAG, "Error preparing listings request: ", error);
                            })
                            .onErrorResumeNext(Flowable.empty());
                })
                .onBackpressureLatest()
                .observeOn(requestScheduler)
                .doOnNext(it -> listingsRequestStatePrivate.accept(RequestState.IN_FLIGHT))
                .switchMap(data -> listingsApi.legacyListings(data.component4(), data.component1(), data.component2(), data.component3().fold(() -> null, (it) -> it.getCode()))
                        .toFlowable()
                        .doOnNext(it -> listingsRequestStatePrivate.accept(RequestState.COMPLETE))
                        .doOnError(error -> {
                            listingsRequestStatePrivate.accept(RequestState.ERROR);
                            logger.e(TAG, "Error fetching listings: ", error);
                        })
                        .onErrorResumeNext(Flowable.empty())
                )
                .onBackpressureLatest()
                .observeOn(publishScheduler)
                .doOnNext(listingsResponse);
    }

    /**
     * Each request waits for the event and then fetches configs for its id. flatMap lets
     * overlapping requests all run and publish in completion order.
     */
    private Flowable<VenueConfig> venueConfigStream() {
        return venueConfigRequest.toFlowable(BackpressureStrategy.LATEST)
                .doOnNext(it -> venueConfigRequestStatePrivate.accept(RequestState.PENDING))
                .observeOn(requestScheduler)
                .doOnNext(it -> venueConfigRequestStatePrivate.accept(RequestState.IN_FLIGHT))
                .flatMap(request -> eventResponse.take(1).toFlowable(BackpressureStrategy.LATEST))
                .onBackpressureLatest()
                .observeOn(requestScheduler)
                .flatMap(eventResponse -> apiV2.venueConfig(eventResponse.id, null)
                        .toFlowable()
                        .doOnNext(it -> venueConfigRequestStatePrivate.accept(RequestState.COMPLETE))
                        .doOnError(error -> {
                            venueConfigRequestStatePrivate.accept(RequestState.ERROR);
                            logger.e(TAG, "Error fetching venue config: ", error);
                        })
                        .onErrorResumeNext(Flowable.empty())
                        .map(it -> it.configs)
                        .flatMap(result -> {
                            // Only index 0 is checked. For example, with configs [A, B] where A
                            // has no styles, the result is NONE even if B has styles.
                            if (!result.isEmpty() && !VenueConfigUtil.hasNeitherVectorNorRasterStyles(result.get(0))) {
                                return Flowable.just(result.get(0));
                            } else {
                                // COMPLETE has already been emitted for this response, so an empty
                                // or unusable list moves the state from COMPLETE to NONE and
                                // publishes nothing.
                                return noVenueConfig();
                            }
                        })
                )
                .onBackpressureLatest()
                .observeOn(publishScheduler)
                .doOnNext(venueConfigResponse);
    }

    /**
     * Emits no item, so the last published config stays cached. The state becomes NONE when this
     * completes.
     */
    private Flowable<VenueConfig> noVenueConfig() {
        return Flowable.<VenueConfig>empty()
                .doOnTerminate(() -> venueConfigRequestStatePrivate.accept(RequestState.NONE));
    }

    /**
     * A request keeps listening to the map config stream until the next request replaces it. Each
     * later venue config therefore starts another fetch from its raster retina URL. Fetches run
     * concurrently and publish in arrival order.
     */
    private Flowable<MapGeometryResponse> mapGeometryStream() {
        return mapGeometryRequest.toFlowable(BackpressureStrategy.LATEST)
                .doOnNext(it -> mapGeometryRequestStatePrivate.accept(RequestState.PENDING))
                .switchMap(request -> mapConfig()
                        .toFlowable(BackpressureStrategy.LATEST)
                        .doOnError(error -> {
                            mapGeometryRequestStatePrivate.accept(RequestState.ERROR);
                            logger.e(TAG, "Error getting venue config for map geometry: ", error);
                        })
                        .onErrorResumeNext(Flowable.empty())
                )
                .onBackpressureLatest()
                .observeOn(requestScheduler)
                .doOnNext(it -> mapGeometryRequestStatePrivate.accept(RequestState.IN_FLIGHT))
                .flatMap(mapConfig -> KotlinRxUtilsKt.toV2(mapsApi
                        .mapByUrl(mapConfig.sources.raster.mapDataUrls.retina))
                        .toFlowable()
                        .flatMap(response -> {
                            // A response without a center is turned into an error, so it takes the
                            // ERROR path and is never published.
                            if (response.getCenter() == null) {
                                return Flowable.error(new RuntimeException("Bad maps geometry! null center"));
                            } else {
                                return Flowable.just(response);
                            }
                        })
                        .doOnNext(mapGeometry -> mapGeometryRequestStatePrivate.accept(RequestState.COMPLETE))
                        .doOnError(error -> {
                            // Failures are logged and dropped inside the flatMap, so later configs
                            // still trigger fetches.
                            mapGeometryRequestStatePrivate.accept(RequestState.ERROR);
                            logger.e(TAG, "Error fetching map geometry: ", error);
                        })
                        .onErrorResumeNext(Flowable.empty())
                )
                .onBackpressureLatest()
                .observeOn(publishScheduler)
                .doOnNext(mapGeometryResponse);
    }
}
