// Stand-in for the Gigya SDK's API response and error types. Not the SDK.
package com.gigya.android.sdk.api

import com.google.gson.Gson
import org.json.JSONObject

class GigyaApiResponse(private val json: JSONObject) {
    fun asJson(): String = json.toString()

    fun <V> parseTo(clazz: Class<V>): V? = Gson().fromJson(json.toString(), clazz)
}
