package com.belrelia.sdk.usecases.user.auth

/** Links the device identity to the signed-in user in the background. */
interface LinkIdentityJob {
    fun scheduleIdentityLinking()
}
