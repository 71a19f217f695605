package com.galrotro.android.dayofevent.repository.eventtickets

import android.net.Uri
import com.galrotro.android.rx.Request2
import io.reactivex.Observable

/**
 * Google Pay passes of a ticket group: the latest request is kept until it is consumed.
 */
interface GooglePayPassesRepository {
    fun getGooglePayPassUri(apiUrl: String): Observable<Uri>
    fun passesUri(): Observable<Request2<Uri>>
    fun consumeCachedPass()
}
