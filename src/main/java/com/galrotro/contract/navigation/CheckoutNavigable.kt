/*
 * Declares checkout navigation on top of Navigable: one call opens the confirmation screen for a
 * purchase with its access token, and one opens the failure screen with a message and the
 * ApiError.
 */
package com.galrotro.contract.navigation

import com.galrotro.api.model.auth.AccessToken
import com.galrotro.api.model.checkout.Purchase
import com.galrotro.domain.common.model.error.ApiError

interface CheckoutNavigable : Navigable {

    fun navigateToCheckoutConfirmation(
        accessToken: AccessToken,
        listingId: String,
        marketName: String,
        purchase: Purchase,
        transferInitiation: Boolean,
    )

    /**
     * clickId is the only nullable argument here, so implementations must accept null.
     */
    @Suppress("CyclomaticComplexMethod", "ComplexCondition", "LongParameterList")
    fun navigateToCheckoutFailure(
        message: String,
        listingId: String,
        eventId: Long,
        eventTaxonomyName: String,
        marketName: String,
        clickId: Long?,
        error: ApiError,
    )
}
