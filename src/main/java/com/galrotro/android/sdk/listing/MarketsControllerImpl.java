/*
 * Builds a single reusable request for the markets list and hands out a holder wrapping it,
 * starting the first fetch only when a caller first asks for that holder. The constructor builds a
 * deferred Single that calls api.markets(true, false, true) and keeps only the response's markets
 * list. It wraps that Single in a RequestImpl with the api and main schedulers, then wraps the
 * request in a RequestHolder. getHolder() runs request() once, on its first call. request() itself
 * executes the same request object on every call.
 */
package com.galrotro.android.sdk.listing;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.rx.Request;
import com.galrotro.android.rx.RequestHolder;
import com.galrotro.android.rx.RequestImpl;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.api.model.markets.LegacyMarket;
import com.galrotro.api.model.response.MarketsResponse;

import java.util.List;

import javax.inject.Inject;

import rx.Single;
import rx.functions.Func1;

public class MarketsControllerImpl implements MarketsController {

    public static final String TAG = "MarketsController";

    /**
     * Only getHolder() sets this flag, so calling request() first still leaves one more fetch for
     * the first getHolder() call.
     */
    private boolean hasMadeInitialRequest;
    private Request<List<LegacyMarket>> request;
    private RequestHolder<List<LegacyMarket>> requestHolder;

    @Inject
    public MarketsControllerImpl(CoreGalroTroApi api,
                                 RxSchedulerFactory rxSchedulerFactory) {
        // defer postpones the api.markets call until subscription, so constructing the controller
        // makes no network call.
        Single<List<LegacyMarket>> requestSingle = Single.defer(() -> {
            return api.markets(true, false, true).map(new Func1<MarketsResponse, List<LegacyMarket>>() {
                @Override
                public List<LegacyMarket> call(MarketsResponse marketsResponse) {
                    return marketsResponse.markets;
                }
            });
        });

        this.request = new RequestImpl<List<LegacyMarket>>(requestSingle,
                rxSchedulerFactory.api(),
                rxSchedulerFactory.main());
        this.requestHolder = new RequestHolder<>(request);
    }

    @Override
    public RequestHolder<List<LegacyMarket>> getHolder() {
        // The flag is set only after request() returns, so if execute() throws, the next
        // getHolder() call tries the fetch again.
        if (!hasMadeInitialRequest) {
            request();
            hasMadeInitialRequest = true;
        }

        return requestHolder;
    }

    @Override
    public void request() {
        request.execute();
    }
}
