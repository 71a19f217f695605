/*
 * Tests the module that GigyaPackage creates, with React Native's bridge shadowed so that
 * ReactTestHost records the events the module emits. Each call is followed by lastEvent, which
 * runs the main looper and returns the newest event's name with its data read into a map. The
 * tests cover a signup whose data matches a later login's, the messages for a failed login, a
 * repeated signup and a facebookRegister call, and the events for a password reset and a logout.
 */
package com.lantador.gigyamodule

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.lantador.ReactTestHost
import com.lantador.ShadowReactBridge
import com.lantador.ShadowWritableNativeMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [ShadowReactBridge::class, ShadowWritableNativeMap::class],
    instrumentedPackages = ["com.facebook.react.bridge"])
class GigyaModuleTest {
    private val host = ReactTestHost(ApplicationProvider.getApplicationContext())
    /**
     * The package must return exactly one module; since JUnit builds a new instance for each test,
     * each test gets its own host and module.
     */
    private val module = GigyaPackage().createNativeModules(host.reactContext).single() as GigyaModule

    private fun lastEvent(): Pair<String, Map<String, Any?>> {
        shadowOf(Looper.getMainLooper()).idle()
        // Only the newest event is read, so each call must be checked before the next one is made.
        val (name, data) = host.emitted().last()
        return name to ReactTestHost.values(data)
    }

    @Test
    fun signupThenLoginEmitTheAccountUid() {
        module.signup("ada@example.com", "secret", "club1", "Ada", null)
        val (signupEvent, signup) = lastEvent()
        assertEquals("UserAttemptedToRegister", signupEvent)
        assertNotNull(signup["data"])
        assertNull(signup["error"])

        module.login("ada@example.com", "secret")
        val (loginEvent, login) = lastEvent()
        assertEquals("UserAttemptedToLogin", loginEvent)
        // The same data in both events ties the login to the account that the signup just made.
        assertEquals(signup["data"], login["data"])
    }

    @Test
    fun failuresEmitTheMappedMessage() {
        module.login("nobody@example.com", "wrong")
        assertEquals("Invalid Email or Password.", lastEvent().second["error"])

        module.signup("fan@example.com", "secret", null, null, null)
        // The second signup reuses the first one's email, so the error expected is the one for an
        // existing account.
        module.signup("fan@example.com", "other", null, null, null)
        assertEquals("Email address is tied to an existing MLS Fan Profile. Please try again or log in.", lastEvent().second["error"])

        module.facebookRegister()
        val (event, data) = lastEvent()
        assertEquals("UserAttemptedToRegister" to "Couldn't create an account.", event to data["error"])
    }

    @Test
    fun resetPasswordAndLogoutEmitTheirEvents() {
        module.resetPassword("nobody@example.com")
        val (event, data) = lastEvent()
        assertEquals("UserAttemptedResetPassword", event)
        assertEquals("Login identifier does not exist", data["error"])

        module.logout()
        // The logout event carries a plain message, so it is compared as a pair without going
        // through values.
        assertEquals("UserAttemptedToLogout" to "the user has logged out!", host.emitted().last())
    }
}
