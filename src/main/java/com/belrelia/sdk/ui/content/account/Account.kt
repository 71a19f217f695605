/*
 * Holds small account-screen model types: a success-or-error result, basic profile fields with an
 * optional image, and a user paired with a balance.
 */
package com.belrelia.sdk.ui.content.account

import android.graphics.Bitmap

import com.belrelia.sdk.models.AXSFlashUser

class Account {

    internal sealed class SimpleResponse {
        object Success : SimpleResponse()
        data class Error(val message: String?) : SimpleResponse()
    }

    open class GeneralUserInfo(
        val firstName: String,
        val lastName: String,
        val email: String,
        val image: Bitmap?
    )

    /**
     * The balance starts as null and, being a var, can be filled in after the user is known.
     */
    data class SalesBalance(val user: AXSFlashUser, var balance: Float? = null)
}
