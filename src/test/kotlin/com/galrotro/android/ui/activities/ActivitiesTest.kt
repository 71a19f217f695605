/*
 * Checks launchDeepLinkIntent on a bare ComponentActivity, with a plain Application replacing the
 * app's own so its start code doesn't run. Each call is read back through the shadow's
 * nextStartedActivity, which removes the intent it returns, so each check sees only the intent
 * from the call just before it.
 */
package com.galrotro.android.ui.activities

import android.app.Activity
import android.app.Application
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivitiesTest {
    @Test
    fun theSdksOwnLinksStayInTheAppAndOthersGoToWhateverHandlesThem() {
        val activity: Activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

        activity.launchDeepLinkIntent("galrotro://membership_card/c9")
        val own = shadowOf(activity).nextStartedActivity
        assertEquals(activity.packageName, own.`package`)
        assertEquals("c9", own.data!!.lastPathSegment)

        activity.launchDeepLinkIntent("https://example.com/help")
        // A null package leaves the choice of handler to the system.
        assertNull(shadowOf(activity).nextStartedActivity.`package`)

        activity.launchDeepLinkIntent(uriString = null)
        // Null here means this call started nothing, since the earlier intents were already taken
        // off the list.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
