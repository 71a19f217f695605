/*
 * Exposes a suspending user-authorization switch as an Rx Completable. It completes when the
 * switch returns no failure and errors with the returned failure otherwise.
 */
package com.galrotro.venue.commerce.domain.behavior

import arrow.core.None
import arrow.core.Some
import com.galrotro.domain.common.model.venue.commerce.UserAuthorization
import com.galrotro.venue.commerce.domain.logic.SwitchUserAuthorizationIfNecessaryLogic
import io.reactivex.Completable
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.runBlocking

public interface AuthorizePartnerUserForNewSessionWorkflow {
    public operator fun invoke(userAuthorization: UserAuthorization, initializationSlug: String): Completable

    public class Composite @Inject constructor(
        @Named("VenueCommerceSingleThreadScheduler")
        private val scheduler: Scheduler,
        private val switchUserAuthorizationIfNecessary: SwitchUserAuthorizationIfNecessaryLogic,
    ) : AuthorizePartnerUserForNewSessionWorkflow {
        override fun invoke(userAuthorization: UserAuthorization, initializationSlug: String): Completable {
            // subscribeOn moves the work onto the named single-thread scheduler, so runBlocking
            // blocks that thread rather than the subscriber's. Nothing is emitted once the
            // subscriber has disposed.
            return Completable.create { emitter ->
                // Bridges the suspending authorization switch into the Rx emitter
                runBlocking {
                    // The Some payload is passed straight to onError, so the failure type carried
                    // by the Option must be a Throwable.
                    when (val failure = switchUserAuthorizationIfNecessary(userAuthorization, initializationSlug)) {
                        is None -> if (emitter.isDisposed.not()) emitter.onComplete()
                        is Some -> if (emitter.isDisposed.not()) emitter.onError(failure.t)
                    }
                }
            }.subscribeOn(scheduler)
        }
    }
}
