/*
 * Names the three states a user's authentication can be in.
 */
package com.belrelia.sdk.api.models.user.auth

enum class AuthStatus { Authenticated, HasPendingRequirements, Unauthorized }
