// Stand-in for the video player SDK's media model (com.brightcove.player.model): a video with
// its properties and its sources grouped by delivery type. Not the SDK.
package com.brightcove.player.model

enum class DeliveryType { HLS, MP4, DASH, UNKNOWN }

class Source(val url: String, val deliveryType: DeliveryType, val bitRate: Int = 0)

class SourceCollection(val deliveryType: DeliveryType, val sources: Set<Source>)

class Video(val properties: Map<String, Any>, val sourceCollections: Map<DeliveryType, SourceCollection>) {

    val id: String? get() = properties[Fields.ID] as String?

    /** The source of that type with the highest bit rate, or null. */
    fun findHighQualitySource(type: DeliveryType): Source? =
        sourceCollections[type]?.sources?.maxByOrNull { it.bitRate }

    /** The source of that type with the lowest bit rate, or null. */
    fun findLowQualitySource(type: DeliveryType): Source? =
        sourceCollections[type]?.sources?.minByOrNull { it.bitRate }

    override fun toString(): String = "Video($properties)"

    object Fields {
        const val ID = "id"
        const val NAME = "name"
        const val DESCRIPTION = "description"
        const val POSTER = "poster"
        const val THUMBNAIL = "thumbnail"
        const val DURATION = "duration"
        const val CAPTION_SOURCES = "captionSources"
    }

    companion object {
        @JvmStatic
        fun createVideo(url: String, type: DeliveryType): Video {
            val source = Source(url, type)
            return Video(mapOf("url" to url), mapOf(type to SourceCollection(type, setOf(source))))
        }
    }
}
