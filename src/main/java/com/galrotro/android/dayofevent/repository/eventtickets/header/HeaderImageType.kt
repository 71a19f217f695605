package com.galrotro.android.dayofevent.repository.eventtickets.header

/**
 * The images an event's header can show. The performer image can be asked for resized by the
 * image service.
 */
sealed class HeaderImageType {
    data class Performer(val usePlotService: Boolean = false) : HeaderImageType()
    object FlattenedLayeredImage : HeaderImageType()
    object LayeredImage : HeaderImageType()
    object Compact : HeaderImageType()
    object Primary : HeaderImageType()
    object Secondary : HeaderImageType()

    companion object {
        val values: List<HeaderImageType> get() =
            listOf(Performer(usePlotService = true), FlattenedLayeredImage, LayeredImage, Compact, Primary, Secondary)
    }
}
