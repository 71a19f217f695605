package com.galrotro.android.dayofevent.mytickets.api.model

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Where loading the feed stands. Stored by name only: an error read back has lost its cause.
 * Each kind names the adapter too, as a feed is written without its type arguments.
 */
@JsonAdapter(MyTicketsBuzzfeedState.Adapter::class)
sealed class MyTicketsBuzzfeedState {
    /** Nothing loaded yet, or no user signed in. */
    @JsonAdapter(Adapter::class)
    object None : MyTicketsBuzzfeedState()
    @JsonAdapter(Adapter::class)
    object Loading : MyTicketsBuzzfeedState()

    /** Loaded; further pages can be loaded. */
    @JsonAdapter(Adapter::class)
    object Complete : MyTicketsBuzzfeedState()

    /** Loaded; there is no further page. */
    @JsonAdapter(Adapter::class)
    class NoMoreNext : MyTicketsBuzzfeedState()
    @JsonAdapter(Adapter::class)
    data class ErrorReloading(val error: Throwable? = null) : MyTicketsBuzzfeedState()
    @JsonAdapter(Adapter::class)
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
