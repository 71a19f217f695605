/*
 * Hosts the axs_auth navigation graph in sign-up mode. On finish, it reports RESULT_OK only if the
 * user is authorized at that moment; otherwise it leaves the result code as it was.
 */
package com.belrelia.sdk.ui.content.auth

import android.app.Activity

import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.integration.AXSIntegrationActivity
import com.belrelia.sdk.usecases.user.profile.IsUserAuthorized

import org.koin.android.ext.android.inject

internal class AXSSignUpActivity : AXSIntegrationActivity(R.navigation.axs_auth) {

    private val isUserAuthorized: IsUserAuthorized by inject()

    /**
     * Built once per instance, this bundle is what AuthFragment reads its mode from, so the graph
     * starts on the sign-up branch.
     */
    private val navArgs = AuthFragmentArgs(mode = AuthMode.SignUp).toBundle()

    override fun getNavArgs() = navArgs

    override fun finish() {
        // Report success to the caller only when the user ended up signed in
        if (isUserAuthorized(IsUserAuthorized.Request()).data!!.isAuthorized) {
            setResult(Activity.RESULT_OK)
        }
        super.finish()
    }
}
