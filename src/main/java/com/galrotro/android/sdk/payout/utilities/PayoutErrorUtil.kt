/*
 * Converts the field named by an InvalidPayoutEntryException into the category and parameter of an
 * ApiError. Every field gets the same localized missing-entry message, so only the category and
 * parameter tell the fields apart.
 */
package com.galrotro.android.sdk.payout.utilities

import android.content.Context
import com.galrotro.android.sdk.payout.InvalidPayoutEntryException
import com.galrotro.android.sdk.payout.PayoutEntryField
import com.galrotro.android.sdk.R
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.domain.common.model.error.ApiErrorParameter

/**
 * An entry the payout screens reject before sending, as the API error the screens already show
 * beside the field it is about.
 */
object PayoutErrorUtil {
    @JvmStatic
    fun mapToApiError(context: Context, exception: InvalidPayoutEntryException): ApiError {
        // Address fields map to IDENTITY with a matching parameter, so the error attaches to that
        // one field.
        val (category, parameter) = when (exception.field) {
            PayoutEntryField.ADDRESS1 -> ApiErrorCategory.IDENTITY to ApiErrorParameter.ADDRESS1
            PayoutEntryField.ADDRESS2 -> ApiErrorCategory.IDENTITY to ApiErrorParameter.ADDRESS2
            PayoutEntryField.CITY -> ApiErrorCategory.IDENTITY to ApiErrorParameter.CITY
            PayoutEntryField.STATE -> ApiErrorCategory.IDENTITY to ApiErrorParameter.STATE
            PayoutEntryField.POSTAL_CODE -> ApiErrorCategory.IDENTITY to ApiErrorParameter.POSTAL_CODE
            PayoutEntryField.COUNTRY -> ApiErrorCategory.IDENTITY to ApiErrorParameter.COUNTRY
            // Both bank fields share the BANK category with no parameter.
            PayoutEntryField.BANK_ROUTING, PayoutEntryField.BANK_ACCOUNT -> ApiErrorCategory.BANK to null
            PayoutEntryField.VENMO_EMAIL, PayoutEntryField.VENMO_PHONE -> ApiErrorCategory.VENMO to null
            // GENERAL has neither a category nor a parameter, so the error is tied to no field.
            PayoutEntryField.GENERAL -> null to null
            else -> ApiErrorCategory.IDENTITY to null
        }
        // The message does not vary with the field.
        return ApiError(
            message = context.getString(R.string.sg_payout_entry_missing),
            category = category,
            parameter = parameter,
        )
    }
}
