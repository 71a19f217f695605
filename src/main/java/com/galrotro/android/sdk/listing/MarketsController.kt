package com.galrotro.android.sdk.listing

import com.galrotro.android.rx.RequestHolder
import com.galrotro.api.model.markets.LegacyMarket

/**
 * The markets where listings can be shown; fetched once, then on request.
 */
interface MarketsController {
    fun getHolder(): RequestHolder<List<LegacyMarket>>
    fun request()
}
