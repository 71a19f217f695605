/*
 * Wraps the blocking PaymentCardVault calls in RxJava sources so that each vault operation runs
 * only when subscribed, on whatever scheduler the caller picks. Every method builds a fresh source
 * per call, and an exception from the delegate reaches subscribers as an error notification.
 */
package com.galrotro.android.payment.vault

import com.galrotro.android.payment.model.Card
import com.galrotro.android.payment.vault.spreedly.GalroTroSpreedlyBankAccountMetadata
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.spreedly.model.SpreedlyBankAccount
import com.galrotro.spreedly.model.SpreedlyPaymentMethod
import javax.inject.Inject
import rx.Observable
import rx.Single

/**
 * Wrapper that gives sync PaymentCardVault an RxJava api
 */
class RxPaymentCardVault @Inject constructor(
    private val vaultDelegate: PaymentCardVault
) {
    fun add(card: Card, metadata: Any): Observable<PaymentMethod> {
        // Emits the single PaymentMethod returned by the delegate and then completes.
        return Observable.fromCallable {
            vaultDelegate.add(card, metadata)
        }
    }

    fun add(bankAccount: SpreedlyBankAccount, metadata: GalroTroSpreedlyBankAccountMetadata): Single<SpreedlyPaymentMethod> {
        return Single.fromCallable {
            vaultDelegate.add(bankAccount, metadata)
        }
    }

    /**
     * Emits no items: success is signalled by completion alone.
     */
    fun remove(token: String): Observable<Void> {
        return Observable.defer {
            try {
                vaultDelegate.remove(token)
            } catch (e: PaymentVaultException) {
                // A PaymentVaultException becomes an error notification; on success the flow
                // reaches the empty, completing source below.
                return@defer Observable.error<Void>(e)
            }
            Observable.empty<Void>()
        }
    }

    fun edit(token: String, newValue: Card): Observable<PaymentMethod> {
        return Observable.fromCallable {
            vaultDelegate.edit(token, newValue)
        }
    }

    /**
     * Both arguments may be null and are passed to the delegate unchanged.
     */
    fun recache(token: String?, verification: String?): Observable<PaymentMethod> {
        return Observable.fromCallable {
            vaultDelegate.recache(token, verification)
        }
    }
}
