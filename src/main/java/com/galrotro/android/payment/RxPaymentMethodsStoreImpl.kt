/*
 * Wraps the payment-method calls of the core API and the card vault as RxJava streams that
 * subscribe on the api scheduler and deliver results on the main scheduler. Cards and bank
 * accounts are first stored in the vault along with metadata holding the client id and the current
 * user id, and a vaulted card then goes to the API. Every API call passes the sandbox flag as it
 * is read when the stream is built. Revaulting chains an add, then a delete.
 */
package com.galrotro.android.payment

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.payment.model.Card
import com.galrotro.android.payment.vault.RxPaymentCardVault
import com.galrotro.android.payment.vault.spreedly.GalroTroSpreedlyBankAccountMetadata
import com.galrotro.android.payment.vault.spreedly.GalroTroSpreedlyBankAccountMetadataData
import com.galrotro.android.payment.vault.spreedly.GalroTroSpreedlyMetadadaData
import com.galrotro.android.payment.vault.spreedly.GalroTroSpreedlyMetadata
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.rx.util.toV2
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.response.PaymentMethodResponse
import com.galrotro.api.model.response.PaymentMethodsResponse
import com.galrotro.spreedly.model.SpreedlyBankAccount
import com.galrotro.spreedly.model.SpreedlyPaymentMethod
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Date

internal class RxPaymentMethodsStoreImpl(
    private val coreGalroTroApi: CoreGalroTroApi,
    private val authController: AuthController,
    private val clientId: String,
    private val rxPaymentCardVault: RxPaymentCardVault,
    private val rxSchedulerFactory: RxSchedulerFactory2,
    private val isInSandboxMode: () -> Boolean
) : RxPaymentMethodsStore {

    /**
     * A null paymentMethods list makes the map throw a NullPointerException, which the Single
     * reports as an error.
     */
    override fun list(): Single<List<PaymentMethod>> = coreGalroTroApi
        .paymentMethods(isInSandboxMode())
        .map { it.paymentMethods!! }
        .subscribeOn(rxSchedulerFactory.api())
        .observeOn(rxSchedulerFactory.main())

    /**
     * Vaults the card and adds it as a new payment method
     *
     * @param card New card to add
     */
    override fun addPaymentMethod(card: Card): Single<PaymentMethodResponse> = vaultCard(card)
        .flatMap {
            // The PaymentMethod returned by the vault becomes the argument of the API add, so
            // nothing reaches the API if vaulting fails.
            coreGalroTroApi.addPaymentMethod(it, isInSandboxMode())
        }
        .subscribeOn(rxSchedulerFactory.api())
        .observeOn(rxSchedulerFactory.main())

    /**
     * The user id may be absent, since orNull() gives null here. singleOrError fails the Single if
     * the vault stream emits no item or more than one.
     */
    override fun vaultCard(card: Card): Single<PaymentMethod> = authController
        .sgUserId()
        .map {
            GalroTroSpreedlyMetadata(
                metadata = GalroTroSpreedlyMetadadaData(
                    client = this.clientId,
                    sgUserId = it.orNull(),
                )
            )
        }
        .flatMap { metadata: GalroTroSpreedlyMetadata ->
            rxPaymentCardVault.add(card, metadata)
                .toV2()
                .singleOrError()
        }
        .subscribeOn(rxSchedulerFactory.api())
        .observeOn(rxSchedulerFactory.main())

    /**
     * A null token throws at once, when this method is called, rather than as an error inside the
     * Completable.
     */
    override fun setDefaultPaymentMethod(paymentMethod: PaymentMethod): Completable = coreGalroTroApi
        .setDefaultPaymentMethod(paymentMethod.getToken()!!, isInSandboxMode())
        .subscribeOn(rxSchedulerFactory.api())
        .observeOn(rxSchedulerFactory.main())

    override fun updatePaymentMethod(paymentMethod: PaymentMethod): Single<PaymentMethodResponse> = coreGalroTroApi
        .updatePaymentMethod(paymentMethod, isInSandboxMode())
        .subscribeOn(rxSchedulerFactory.api())
        .observeOn(rxSchedulerFactory.main())

    /**
     * The old method is deleted only after the new one has been added. The observeOn(api) moves
     * the delete off the main thread, where addPaymentMethod delivers its result. If the delete
     * fails, the whole Single fails even though the new method now exists.
     */
    override fun revaultPaymentMethod(
        card: Card,
        oldPaymentMethod: PaymentMethod
    ): Single<PaymentMethodResponse> = addPaymentMethod(card)
        .observeOn(rxSchedulerFactory.api())
        .flatMap { paymentMethodResponse ->
            coreGalroTroApi
                .deletePaymentMethod(oldPaymentMethod, isInSandboxMode())
                .andThen(Single.just(paymentMethodResponse))
        }
        .subscribeOn(rxSchedulerFactory.api())
        .observeOn(rxSchedulerFactory.main())

    /**
     * No subscribeOn or observeOn is applied, so the work runs on the threads of the subscriber
     * and the sources. The user id must be present here.
     */
    override fun vaultBankAccount(
        bankAccount: SpreedlyBankAccount,
        dateOfBirth: Date
    ): Single<SpreedlyPaymentMethod> = authController
        .sgUserId()
        .map {
            GalroTroSpreedlyBankAccountMetadata(
                metadata = GalroTroSpreedlyBankAccountMetadataData(
                    client = this.clientId,
                    sgUserId = it.orNull()!!, // throws when there is no user id
                    dateOfBirth = dateOfBirth
                )
            )
        }
        .flatMap { metadata: GalroTroSpreedlyBankAccountMetadata ->
            rxPaymentCardVault.add(bankAccount, metadata).toV2()
        }

    override fun delete(paymentMethod: PaymentMethod): Completable = coreGalroTroApi
        .deletePaymentMethod(paymentMethod, isInSandboxMode())
        .subscribeOn(rxSchedulerFactory.api())
        .observeOn(rxSchedulerFactory.main())

    /**
     * The response holds the payment-methods list, not a single method.
     */
    override fun upgradeToRecoupment(method: PaymentMethod): Single<PaymentMethodsResponse> = coreGalroTroApi
        .upgradePaymentMethodToRecoupment(method, isInSandboxMode())
        .subscribeOn(rxSchedulerFactory.api())
        .observeOn(rxSchedulerFactory.main())
}
