/*
 * Wraps the RefreshTokenApi constructor as a (AxsApiDelegate, Gson) function object, for use by
 * buildApi in RefreshTokenApiDefinition.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.repositories.impl.AxsApiDelegate
import com.belrelia.sdk.repositories.impl.token.RefreshTokenApi
import com.google.gson.Gson

internal object RefreshTokenApiConstructor : (AxsApiDelegate, Gson) -> RefreshTokenApi by ::RefreshTokenApi
