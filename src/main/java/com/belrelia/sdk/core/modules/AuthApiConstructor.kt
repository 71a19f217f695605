/*
 * Turns the AuthApi constructor into a (AxsApiDelegate, Gson) -> AuthApi function object by
 * delegating to its constructor reference.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.repositories.impl.AxsApiDelegate
import com.belrelia.sdk.repositories.impl.user.auth.AuthApi
import com.google.gson.Gson

internal object AuthApiConstructor : (AxsApiDelegate, Gson) -> AuthApi by ::AuthApi
