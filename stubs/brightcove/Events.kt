// Stand-in for the video player SDK's event bus (com.brightcove.player.event): listeners by event
// type, events with a property map, and a responder for request/response events. Not the SDK.
package com.brightcove.player.event

fun interface EventListener {
    fun processEvent(event: Event)
}

class Event(val type: String, props: Map<String, Any>? = null) {
    @JvmField
    val properties: MutableMap<String, Any> = HashMap(props ?: emptyMap())
    internal var responder: ((Event) -> Unit)? = null
    var isPrevented = false
        private set
    var isStopped = false
        private set

    fun preventDefault() { isPrevented = true }
    fun stopPropagation() { isStopped = true }

    override fun toString(): String = "Event(type=$type, properties=$properties)"

    companion object {
        const val CAPTION_FORMAT = "captionFormat"
        const val CAPTION_URI = "captionUri"
        const val PLAYHEAD_POSITION = "playheadPosition"
        const val ERROR_CODE = "error_code"
    }
}

object EventType {
    const val PLAY = "play"
    const val PAUSE = "pause"
    const val COMPLETED = "completed"
    const val PROGRESS = "progress"
    const val SEEK_TO = "seekTo"
    const val ENTER_FULL_SCREEN = "enterFullScreen"
    const val EXIT_FULL_SCREEN = "exitFullScreen"
    const val CONFIGURATION_CHANGED = "configurationChanged"
    const val SELECT_CLOSED_CAPTION_TRACK = "selectClosedCaptionTrack"
    const val DID_SET_VIDEO = "didSetVideo"
    const val ERROR = "error"
    const val ADS_REQUEST_FOR_VIDEO = "adsRequestForVideo"
}

class EventEmitter {
    private val listeners = LinkedHashMap<String, MutableList<Pair<Int, EventListener>>>()
    private var nextToken = 0
    var isEnabled = true
        private set

    fun on(type: String, listener: EventListener): Int {
        val token = nextToken++
        listeners.getOrPut(type) { mutableListOf() }.add(token to listener)
        return token
    }

    fun off(type: String, token: Int) {
        listeners[type]?.removeAll { it.first == token }
    }

    fun emit(type: String) = emit(type, emptyMap())

    fun emit(type: String, properties: Map<String, Any>) = dispatch(Event(type, properties))

    /** Emits an event whose handler hands it back through [respond]; [onResponse] then receives it. */
    fun request(type: String, properties: Map<String, Any>, onResponse: (Event) -> Unit) =
        dispatch(Event(type, properties).also { it.responder = onResponse })

    fun respond(event: Event) {
        event.responder?.invoke(event)
    }

    fun enable() { isEnabled = true }
    fun disable() { isEnabled = false }

    private fun dispatch(event: Event) {
        if (!isEnabled) return
        for ((_, listener) in listeners[event.type]?.toList() ?: return) {
            listener.processEvent(event)
            if (event.isStopped) break
        }
    }
}
