/*
 * Declares the payment method operations as RxJava Single or Completable values that callers
 * subscribe to and schedule themselves, as PaymentMethodsAddEditPresenter does with its api and
 * main schedulers.
 */
package com.galrotro.android.payment

import com.galrotro.android.payment.model.Card
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.response.PaymentMethodResponse
import com.galrotro.api.model.response.PaymentMethodsResponse
import com.galrotro.spreedly.model.SpreedlyBankAccount
import com.galrotro.spreedly.model.SpreedlyPaymentMethod
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Date

/**
 * The user's stored cards, and vaulting of cards and bank accounts.
 */
interface RxPaymentMethodsStore {
    fun list(): Single<List<PaymentMethod>>
    /**
     * The presenter's add takes the paymentMethod out of this response and treats a missing one as
     * an error.
     */
    fun addPaymentMethod(card: Card): Single<PaymentMethodResponse>
    /**
     * Gives the PaymentMethod straight back; the presenter uses it when only vaulting is asked
     * for.
     */
    fun vaultCard(card: Card): Single<PaymentMethod>
    fun setDefaultPaymentMethod(paymentMethod: PaymentMethod): Completable
    fun updatePaymentMethod(paymentMethod: PaymentMethod): Single<PaymentMethodResponse>
    /**
     * The presenter's edit passes the new card together with the method it replaces.
     */
    fun revaultPaymentMethod(card: Card, oldPaymentMethod: PaymentMethod): Single<PaymentMethodResponse>
    fun vaultBankAccount(bankAccount: SpreedlyBankAccount, dateOfBirth: Date): Single<SpreedlyPaymentMethod>
    fun delete(paymentMethod: PaymentMethod): Completable
    fun upgradeToRecoupment(method: PaymentMethod): Single<PaymentMethodsResponse>
}
