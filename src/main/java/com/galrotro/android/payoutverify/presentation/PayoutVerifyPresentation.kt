/*
 * Runs the accept-terms screen as a Model, update and view loop over one payout method. The view
 * turns the model into VerifyProps, and their onAcceptTerms dispatches AcceptTerms. Update then
 * sets submitting and starts the repository effect, which answers with Verified or Failed. Both
 * answers clear submitting, so AcceptTerms arriving while a request is out leaves the model as it
 * is.
 */
package com.galrotro.android.payoutverify.presentation

import com.galrotro.android.payoutverify.data.PayoutVerifyRepository
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.oolong.core.utility.commit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import oolong.effect.none

/**
 * submitting is true from an accepted AcceptTerms until Verified or Failed arrives. failed is set
 * by Failed and cleared by the next accepted AcceptTerms.
 */
data class Model(
    val payoutMethod: PayoutMethod,
    val submitting: Boolean = false,
    val failed: Boolean = false,
)

sealed class PayoutVerifyMessage {
    object AcceptTerms : PayoutVerifyMessage()
    data class Verified(val payoutMethod: PayoutMethod) : PayoutVerifyMessage()
    object Failed : PayoutVerifyMessage()
}

/**
 * Everything the fragment renders. onAcceptTerms closes over the dispatch that view was given.
 */
data class VerifyProps(
    val payoutMethod: PayoutMethod,
    val submitting: Boolean,
    val verified: Boolean,
    val failed: Boolean,
    val onAcceptTerms: () -> Unit,
)

class PayoutVerifyEffects @Inject constructor(private val repository: PayoutVerifyRepository) {
    /**
     * Only builds the effect; the repository call runs when the runtime invokes it. The first fold
     * branch dispatches Failed, and the second dispatches Verified carrying the method the
     * repository returned.
     */
    fun acceptTerms(payoutMethod: PayoutMethod): suspend CoroutineScope.((PayoutVerifyMessage) -> Unit) -> Any? = { dispatch ->
        repository.acceptPayoutTerms(payoutMethod).fold(
            { dispatch(PayoutVerifyMessage.Failed) },
            { dispatch(PayoutVerifyMessage.Verified(it)) },
        )
    }
}

/** Accepting the payout terms of one payout method: one request at a time, retried by the user after a failure. */
class PayoutVerifyPresentation @Inject constructor(
    private val effects: PayoutVerifyEffects,
) : OolongPresentation<PayoutVerifyMessage, Model, VerifyProps> {
    /**
     * Nothing runs at start; the request waits for the user.
     */
    override fun init(model: Model): suspend CoroutineScope.((PayoutVerifyMessage) -> Unit) -> Any? = none()

    override val update: (PayoutVerifyMessage, Model) -> Pair<Model, suspend CoroutineScope.((PayoutVerifyMessage) -> Unit) -> Any?> =
        { message, model ->
            when (message) {
                // A null acceptedStripeTos counts as not accepted. For example, submitting=false
                // with acceptedStripeTos=null starts the effect and yields submitting=true,
                // failed=false, and a second tap then returns the model unchanged.
                PayoutVerifyMessage.AcceptTerms ->
                    if (model.submitting || model.payoutMethod.acceptedStripeTos == true) commit(model) { this }
                    else commit(model, effects.acceptTerms(model.payoutMethod)) { copy(submitting = true, failed = false) }
                is PayoutVerifyMessage.Verified -> commit(model) { copy(payoutMethod = message.payoutMethod, submitting = false) }
                // The old payout method is kept, so the user can tap again to retry.
                PayoutVerifyMessage.Failed -> commit(model) { copy(submitting = false, failed = true) }
            }
        }

    /**
     * verified is derived from the payout method, so a Verified reply whose method still lacks
     * acceptedStripeTos shows as not verified.
     */
    override val view: (Model, (PayoutVerifyMessage) -> Unit) -> VerifyProps = { model, dispatch ->
        VerifyProps(
            payoutMethod = model.payoutMethod,
            submitting = model.submitting,
            verified = model.payoutMethod.acceptedStripeTos == true,
            failed = model.failed,
            onAcceptTerms = { dispatch(PayoutVerifyMessage.AcceptTerms) },
        )
    }
}
