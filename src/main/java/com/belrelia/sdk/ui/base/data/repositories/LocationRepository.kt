/*
 * Turns an address string into an Android Address by calling the Context extension resolveAddress
 * inside withContext(BG), so callers suspend until the lookup returns.
 */
package com.belrelia.sdk.ui.base.data.repositories

import android.content.Context
import android.location.Address
import com.belrelia.sdk.ui.base.utils.BG
import com.belrelia.sdk.ui.base.utils.ext.resolveAddress
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal class LocationRepository constructor(
    private val context: Context
) {

    suspend fun getLocationByAddress(address: String): Address? = coroutineScope {
        withContext(BG) {
            context.resolveAddress(
                address = address
            )
        }
    }
}
