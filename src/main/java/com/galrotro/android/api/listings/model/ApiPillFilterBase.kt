package com.galrotro.android.api.listings.model

/**
 * What every pill filter carries: its label, optional icon and id.
 */
interface ApiPillFilterBase {
    val display: String
    val iconUrl: String?
    val id: Long
}
