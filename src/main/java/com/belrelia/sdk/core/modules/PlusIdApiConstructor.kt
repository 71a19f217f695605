/*
 * Wraps the PlusIdApi constructor as a function object, so buildApi can create the API from an
 * AxsApiDelegate and a Gson.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.repositories.impl.AxsApiDelegate
import com.belrelia.sdk.repositories.impl.user.auth.PlusIdApi
import com.google.gson.Gson

internal object PlusIdApiConstructor : (AxsApiDelegate, Gson) -> PlusIdApi by ::PlusIdApi
