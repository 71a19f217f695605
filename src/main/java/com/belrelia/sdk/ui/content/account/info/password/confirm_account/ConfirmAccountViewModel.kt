/*
 * Signs in with the given email and password and exposes the outcome through profileLoader.
 */
package com.belrelia.sdk.ui.content.account.info.password.confirm_account

import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.usecases.user.auth.ConfirmedPartnerSignIn

internal class ConfirmAccountViewModel(
    private val confirmedPartnerSignIn: ConfirmedPartnerSignIn,
) : BaseViewModel() {
    val profileLoader = LoadableLiveData<Unit>(null)

    fun reloadProfile(email: String, password: String) {
        profileLoader.load(scope) {
            // The trailing data?.let {} turns any returned data into Unit and missing data into
            // null, so profileLoader's data is non-null only when sign-in returned data.
            confirmedPartnerSignIn(
                ConfirmedPartnerSignIn.Request(
                    email,
                    password
                )
            ).data?.let {}
        }
    }
}
