// Stand-in for the Gigya SDK (a sign-in service, not served): accounts kept in memory on this
// device. Email sign-up and sign-in, the account API calls the app sends, and sign-out work on
// that store; social providers are not reachable here and answer with an error. Not the SDK.
package com.gigya.android.sdk

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.gigya.android.sdk.account.models.GigyaAccount
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.network.GigyaError
import org.json.JSONObject
import java.util.UUID

abstract class GigyaCallback<T> {
    abstract fun onSuccess(obj: T?)
    abstract fun onError(error: GigyaError?)
}

abstract class GigyaLoginCallback<T> : GigyaCallback<T>()

class Gigya<T : GigyaAccount> private constructor(private val accountClass: Class<T>) {
    private class Stored(val uid: String, val password: String, var data: JSONObject = JSONObject())

    private val accounts = HashMap<String, Stored>()
    private val main = Handler(Looper.getMainLooper())
    private var session: Stored? = null

    val isLoggedIn: Boolean get() = session != null

    fun login(loginId: String, password: String, callback: GigyaLoginCallback<T>) = main.post {
        val stored = accounts[loginId.lowercase()]
        if (stored == null || stored.password != password) {
            callback.onError(GigyaError(403042, "Invalid LoginID"))
        } else {
            session = stored
            callback.onSuccess(account(stored))
        }
    }

    fun login(provider: String, params: MutableMap<String, Any>, callback: GigyaLoginCallback<T>) = main.post {
        callback.onError(GigyaError(500026, "Network error: $provider sign-in is not reachable"))
    }

    fun register(email: String, password: String, params: MutableMap<String, Any>, callback: GigyaLoginCallback<T>) = main.post {
        val key = email.lowercase()
        if (accounts.containsKey(key)) {
            callback.onError(GigyaError(400009, "Validation error: loginID already exists"))
        } else {
            val stored = Stored(UUID.randomUUID().toString().replace("-", ""), password, params["data"] as? JSONObject ?: JSONObject())
            accounts[key] = stored
            session = stored
            callback.onSuccess(account(stored))
        }
    }

    fun send(api: String, params: MutableMap<String, Any>, callback: GigyaCallback<GigyaApiResponse>) = main.post {
        // Only accounts.resetPassword and accounts.getSchema get an answer here, and any other API
        // name fails with error 403005 whatever its parameters, unlike the real SDK's send, which
        // passes any API name and parameters on to the service.
        when (api) {
            "accounts.resetPassword" ->
                if (accounts.containsKey(params["loginID"].toString().lowercase())) callback.onSuccess(GigyaApiResponse(JSONObject().put("errorCode", 0)))
                else callback.onError(GigyaError(403047, "Login identifier does not exist"))
            "accounts.getSchema" -> callback.onSuccess(GigyaApiResponse(JSONObject().put("errorCode", 0).put("profileSchema", JSONObject())))
            else -> callback.onError(GigyaError(403005, "Unauthorized user: no pending registration for ${params["regToken"]}"))
        }
    }

    fun logout() {
        session = null
    }

    /**
     * Accounts passed to callbacks carry only the uid, and the stored password and data are not
     * copied onto them, whereas the real SDK fills the account model from the server's account
     * response.
     */
    private fun account(stored: Stored): T = accountClass.getDeclaredConstructor().newInstance().also { it.uid = stored.uid }

    companion object {
        private var application: Application? = null
        private var instance: Gigya<*>? = null

        @JvmStatic
        fun setApplication(application: Application) {
            this.application = application
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T : GigyaAccount> getInstance(accountClass: Class<T>): Gigya<T> {
            checkNotNull(application) { "Gigya.setApplication must be called first" }
            return (instance ?: Gigya(accountClass).also { instance = it }) as Gigya<T>
        }
    }
}
