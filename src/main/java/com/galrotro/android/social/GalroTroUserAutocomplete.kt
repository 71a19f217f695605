/*
 * Fetches user suggestions from the server once the network is confirmed connected, allowing up to
 * the timeout below. It flattens the friends and the strangers into one list of view models. The
 * API call runs after a hop to the api scheduler, and results are observed on main. The final
 * unchecked cast widens the list of GalroTroUserViewModel to the interface type that
 * UserAutocomplete requires.
 */
package com.galrotro.android.social

import arrow.core.getOrElse
import arrow.core.toOption
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.transfer.UserViewModel
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GalroTroUserAutocomplete @Inject constructor(
    val api: CoreGalroTroApi,
    val rxSched: RxSchedulerFactory2,
    val networkStatus: NetworkStatusService
) : UserAutocomplete {
    override fun lookup(query: String): Single<List<UserViewModel>> {
        // Ensure we have networking
        return networkStatus
            .connectedWithTimeout(TIMEOUT_DURATION, TIMEOUT_UNITS)
            .observeOn(rxSched.api())
            .flatMap {
                // Runs only after connectedWithTimeout emits. The API call is subscribed on the
                // api scheduler thread chosen by the observeOn above.
                api
                    .userSuggestions(query)
                    .map { it.suggestions.toOption() }
                    .flatMap { suggestions ->
                        val allSuggestions = suggestions
                            .map {
                                (it.friends ?: ArrayList()).toMutableList() + (it.strangers ?: emptyList())
                            }
                            .getOrElse { emptyList() }
                            .map { GalroTroUserViewModel(it) }

                        // Friends come before strangers. A null suggestions object, or a null
                        // friends or strangers list, counts as empty. For example, 2 friends and
                        // no strangers list give 2 items.
                        Single.just(allSuggestions)
                    }
            }
            .cast(List::class.java)
            .observeOn(rxSched.main()) as Single<List<UserViewModel>>
    }

    companion object {
        /**
         * Together with TIMEOUT_UNITS, this allows 5 seconds for connectedWithTimeout.
         */
        private const val TIMEOUT_DURATION: Long = 5
        private val TIMEOUT_UNITS = TimeUnit.SECONDS
    }
}
