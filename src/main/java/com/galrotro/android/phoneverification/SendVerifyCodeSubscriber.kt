package com.galrotro.android.phoneverification

import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.AnalyticsApiSubscriber
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider
import retrofit2.HttpException

/**
 * Follows the sending of a verification code: the code screen is already shown, so a failure is
 * only logged, and the user asks for the code again from the screen's menu.
 */
abstract class SendVerifyCodeSubscriber<EB : ApiErrorProvider<out ApiError>>(
    apiErrorClass: Class<EB>,
    logger: Logger,
) : AnalyticsApiSubscriber<Any?, EB>(apiErrorClass, logger) {

    override fun onNext(value: Any?) = Unit

    override fun completed() = Unit

    override fun recordAnalyticsError(code: Int, message: String?) = Unit

    override fun onUnknownError(e: Throwable) = logger.e(TAG, "Sending the verification code failed", e)

    override fun onHttpError(ex: HttpException, message: String, url: String) = logger.e(TAG, "Sending the verification code failed: $message", ex)

    override fun onUnauthorized(ex: HttpException, errors: List<ApiError>?) = logger.e(TAG, "Sending the verification code was refused", ex)

    override fun onApiErrors(bodyAs: EB, errors: List<ApiError>) = errors.forEach { logger.e(TAG, it.message) }

    override fun onAnyError(throwable: Throwable) = Unit

    private companion object {
        const val TAG = "SendVerifyCodeSubscriber"
    }
}
