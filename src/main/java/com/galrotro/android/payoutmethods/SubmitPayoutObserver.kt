/*
 * Handles the payout submit request on behalf of PayoutMethodFragment. It shows loading at the
 * start, and on success it clears the pending request, stores the returned method, reports both
 * success events and then closes. On failure it reports both error events from the fragment's
 * state and sends each kind of error to a matching display on the fragment. All of these paths
 * read or write the shared fragment.state.
 */
package com.galrotro.android.payoutmethods

import arrow.core.Option
import com.galrotro.android.contract.Logger
import com.galrotro.android.payment.utilities.SpreedlyUtils
import com.galrotro.android.rx.AnalyticsApiSubscriber
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import retrofit2.HttpException

internal class SubmitPayoutObserver(
    private val fragment: PayoutMethodFragment,
    errorSubscriber: Class<ApiErrorsResponseApiError>,
    logger: Logger
) : AnalyticsApiSubscriber<Pair<Option<List<PayoutMethod>>, AuthUser>, ApiErrorsResponseApiError>(errorSubscriber, logger) {

    override fun onStart() = fragment.showLoading()

    /**
     * pendingRequest is cleared only in onNext, so on a failure the request is still in state and
     * can be reported.
     */
    override fun recordAnalyticsError(code: Int, message: String) {
        val initialPaymentMethod = fragment.state.initialPayoutMethod
        val request = fragment.state.pendingRequest
        val method = fragment.state.pendingRequestType
        fragment.analytics.trackInfoEditError(fragment.analyticsContext, method, code, message, initialPaymentMethod)
        fragment.analytics.trackEditError(fragment.analyticsContext, method, request, code, message, initialPaymentMethod)
    }

    /**
     * Loading is not hidden here; onAnyError or the success path handles that.
     */
    override fun onEnd() = Unit

    override fun onAnyError(throwable: Throwable) {
        logger.e("PayoutMethodFragment", "Error submitting payout", throwable)
        fragment.hideLoading()
    }

    override fun onNext(methodUserPair: Pair<Option<List<PayoutMethod>>, AuthUser>) {
        // Only the first returned method is used; an empty Option or an empty list gives null.
        val payoutMethod = methodUserPair.first.orNull()?.firstOrNull()
        val method = fragment.state.pendingRequestType
        // pendingRequestType is read above and left in place; only the request is cleared.
        fragment.state.pendingRequest = null
        fragment.state.savedPayoutMethod = payoutMethod
        fragment.analytics.trackInfoEditSuccess(fragment.analyticsContext, method, payoutMethod)
        fragment.analytics.trackPayoutEditSuccess(fragment.analyticsContext, method, payoutMethod)
        // With no saved method, the screen hides loading and closes directly, with no phone
        // verification check.
        if (payoutMethod == null) {
            fragment.hideLoadingForFinish { fragment.bridge.onClosePayouts() }
        } else {
            fragment.checkPhoneVerificationAndClose(payoutMethod, methodUserPair.second)
        }
    }

    override fun onApiErrors(bodyAs: ApiErrorsResponseApiError, errors: List<ApiError>) {
        fragment.showErrors(errors)
    }

    override fun onUnauthorized(ex: HttpException, error: List<ApiError?>?) {
        fragment.handleUnauthorized()
    }

    override fun onHttpError(ex: HttpException, message: String, url: String) {
        fragment.showError(R.string.sg_error_network_issue)
    }

    /**
     * If a payment vault exception can be found inside the throwable, it is parsed through the
     * vault delegate. Otherwise the generic network message is shown and the error is logged.
     */
    override fun onUnknownError(throwable: Throwable) {
        val vaultException = SpreedlyUtils.unwrap(throwable)
        if (vaultException != null) {
            SpreedlyUtils.parsePaymentVaultException(vaultException, UnknownErrorVaultExceptionDelegate(fragment, this))
        } else {
            fragment.showError(R.string.sg_error_network_issue)
            fragment.logger.e("PayoutMethodFragment", "Error saving payout", throwable)
        }
    }
}
