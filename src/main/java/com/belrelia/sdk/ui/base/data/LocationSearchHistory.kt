/*
 * Mutable list of location search entries, built empty or copied from a list.
 */
package com.belrelia.sdk.ui.base.data

class LocationSearchHistory : ArrayList<LocationSearchHistoryItem> {
    constructor() : super()
    constructor(c: List<LocationSearchHistoryItem>) : super(c)
}
