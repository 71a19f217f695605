/*
 * Persisted last successful fetch time and list of viewed tickets.
 */
package com.galrotro.android.dayofevent.repository

interface DayOfEventRepositoryPreferences {
    var successfulLastFetchTimeInSystemMillis: Long

    var viewedTickets: List<String>
}
