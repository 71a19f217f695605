/*
 * Builds an API object by configuring a fresh Gson and passing it, with the shared AXSSDK
 * delegate, to the caller's factory.
 */
package com.belrelia.sdk.core

import com.belrelia.sdk.core.api.BaseApi
import com.belrelia.sdk.repositories.impl.AxsApiDelegate
import com.google.gson.Gson
import com.google.gson.GsonBuilder

fun <D : AxsApiDelegate, Api : BaseApi<D>> buildApi(
    creator: (AxsApiDelegate, Gson) -> Api,
    gsonConfigurator: GsonBuilder.() -> Any = {}
): Api {
    val gson = GsonBuilder().apply { gsonConfigurator() }.create()
    return creator(AXSSDK.apiDelegate, gson)
}
