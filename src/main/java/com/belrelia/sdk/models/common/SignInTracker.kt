package com.belrelia.sdk.models.common

import com.belrelia.sdk.models.AXSUserProfile

/** Told of each successful sign-in. */
interface SignInTracker {
    fun onSignedIn(profile: AXSUserProfile)
}
