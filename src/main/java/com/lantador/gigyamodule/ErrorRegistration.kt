package com.lantador.gigyamodule

/**
 * The data of a pending-registration error: the token that completes the registration.
 */
data class ErrorRegistration(val regToken: String)
