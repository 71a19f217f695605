/*
 * Wraps the single livestream URL use case as a public Java field.
 */
package com.belrelia.sdk.managers.user.tickets.livestream

import com.belrelia.sdk.usecases.user.tickets.livestream.GetLivestreamUrl

class LivestreamTicketsManager internal constructor(
    @JvmField val getLivestreamUrl: GetLivestreamUrl
)
