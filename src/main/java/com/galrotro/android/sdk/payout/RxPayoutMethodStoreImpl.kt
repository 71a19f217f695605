/*
 * Caches the user's payout method list in a behavior relay and exposes fetching, adding, editing
 * and waiting for an active method as RxJava 1 observables. Fetch, add and edit each start by
 * waiting for network connectivity with a ten-second limit, then move to the main scheduler and
 * write their result into the relay before emitting it. activePayoutMethod reads that relay to
 * decide when its repeated fetches can stop. Bank-funded add and edit requests first vault the
 * bank account through the payment methods store and copy the returned token onto the request
 * before it is sent.
 */
package com.galrotro.android.sdk.payout

import arrow.core.Option
import arrow.core.toOption
import com.jakewharton.rxrelay.BehaviorRelay
import com.jakewharton.rxrelay.PublishRelay
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.NetworkStatus
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.android.rx.RxPoll
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.util.RxponentialBackoffV1
import com.galrotro.android.rx.util.toV1
import com.galrotro.android.sdk.payout.utilities.SdkPayoutMethodUtil
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.api.model.sales.PayoutMethodFundingType
import com.galrotro.api.model.sales.PayoutMethodRequest
import com.galrotro.api.model.sales.PayoutMethodStatus
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import rx.Observable

class RxPayoutMethodStoreImpl(
    private val api: CoreGalroTroApi,
    private val network: NetworkStatusService,
    private val rxSchedulerFactory: RxSchedulerFactory,
    private val paymentMethodsStore: RxPaymentMethodsStore
) : RxPayoutMethodStore {

    companion object {
        private const val POLLING_INTERVAL_S = 3L
        private val POLLING_UNIT = TimeUnit.SECONDS
        private const val BACKOFF_INTERVAL_S = 3L
        private val BACKOFF_UNIT = TimeUnit.SECONDS
    }

    /**
     * Holds the latest payout method list, and as a behavior relay it replays that value to each
     * new subscriber, so activePayoutMethod also sees results from earlier fetches, adds or edits.
     */
    private val payoutMethodRelay = BehaviorRelay.create<Option<List<PayoutMethod>>>()

    /**
     * Receives errors that escape the polling chain in activePayoutMethod; the relay instance is
     * read when that chain is built, so reassigning this var affects only later calls.
     */
    var pollingExceptionRelay = PublishRelay.create<Throwable>()

    override fun payoutMethod(): Observable<Option<List<PayoutMethod>>> {
        // A null payoutMethods in the response becomes None rather than an error, and each emitted
        // Option is also pushed into the relay on the main scheduler.
        return networkConnectedWithTimeout().toObservable().toV1()
            .flatMap { _ ->
                api.payoutMethods().toV1().toObservable()
            }
            .map { result ->
                result.payoutMethods.toOption()
            }
            .observeOn(rxSchedulerFactory.main())
            .doOnNext(payoutMethodRelay)
    }

    // Emits the first active or suspended payout method, polling the API until one shows up;
    // a suspended method is reported as PayoutMethodSuspendedError.
    override fun activePayoutMethod(): Observable<PayoutMethod> {
        // amb subscribes to both filtered streams and then mirrors whichever emits first, dropping
        // the other, so the first ACTIVE or SUSPENDED method seen in any relay update decides the
        // outcome.
        val terminator: Observable<PayoutMethod> = Observable.amb(
            payoutMethodRelay
                .filter {
                    // Skipping None is needed because orNull would hand null to flatMapIterable.
                    it.isDefined()
                }
                .flatMapIterable {
                    it.orNull()
                }
                .filter {
                    it.status == PayoutMethodStatus.ACTIVE
                },
            payoutMethodRelay
                .filter {
                    it.isDefined()
                }
                .flatMapIterable {
                    it.orNull()
                }
                .filter {
                    it.status == PayoutMethodStatus.SUSPENDED
                }
        )

        // The startWith part emits no items of its own, because every result is mapped to empty,
        // and it only drives fetches that update the relay. takeUntil stops it as soon as
        // terminator emits.
        return terminator
            .startWith(
                Observable.just(0)
                    .subscribeOn(rxSchedulerFactory.api())
                    .flatMap {
                        // Each poll tick retries the fetch with backoff, and if that still fails
                        // the error becomes a null item instead of failing the whole chain.
                        payoutMethod()
                            .compose(
                                RxponentialBackoffV1.backoff(
                                    BACKOFF_INTERVAL_S,
                                    BACKOFF_UNIT,
                                    3
                                )
                            )
                            .onErrorResumeNext(Observable.just(null))
                    }
                    .compose(
                        RxPoll.poll(
                            5,
                            POLLING_INTERVAL_S,
                            POLLING_UNIT,
                            rxSchedulerFactory.api()
                        )
                    )
                    .observeOn(rxSchedulerFactory.main())
                    .doOnError(pollingExceptionRelay)
                    .flatMap { Observable.empty<PayoutMethod>() }
                    .takeUntil(terminator)
            )
            .flatMap {
                // Apart from the amb choice, this is the only place the two statuses are treated
                // differently, and terminator keeps mirroring further matching methods from later
                // relay updates.
                if (it.status == PayoutMethodStatus.SUSPENDED) {
                    Observable.error(PayoutMethodSuspendedError())
                } else {
                    Observable.just(it)
                }
            }
    }

    override fun addPayoutMethod(
        request: PayoutMethodRequest
    ): Observable<Option<List<PayoutMethod>>> {
        // The switch to the api scheduler comes before makeRequestForType, so the vaulting step
        // and the add call run off the main scheduler.
        return networkConnectedWithTimeout().toObservable().toV1()
            .observeOn(rxSchedulerFactory.api())
            .flatMap {
                makeRequestForType(request)
            }
            .flatMap { payoutRequest ->
                api.addPayoutMethod(payoutRequest).toObservable()
            }
            .map { result ->
                listOf(result.payoutMethod!!).toOption()
            }
            .observeOn(rxSchedulerFactory.main())
            .doOnNext(payoutMethodRelay)
    }

    /**
     * For a BANK request the bank account is vaulted first, and the result's token is set on the
     * request before it moves on. Any other funding type passes through unchanged.
     */
    private fun makeRequestForType(request: PayoutMethodRequest): Observable<PayoutMethodRequest> {
        return if (request.payoutMethodFundingType == PayoutMethodFundingType.BANK) {
            Observable
                .just(request)
                .flatMap {
                    paymentMethodsStore.vaultBankAccount(
                        SdkPayoutMethodUtil.toSpreedlyBankAccount(request),
                        request.dateOfBirth
                    ).toV1().toObservable()
                }
                .map {
                    // Mutating the caller's request in place means the same object, now carrying
                    // the token, is what addPayoutMethod or editPayoutMethod sends.
                    request.token = it.token
                    request
                }
        } else {
            Observable.just(request)
        }
    }

    /**
     * Bank details are vaulted on edits of bank methods, and the relay then holds only the returned
     * method.
     */
    override fun editPayoutMethod(
        original: PayoutMethod,
        updated: PayoutMethodRequest
    ): Observable<Option<List<PayoutMethod>>> {
        // The target method is chosen by original.id, while the new values come from updated,
        // which may be vaulted and tokenised first.
        return networkConnectedWithTimeout().toObservable().toV1()
            .observeOn(rxSchedulerFactory.api())
            .flatMap {
                makeRequestForType(updated)
            }
            .flatMap { payoutRequest ->
                api.editPayoutMethod(original.id, payoutRequest).toObservable()
            }
            .map { result ->
                listOf(result.payoutMethod!!).toOption()
            }
            .observeOn(rxSchedulerFactory.main())
            .doOnNext(payoutMethodRelay)
    }

    /**
     * Fetch, add and edit all begin with this connectivity wait, using a ten-second limit.
     */
    private fun networkConnectedWithTimeout(): Single<NetworkStatus> {
        return network.connectedWithTimeout(10, TimeUnit.SECONDS)
    }
}
