package com.belrelia.sdk.migrations.impl

import com.belrelia.sdk.cache.CacheManager
import com.belrelia.sdk.migrations.Migration

class InvalidateOrderHistoryMigration(
    private val cache: CacheManager
): Migration {

    /**
     * Only the order history entry is cleared; other cached data stays.
     */
    override suspend operator fun invoke() {
        //Invalidate order history cache by setting it to null
        cache.orderHistory = (null)
    }
}
