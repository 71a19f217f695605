package com.galrotro.android.dayofevent.repository.eventtickets.screenshot

/**
 * Loads the images a response shows ahead of time.
 */
interface DayOfEventImagePrefetcher<Response> {
    fun prefetchImages(response: Response?)
}
