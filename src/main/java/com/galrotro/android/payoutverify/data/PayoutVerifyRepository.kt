package com.galrotro.android.payoutverify.data

import arrow.core.Either
import com.galrotro.android.contract.AuthController
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.data.mapper.error.GalroTroRestrictedApiFailureMapper
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import javax.inject.Inject
import kotlinx.coroutines.CancellationException

interface PayoutVerifyRepository {
    /** Accepts the payout terms for [payoutMethod]; the server's updated method, or why it failed. */
    suspend fun acceptPayoutTerms(payoutMethod: PayoutMethod): Either<GalroTroRestrictedApiFailureDomain.Failure, PayoutMethod>

    class Impl @Inject constructor(
        private val api: UpdatePayoutFor1099Api,
        private val authController: AuthController,
        private val failureMapper: GalroTroRestrictedApiFailureMapper,
    ) : PayoutVerifyRepository {
        override suspend fun acceptPayoutTerms(payoutMethod: PayoutMethod): Either<GalroTroRestrictedApiFailureDomain.Failure, PayoutMethod> =
            try {
                Either.right(api.updatePayoutMethod(payoutMethod.id, UpdatePayoutFor1099Api.Request(acceptedStripeTos = true)).payoutMethod!!)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                val failure = failureMapper.mapFromThrowable(e)
                // A session the server no longer accepts is reported, so the user is asked to sign in again.
                if (failure is GalroTroRestrictedApiFailureDomain.Failure.Unauthorized) authController.notifyAuthExpiration()
                Either.left(failure)
            }
    }
}
