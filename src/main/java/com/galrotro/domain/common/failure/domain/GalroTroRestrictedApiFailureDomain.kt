package com.galrotro.domain.common.failure.domain

/**
 * Failures of a call that needs a signed-in user.
 */
object GalroTroRestrictedApiFailureDomain {
    sealed class Failure {
        object Unauthorized : Failure()
        data class General(val failure: GalroTroApiFailureDomain.Failure) : Failure()
    }
}
