/*
 * Navigation arguments for AuthFragment, carrying a single AuthMode that is converted to and from
 * a Bundle under the key "mode". The activities build the bundle with toBundle, and the fragment
 * reads it back through fromBundle.
 */
package com.belrelia.sdk.ui.content.auth

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class AuthFragmentArgs(
    val mode: AuthMode = AuthMode.SignIn
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthFragmentArgs {
            // Setting the class loader lets the bundle unmarshal the stored AuthMode value.
            bundle.classLoader = AuthFragmentArgs::class.java.classLoader
            return AuthFragmentArgs(
                if (bundle.containsKey("mode")) {
                    if (Parcelable::class.java.isAssignableFrom(AuthMode::class.java) ||
                        Serializable::class.java.isAssignableFrom(AuthMode::class.java)
                    ) {
                        bundle["mode"] as AuthMode?
                    } else {
                        throw UnsupportedOperationException(AuthMode::class.java.name + " must implement Parcelable or Serializable or must be an" +
                                " Enum."
                        )
                    }
                } else {
                    // A missing key falls back to SignIn, while a key that is present but holds
                    // null throws IllegalArgumentException.
                    AuthMode.SignIn
                } ?: throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
            )
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        // If AuthMode is neither Parcelable nor Serializable, no key is written, so fromBundle
        // later yields SignIn.
        if (Parcelable::class.java.isAssignableFrom(AuthMode::class.java)) {
            result.putParcelable("mode", this.mode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AuthMode::class.java)) {
            result.putSerializable("mode", this.mode as Serializable)
        }
        return result
    }
}
