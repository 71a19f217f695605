/*
 * Contract for Facebook sign-in: start a login from a fragment, pass activity results back, and
 * sign out.
 */
package com.belrelia.sdk.ui.data.signin.facebook

import android.content.Intent
import androidx.fragment.app.Fragment

interface FacebookLoginManager {
    data class Result(val userId: String, val token: String)

    fun signIn(fragment: Fragment, listener: (Result?) -> Unit)
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun signOut()
}
