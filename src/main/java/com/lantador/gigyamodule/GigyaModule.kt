/*
 * Bridges the Gigya account SDK to React Native JavaScript for email, Facebook and Apple login,
 * sign-up, password reset and logout. Login, sign-up and reset calls start an asynchronous SDK
 * request and report the outcome by emitting a device event instead of returning a value or
 * promise. The event payload is a map with "data" (account uid or message) and "error" (text or
 * null), and getConstants exports the event names to JS. Facebook and Apple attempts that come
 * back pending registration continue through completeRegistration and then finalizeRegistration.
 * Those steps emit on pendingEventName, which is set just before the chain starts.
 */
package com.lantador.gigyamodule

import android.app.Application
import android.util.Log

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.GigyaLoginCallback
import com.gigya.android.sdk.account.models.GigyaAccount
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.network.GigyaError
import com.google.gson.Gson

import org.json.JSONException
import org.json.JSONObject

/**
 * Runs cb only when input is non-null and returns null otherwise. signup uses it to create an
 * empty profile object only when at least one name was supplied.
 */
inline fun <V, R> whenNotNull(input: V?, cb: (V) -> R): R? {
    return input?.let(cb)
}

/**
 * A React Native native module that obtains one GigyaAccount-typed Gigya instance in init and
 * shares it with every method below.
 */
class GigyaModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    private val tag = "DEBUG_GIGYA";
    /**
     * These strings are both the emitted event names and the exported constants, so JS listeners
     * must subscribe with exactly these values.
     */
    private val LOGIN_EV = "UserAttemptedToLogin";
    private val SIGNUP_EV = "UserAttemptedToRegister";
    private val LOGOUT_EV = "UserAttemptedToLogout";
    private val RESETPASSWORD_EV = "UserAttemptedResetPassword";
    /**
     * The event that the registration-completion callbacks emit on. facebookAction and appleAction
     * overwrite it just before calling completeRegistration. It holds only the latest value and
     * defaults to LOGIN_EV.
     */
    private var pendingEventName = LOGIN_EV;

    private val applicationContext: ReactApplicationContext;
    private val mGigya: Gigya<GigyaAccount>;

    init {
        applicationContext = reactContext;
        // setApplication is called before getInstance so the SDK has the Application context when
        // the instance is created.
        Gigya.setApplication(reactContext.applicationContext as Application);
        mGigya = Gigya.getInstance(GigyaAccount::class.java);
    }

    /**
     * JavaScript looks up this module under this name.
     */
    override fun getName(): String {
        return "GigyaModule";
    }

    /**
     * Exposes the event-name strings to JS so that subscriptions and emits agree.
     */
    override fun getConstants(): MutableMap<String, String>? {
        return mutableMapOf(
                "LOGIN_EV" to LOGIN_EV,
                "SIGNUP_EV" to SIGNUP_EV,
                "LOGOUT_EV" to LOGOUT_EV,
                "RESETPASSWORD_EV" to RESETPASSWORD_EV
        );
    }

    /**
     * Maps a Gigya error code to user-facing text. A null error gives a null code and falls
     * through to the generic message, as does any unlisted code, even on a login failure. For
     * example, errorCode 403042 returns "Invalid Email or Password.".
     */
    fun getGigyaErrorMessage(gigyaError: GigyaError?): String {
        when (gigyaError?.errorCode) {
            403042 -> {
                // invalid email or password
                return "Invalid Email or Password.";
            }
            206001 -> {
                // account pending registration
                return "Please visit lantador.com in a browser and log in to complete account registration";
            }
            400009 -> {
                // If this error code is returned, it means that the login identifier already exists for an existing account
                return "Email address is tied to an existing MLS Fan Profile. Please try again or log in.";
            }
            403043 -> {
                // 	If this error code is returned from a register call, it means that the user has an existing Gigya account associated with the user's email used for the social login
                return "An existing MLS Fan Profile is connected to the email address of your social profile. Please log in using a different method.";
            }
            else -> {
                return "Couldn't create an account.";
            }
        }
    }


    /**
     * Ends any current session, then logs in with email and password. The result arrives
     * asynchronously on LOGIN_EV, carrying the uid or the mapped error text.
     */
    @ReactMethod fun login(email: String, password: String) {
        logoutIfLoggedIn();

        mGigya.login(email, password, object: GigyaLoginCallback<GigyaAccount>() {
            override fun onSuccess(obj: GigyaAccount?) {
                Log.d(tag,"successful login");
                Log.d(tag, obj.toString());
                val map = WritableNativeMap();
                // If the SDK passes a null account, data is emitted as null with a null error.
                map.putString("data", obj?.uid);
                map.putString("error", null);
                applicationContext.getJSModule(
                    DeviceEventManagerModule.RCTDeviceEventEmitter::class.java
                ).emit(LOGIN_EV, map)
            }

            override fun onError(err: GigyaError?) {
                Log.d(tag,"login error!");
                val map = WritableNativeMap();
                map.putString("data", null);
                map.putString("error", getGigyaErrorMessage(err))
                applicationContext.getJSModule(
                    DeviceEventManagerModule.RCTDeviceEventEmitter::class.java
                ).emit(LOGIN_EV, map)
            }
        })
    }

    /**
     * Registers with email and password and sends optional names, the club id and terms
     * acceptance. The result is emitted on SIGNUP_EV.
     */
    @Throws(JSONException::class)
    @ReactMethod fun signup(email: String, password: String, favorite_club: String?, firstName: String?, lastName: String?) {
        logoutIfLoggedIn();

        try {
            val params = mutableMapOf<String, Any>()

            // firstName ?: lastName is non-null when either name is given, so an empty profile is
            // created. With both null, profile stays null and no "profile" key is sent. Example:
            // firstName null and lastName "Doe" give {"lastName":"Doe"}.
            val profile = whenNotNull(firstName ?: lastName){
                return@whenNotNull JSONObject("{}");
            }
            firstName?.also {
                profile?.put("firstName", it);
            }

            lastName?.also {
                profile?.put("lastName", it);
            }

            profile?.let {
                Log.d(tag, it.toString())
                params["profile"] = it;
            }
            // Asks the register call to finalize the account in the same request, unlike the
            // social paths, which may need the separate completion chain.
            params["finalizeRegistration"] = true;
            // A null favorite_club is sent as an empty string. terms is always sent as true.
            params["data"] = JSONObject().put("favorite_club_opta_id", favorite_club ?: "").put("terms", true);
            mGigya.register(email, password, params, object: GigyaLoginCallback<GigyaAccount>() {
                override fun onSuccess(obj: GigyaAccount?) {
                    Log.d(tag, "successful registration");
                    val map = WritableNativeMap();
                    map.putString("data", obj?.uid)
                    map.putString("error", null);
                    applicationContext.getJSModule(
                            DeviceEventManagerModule.RCTDeviceEventEmitter::class.java
                    ).emit(SIGNUP_EV, map);
                }
                override fun onError(err: GigyaError?) {
                    Log.d(tag, "registration error!");
                    val map = WritableNativeMap();
                    map.putString("data", null);
                    map.putString("error", getGigyaErrorMessage(err))
                    applicationContext.getJSModule(
                            DeviceEventManagerModule.RCTDeviceEventEmitter::class.java
                    ).emit(SIGNUP_EV, map)
                }
            });
        } catch (e: UnsupportedOperationException) {
            // Only UnsupportedOperationException is caught here. A JSONException from building the
            // params propagates to the caller, as @Throws declares.
            Log.d(tag, "Something went wrong!!");
            Log.d(tag, e.toString());
        }
    }

    @Throws(JSONException::class)
    @ReactMethod fun appleRegister() {
        // Shares appleAction with appleLogin and differs only in the event the result is emitted
        // on.
        appleAction(SIGNUP_EV);
    }

    @Throws(JSONException::class)
    @ReactMethod fun appleLogin() {
        appleAction(LOGIN_EV);
    }

    @ReactMethod fun facebookLogin() {
        // Facebook login and register run the same SDK call; only the event name the outcome is
        // reported on differs.
        facebookAction(LOGIN_EV);
    }

    @ReactMethod fun facebookRegister() {
        facebookAction(SIGNUP_EV);
    }

    @ReactMethod fun resetPassword(email: String) {
        // The email is sent as loginID to the accounts.resetPassword API.
        val params = mutableMapOf<String, Any>("loginID" to email);
        mGigya.send("accounts.resetPassword", params, object: GigyaCallback<GigyaApiResponse>() {
            override fun onSuccess(obj: GigyaApiResponse?) {
                Log.d(tag, "reset password successful, the email must have been sent");
                val map = WritableNativeMap();
                // On success, data carries a fixed confirmation message rather than an account
                // uid.
                map.putString("data", "Password reset email sent!");
                map.putString("error", null);
                applicationContext.getJSModule(
                        DeviceEventManagerModule.RCTDeviceEventEmitter::class.java
                ).emit(RESETPASSWORD_EV, map)
            }

            override fun onError(err: GigyaError?) {
                Log.d(tag, "resetting the password failed somewhere/somehow");
                Log.d(tag, err.toString());
                val map = WritableNativeMap();
                map.putString("data", null);
                // Unlike the other paths, the error text here is the SDK's localizedMessage, not
                // getGigyaErrorMessage's mapped text.
                map.putString("error", err?.localizedMessage)
                applicationContext.getJSModule(
                        DeviceEventManagerModule.RCTDeviceEventEmitter::class.java
                ).emit(RESETPASSWORD_EV, map)
            }
        })
    }

    /**
     * Emits LOGOUT_EV right after the SDK logout call, without waiting for a callback. The payload
     * is a plain string, not the data/error map.
     */
    @ReactMethod fun logout() {
        mGigya.logout()
        applicationContext.getJSModule(
                DeviceEventManagerModule.RCTDeviceEventEmitter::class.java
        ).emit(LOGOUT_EV, "the user has logged out!");
    }

    /**
     * Starts an SDK social login with the "facebook" provider and no extra params. eventName
     * decides which event reports the outcome, both directly and through the pending-registration
     * chain.
     */
    private fun facebookAction(eventName: String) {
        logoutIfLoggedIn();
        mGigya.login("facebook", mutableMapOf(), object: GigyaLoginCallback<GigyaAccount>() {
            override fun onSuccess(obj: GigyaAccount?) {
                Log.d(tag,"facebook $eventName successful!");
                val map = WritableNativeMap();
                map.putString("data", obj?.uid);
                map.putString("error", null);
                applicationContext.getJSModule(
                        DeviceEventManagerModule.RCTDeviceEventEmitter::class.java
                ).emit(eventName, map)
            }

            override fun onError(err: GigyaError?) {
                Log.d(tag,"facebook $eventName has failed!");
                Log.d(tag, err.toString());
                // Code 206001 emits nothing yet. Gson parses err.data into ErrorRegistration to
                // get its regToken, and the final result is emitted later by completeRegistration
                // or finalizeRegistration.
                when (err?.errorCode) {
                    206001 -> {
                        // account pending registration
                        val errorRegistration = Gson().fromJson(err.data, ErrorRegistration::class.java);
                        // This must be assigned before completeRegistration runs, because its
                        // callbacks read the field to choose the event.
                        pendingEventName = eventName;
                        completeRegistration(errorRegistration.regToken);
                    }
                    else -> {
                        val map = WritableNativeMap();
                        map.putString("data", null);
                        map.putString("error", getGigyaErrorMessage(err))
                        applicationContext.getJSModule(
                                DeviceEventManagerModule.RCTDeviceEventEmitter::class.java
                        ).emit(eventName, map)
                    }
                }

            }
        })
    }

    /**
     * Apple social login that also asks for finalization and sends terms acceptance. eventType
     * defaults to LOGIN_EV and selects the event for every outcome.
     */
    @Throws(JSONException::class)
    private fun appleAction(eventType: String = LOGIN_EV) {
        logoutIfLoggedIn();
        val map = mutableMapOf<String, Any>();
        try {
            map["finalizeRegistration"] = true;
            // Only terms is sent here; the club field is supplied later by completeRegistration if
            // registration is pending.
            map["data"] = JSONObject("{\"terms\":true}");
            mGigya.login("apple", map, object: GigyaLoginCallback<GigyaAccount>(){
                override fun onSuccess(obj: GigyaAccount?) {
                    Log.d(tag,"successful login with Apple");
                    Log.d(tag, obj.toString());
                    val map = WritableNativeMap();
                    map.putString("data", obj?.uid)
                    map.putString("error", null);
                    applicationContext.getJSModule(
                            DeviceEventManagerModule.RCTDeviceEventEmitter::class.java
                    ).emit(eventType, map)
                }

                override fun onError(error: GigyaError?) {
                    Log.d(tag,"login with Apple error!")
                    // Handles a pending registration like facebookAction does: it records
                    // eventType and continues with the regToken instead of emitting an error.
                    when (error?.errorCode) {
                        206001 -> {
                            // account pending registration
                            val errorRegistration = Gson().fromJson(error.data, ErrorRegistration::class.java);
                            pendingEventName = eventType;
                            completeRegistration(errorRegistration.regToken);
                        }
                        else -> {
                            val map = WritableNativeMap();
                            map.putString("data", null);
                            map.putString("error", getGigyaErrorMessage(error))
                            applicationContext.getJSModule(
                                DeviceEventManagerModule.RCTDeviceEventEmitter::class.java
                            ).emit(eventType, map)
                        }
                    }
                }
            })
        } catch (e: UnsupportedOperationException) {
            Log.d(tag, "Something went wrong!");
            Log.d(tag, e.toString());
        }
    }

    /**
     * Every login and sign-up path calls this first so that a new attempt never runs on top of an
     * existing session. When no one is logged in, it does nothing.
     */
    private fun logoutIfLoggedIn() {
        if (mGigya.isLoggedIn) {
            mGigya.logout();
        }
    }

    /**
     * First step of completing a pending registration: accounts.setAccountInfo with the regToken.
     * Only on success does finalizeRegistration run with the same token, so the two requests
     * happen strictly in that order.
     */
    private fun completeRegistration(regToken: String) {
        val params = mutableMapOf<String, Any>("regToken" to regToken);
        // Sets favorite_club_opta_id to an empty string, the same value signup sends when no club
        // is given.
        params["data"] = JSONObject("{\"favorite_club_opta_id\":\"\"}");
        Log.d(tag, params.keys.toString());
        mGigya.send("accounts.setAccountInfo", params, object: GigyaCallback<GigyaApiResponse>() {
            override fun onSuccess(obj: GigyaApiResponse?) {
                // Finalization is reached only through this success callback.
                finalizeRegistration(regToken);
            }

            override fun onError(err: GigyaError?) {
                // A failure here is reported to JS on the event of the attempt that
                // produced the regToken.
                Log.d(tag, err.toString());
                val map = WritableNativeMap();
                map.putString("data", null);
                map.putString("error", getGigyaErrorMessage(err))
                applicationContext.getJSModule(
                        DeviceEventManagerModule.RCTDeviceEventEmitter::class.java
                ).emit(pendingEventName, map)
            }
        });
    }

    /**
     * Second step: calls accounts.finalizeRegistration with the regToken. On success, it parses
     * the response into a GigyaAccount to report its uid on pendingEventName.
     */
    private fun finalizeRegistration(regToken: String) {
        val params = mutableMapOf<String, Any>("regToken" to regToken);
        Log.d(tag, params.keys.toString());
        mGigya.send("accounts.finalizeRegistration", params, object: GigyaCallback<GigyaApiResponse>() {
            override fun onSuccess(obj: GigyaApiResponse?) {
                val map = WritableNativeMap();
                // If the response or its parse is null, data is emitted as null alongside a null
                // error.
                map.putString("data", obj?.parseTo(GigyaAccount::class.java)?.uid);
                map.putString("error", null);
                // This emits the event of the action that produced the pending registration.
                applicationContext.getJSModule(
                        DeviceEventManagerModule.RCTDeviceEventEmitter::class.java
                ).emit(pendingEventName, map)
            }

            override fun onError(err: GigyaError?) {
                // A failure here is reported to JS on the same event.
                Log.d(tag, err.toString());
                val map = WritableNativeMap();
                map.putString("data", null);
                map.putString("error", getGigyaErrorMessage(err))
                applicationContext.getJSModule(
                        DeviceEventManagerModule.RCTDeviceEventEmitter::class.java
                ).emit(pendingEventName, map)
            }

        })
    }

    /**
     * Requests the account schema in JSON format and only logs the result. Nothing is emitted to
     * JS.
     */
    private fun getSchema() {
        val params = mutableMapOf<String, Any>("format" to "json");
        mGigya.send("accounts.getSchema", params,object: GigyaCallback<GigyaApiResponse>() {
            override fun onSuccess(obj: GigyaApiResponse?) {
                Log.d(tag,"schema fetch successful!");
                // A null response is logged as an empty string.
                Log.d(tag, obj?.asJson() ?:"");
            }

            override fun onError(err: GigyaError?) {
                Log.d(tag, "something went wrong while fetching schema!");
                Log.d(tag, err.toString());
            }
        });
    }
}
