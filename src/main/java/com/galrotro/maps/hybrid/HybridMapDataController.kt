/*
 * Combines the latest map config request state, map geometry request state and event into one
 * stream of map states. The event's taxonomy flag wins first, then the config state, and the
 * geometry state is checked only once config has finished.
 */
package com.galrotro.maps.hybrid

import com.galrotro.api.model.request.RequestState
import com.galrotro.maps.hybrid.HybridMapState.Error
import com.galrotro.maps.hybrid.HybridMapState.Loaded
import com.galrotro.maps.hybrid.HybridMapState.Loading
import com.galrotro.maps.hybrid.HybridMapState.NoMap
import com.galrotro.maps.hybrid.HybridMapState.NoMapWithSectionOrRowImages
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

fun HybridMapDataController.mapState(): Observable<HybridMapState> {
    // combineLatest emits nothing until all three sources have emitted, then recomputes the state
    // whenever any one changes.
    return Observables.combineLatest(
            mapConfigRequestState(),
            mapGeometryRequestState(),
            event().toObservable()
    )
            .map {
                val (mapConfigState, mapGeometryState, event) = it

                when {
                    // This is checked first, so it overrides every request state.
                    event.taxonomyType.unmappedWithSectionOrRowImages -> NoMapWithSectionOrRowImages
                    else -> when (mapConfigState) {
                        RequestState.NONE,
                        RequestState.ERROR -> NoMap
                        RequestState.PENDING,
                        RequestState.IN_FLIGHT -> Loading
                        // For example, config COMPLETE with geometry ERROR gives Error, while
                        // config COMPLETE with geometry IN_FLIGHT gives Loading.
                        RequestState.COMPLETE,
                        RequestState.NO_MORE_DATA -> when (mapGeometryState) {
                            // Geometry NONE means Loading here, unlike config NONE, which means
                            // NoMap.
                            RequestState.NONE,
                            RequestState.PENDING,
                            RequestState.IN_FLIGHT -> Loading
                            RequestState.COMPLETE,
                            RequestState.NO_MORE_DATA -> Loaded
                            // The error state carries a retry of the geometry request
                            RequestState.ERROR -> Error(this@mapState::requestMapGeometry)
                        }
                    }
                }
            }
}
