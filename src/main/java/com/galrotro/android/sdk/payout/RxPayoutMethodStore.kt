/*
 * Declares the payout-method store with RxJava 1 observables, unlike the RxJava 2 types used by
 * the network API, and defines the error for a suspended method.
 */
package com.galrotro.android.sdk.payout

import arrow.core.Option
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.api.model.sales.PayoutMethodRequest
import rx.Observable

/**
 * The user's payout methods.
 */
interface RxPayoutMethodStore {
    fun payoutMethod(): Observable<Option<List<PayoutMethod>>>
    fun activePayoutMethod(): Observable<PayoutMethod>
    fun addPayoutMethod(request: PayoutMethodRequest): Observable<Option<List<PayoutMethod>>>
    /**
     * Editing takes the existing method together with the new request, and emits the resulting
     * list.
     */
    fun editPayoutMethod(original: PayoutMethod, updated: PayoutMethodRequest): Observable<Option<List<PayoutMethod>>>
}

/**
 * The user's payout method was suspended by the server.
 */
class PayoutMethodSuspendedError : RuntimeException("Payout method suspended")
