/*
 * Turns a save on the add/edit screen into one RxJava request: add and edit each pick a store call
 * that yields a PaymentMethod, and run checks login, shows loading, works on the api scheduler and
 * reports back on the main one. The view is passed per call and held by the subscription, so the
 * caller disposes the returned Disposable to stop callbacks to a view that is gone.
 */
package com.galrotro.android.payment.mvp

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.Logger
import com.galrotro.android.location.countrydeterminer.CountryDeterminer
import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.android.payment.model.Card
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.domain.common.model.error.ApiError
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import retrofit2.HttpException

/**
 * Saves the card entered on the add/edit payment method screen: a new card is added to the
 * user's account (or only vaulted, when the screen asks for that), an edited one is vaulted again
 * in place of the old.
 */
class PaymentMethodsAddEditPresenter(
    private val countryDeterminer: CountryDeterminer,
    @Suppress("unused") private val coreGalroTroApi: CoreGalroTroApi,
    private val rxSchedulerFactory: RxSchedulerFactory2,
    private val rxPaymentMethodsStore: RxPaymentMethodsStore,
    private val authController: AuthController,
    private val logger: Logger,
) {
    interface View {
        fun showLoading(loading: Boolean)
        fun onAdded(card: Card, paymentMethod: PaymentMethod)
        fun onVaulted(card: Card, paymentMethod: PaymentMethod)
        fun onEdited(card: Card, paymentMethod: PaymentMethod)
        fun onError(apiError: ApiError)
        fun onUnauthorized()
    }

    /**
     * The billing country offered first: the one the device is in.
     */
    fun defaultCountry(): Single<String> = countryDeterminer.country()
        .firstOrError()
        .map { country ->
            when (country) {
                is CountryDeterminer.Country.CountryLocale -> country.locale.country
                else -> ""
            }
        }

    fun add(card: Card, vaultOnly: Boolean, view: View): Disposable {
        val request = if (vaultOnly) {
            rxPaymentMethodsStore.vaultCard(card)
        } else {
            // A response without a paymentMethod makes requireNotNull throw inside map, which
            // reaches the error branch of run and ends as onError.
            rxPaymentMethodsStore.addPaymentMethod(card).map { requireNotNull(it.paymentMethod) }
        }
        return run(request, view) { if (vaultOnly) view.onVaulted(card, it) else view.onAdded(card, it) }
    }

    fun edit(card: Card, oldPaymentMethod: PaymentMethod, view: View): Disposable =
        run(rxPaymentMethodsStore.revaultPaymentMethod(card, oldPaymentMethod).map { requireNotNull(it.paymentMethod) }, view) {
            view.onEdited(card, it)
        }

    private fun run(request: Single<PaymentMethod>, view: View, onSaved: (PaymentMethod) -> Unit): Disposable {
        if (!authController.isLoggedIn()) {
            view.onUnauthorized()
            // Nothing is subscribed and showLoading is never called; an already disposed
            // Disposable keeps the return the same for callers.
            return io.reactivex.disposables.Disposables.disposed()
        }
        // doFinally below clears the spinner after success, error or disposal, so each path turns
        // it off once.
        view.showLoading(true)
        return request
            .subscribeOn(rxSchedulerFactory.api())
            .observeOn(rxSchedulerFactory.main())
            .doFinally { view.showLoading(false) }
            .subscribe(onSaved) { error ->
                logger.e(TAG, "saving the payment method failed", error)
                // A 401 HttpException goes to onUnauthorized like the logged-out check above;
                // every other error, including non-HTTP ones, becomes an ApiError carrying the
                // throwable's message.
                if (error is HttpException && error.code() == 401) {
                    view.onUnauthorized()
                } else {
                    view.onError(ApiError(message = error.message))
                }
            }
    }

    private companion object {
        const val TAG = "PaymentMethodsAddEdit"
    }
}
