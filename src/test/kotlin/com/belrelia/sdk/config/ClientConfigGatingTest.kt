package com.belrelia.sdk.config

import android.app.Application
import android.content.ContextWrapper
import android.content.res.Resources
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Which client-config entry decides a feature (OTP sign-in is gated by it in ProcessAuthResponseStatus). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClientConfigGatingTest {

    /** The manager as ClientConfigManagerDefinition makes it, reading [json] as its raw config file. */
    private fun otpSignIn(json: String, clientId: Int): Boolean {
        val app = ApplicationProvider.getApplicationContext<Application>()
        @Suppress("DEPRECATION")
        val resources = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
            override fun openRawResource(id: Int) = json.byteInputStream()
        }
        val context = object : ContextWrapper(app) { override fun getResources() = resources }
        return JsonClientConfigManager(context, 0, clientId).isFeatureEnabled(AXSSDKFeature.OtpSignIn)
    }

    @Test
    fun theEntryOfThisClientAndPackageWinsOverTheDefaults() {
        val json = """{"default_features":{"otpSignIn":true},"clients":[
            {"clientId":42,"package":"com.other.app","features":{"otpSignIn":true}},
            {"clientId":42,"package":"com.lantador","features":{"otpSignIn":false}}]}"""
        assertEquals(false, otpSignIn(json, 42))
        assertEquals(true, otpSignIn(json, 7))
        assertEquals(false, otpSignIn("""{"default_features":{"otpSignIn":false},"clients":[]}""", 7))
    }

    @Test
    fun aFileThatDoesNotParseLeavesEveryFeatureOn() {
        // Without "clients" the whole parse fails, so the defaults in the file are lost too.
        assertEquals(true, otpSignIn("""{"default_features":{"otpSignIn":false}}""", 7))
    }
}
