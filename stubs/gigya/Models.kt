// Stand-in for the Gigya SDK's account, response and error models. Not the SDK.
package com.gigya.android.sdk.account.models

open class GigyaAccount {
    var uid: String? = null

    override fun toString(): String = "GigyaAccount(uid=$uid)"
}
