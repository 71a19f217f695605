package com.galrotro.maps.hybrid

import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.event.Event
import io.reactivex.Observable
import io.reactivex.Single

/** What the hybrid map shows. */
sealed class HybridMapState {
    object NoMap : HybridMapState()
    object NoMapWithSectionOrRowImages : HybridMapState()
    object Loading : HybridMapState()
    object Loaded : HybridMapState()
    data class Error(val retry: () -> Unit) : HybridMapState()
}

/** The hybrid map's event and the states of its config and geometry requests. */
interface HybridMapDataController {
    fun event(): Single<Event>
    fun mapConfigRequestState(): Observable<RequestState>
    fun mapGeometryRequestState(): Observable<RequestState>
    fun requestMapGeometry()
}
