package com.galrotro.android.dayofevent.mytickets.api.model

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Where loading the feed stands. Stored by name only: an error read back has lost its cause.
 */
@JsonAdapter(MyTicketsBuzzfeedState.Adapter::class)
sealed class MyTicketsBuzzfeedState {
    /** Nothing loaded yet, or no user signed in. */
    object None : MyTicketsBuzzfeedState()
    object Loading : MyTicketsBuzzfeedState()

    /** Loaded; further pages can be loaded. */
    object Complete : MyTicketsBuzzfeedState()

    /** Loaded; there is no further page. */
    class NoMoreNext : MyTicketsBuzzfeedState()
    data class ErrorReloading(val error: Throwable? = null) : MyTicketsBuzzfeedState()
    data class ErrorLoadingMore(val error: Throwable? = null) : MyTicketsBuzzfeedState()

    internal class Adapter : TypeAdapter<MyTicketsBuzzfeedState>() {
        override fun write(out: JsonWriter, value: MyTicketsBuzzfeedState?) {
            out.value(value?.javaClass?.simpleName)
        }

        override fun read(reader: JsonReader): MyTicketsBuzzfeedState = when (reader.nextString()) {
            "Loading" -> Loading
            "Complete" -> Complete
            "NoMoreNext" -> NoMoreNext()
            "ErrorReloading" -> ErrorReloading()
            "ErrorLoadingMore" -> ErrorLoadingMore()
            else -> None
        }
    }
}
