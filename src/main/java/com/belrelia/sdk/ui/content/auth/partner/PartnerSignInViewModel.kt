/*
 * Adds no state of its own; it only hands the injected AuthFlow to AuthStepViewModel.
 */
package com.belrelia.sdk.ui.content.auth.partner

import com.belrelia.sdk.ui.content.auth.base.AuthStepViewModel
import com.belrelia.sdk.usecases.user.auth.AuthFlow

internal class PartnerSignInViewModel(
    override val authFlow: AuthFlow
) : AuthStepViewModel()
