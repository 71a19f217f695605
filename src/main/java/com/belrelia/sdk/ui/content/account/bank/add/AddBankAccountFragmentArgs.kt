/*
 * Carries one AXSFlashUser into the add-bank-account screen: toBundle stores it as a Serializable
 * under "user", and fromBundle reads it back.
 */
package com.belrelia.sdk.ui.content.account.bank.add

import android.os.Bundle
import androidx.navigation.NavArgs
import com.belrelia.sdk.models.AXSFlashUser

data class AddBankAccountFragmentArgs(
    val user: AXSFlashUser
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putSerializable("user", user) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddBankAccountFragmentArgs {
            // Sets the loader that resolves the AXSFlashUser class when the bundle is unparcelled.
            bundle.classLoader = AddBankAccountFragmentArgs::class.java.classLoader
            // A missing key or a null value throws IllegalArgumentException.
            require(bundle.containsKey("user")) { "Required argument \"user\" is missing and does not have an android:defaultValue" }
            val user = requireNotNull(bundle.get("user") as AXSFlashUser?) { "Argument \"user\" is marked as non-null but was passed a null value." }
            return AddBankAccountFragmentArgs(user)
        }
    }
}
