// Stand-in for the Gigya SDK's error type. Not the SDK.
package com.gigya.android.sdk.network

class GigyaError(val errorCode: Int, val localizedMessage: String, val data: String = "{}") {
    override fun toString(): String = "GigyaError(errorCode=$errorCode, localizedMessage=$localizedMessage, data=$data)"
}
