/*
 * Clears the stored partner user authorization and reports the outcome as an Rx Completable. A
 * None from the delete means completion, and a Some value is emitted as the error.
 */
package com.galrotro.venue.commerce.domain.behavior

import arrow.core.None
import arrow.core.Some
import com.galrotro.venue.commerce.domain.boundary.DeleteCurrentPartnerUserAuthQuery
import io.reactivex.Completable
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named

public interface LogoutPartnerUserWorkflow {
    public operator fun invoke(): Completable

    public class Composite @Inject constructor(
        @Named("VenueCommerceSingleThreadScheduler")
        private val scheduler: Scheduler,
        private val deleteCurrentPartnerUserAuthQuery: DeleteCurrentPartnerUserAuthQuery,
    ) : LogoutPartnerUserWorkflow {
        override fun invoke(): Completable {
            // The delete is a synchronous call made at subscription time, moved onto the named
            // single-thread scheduler by subscribeOn. Disposed subscribers receive no signal.
            return Completable.create { emitter ->
                when (val error = deleteCurrentPartnerUserAuthQuery.deleteCurrentUserAuth()) {
                    is None -> if (emitter.isDisposed.not()) emitter.onComplete()
                    is Some -> if (emitter.isDisposed.not()) emitter.onError(error.t)
                }
            }.subscribeOn(scheduler)
        }
    }
}
