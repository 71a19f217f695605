/*
 * Checks work that finishes after the calling code has returned. It covers the week updaters
 * writing feed results into the ORMLite database, a remote config that forces an update when a
 * screen opens, and push registration, channel subscriptions and messages that become
 * notifications. Each test changes or reads the OldFeed rule's dispatcher, starts the work through
 * the app's own singletons and receivers, then polls with waitFor until the outcome is visible.
 * The tests share the Robolectric application, the DataManager and NotificationUtils singletons,
 * and the database helper that OpenHelperManager hands out for that application.
 */
package com.lantador.activities

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.evdenor.manager.EvdeNorManager
import com.j256.ormlite.android.apptools.OpenHelperManager
import com.lantador.C2DMBroadcastReceiver
import com.lantador.data.DataManager
import com.lantador.data.DatabaseHelper
import com.lantador.data.Match
import com.lantador.data.MatchController
import com.lantador.utilities.NotificationOptions
import com.lantador.utilities.NotificationUtils
import com.tellelio.detools.backend.DEConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {
    /**
     * The tests edit this rule's store to change what the app fetches, and read its pushChannels
     * and engagements to see what the app sent back.
     */
    @get:Rule val feed = OldFeed()
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun scheduledWeekUpdateWritesTheFeedIntoTheDatabase() {
        // The season is stored before the update, so the check below can show that match 1002
        // starts as upcoming and that only the later update can turn it final.
        preload()
        val helper = OpenHelperManager.getHelper(app, DatabaseHelper::class.java)
        assertEquals(Match.STATUS_UPCOMING, Match.getMatch(helper, "1002").status)
        DataManager.getInstance().init(app)
        // The week request is made before the updaters start, so the one-time request is already
        // waiting when the queues begin to run.
        MatchController(app).getWeekMatches(Date(1804420800000L), null) // 2027-03-07
        DataManager.getInstance().startUpdaters()
        // The one-time request rides on the critical queue, which runs every 30 seconds.
        waitFor(40_000) { Match.getMatch(helper, "1002").status == Match.STATUS_FINAL }
        // The score comes from the feed's copy of match 1002, so its presence shows that the whole
        // row was rewritten, not just the status.
        assertEquals("1", Match.getMatch(helper, "1002").homeTeamScore)
    }

    @Test
    fun mandatoryVersionForcesTheUpdateAndClosesTheScreens() {
        // Raising both versions to 99 puts the installed build below the mandatory version, which
        // is what makes the dialog refuse to let the user go on.
        feed.dispatcher.store.getJSONObject("versions").getJSONObject("android").put("mandatory_version", 99).put("latest_version", 99)
        val config = DEConfig.getSharedInstance(app)
        config.updateConfigFromNetwork()
        // The screen reads the stored config when it is created, so the test waits for the fetched
        // value before building the screen; otherwise the dialog could be missing.
        waitFor { config.jsonObjectForKey("versions").getJSONObject("android").getInt("mandatory_version") == 99 }
        val screen = Robolectric.buildActivity(StandingsActivity::class.java).setup().get()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        // Accepting the forced update starts a view intent and finishes the screen with
        // RESULT_FIRST_USER, which the next three assertions check in turn.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { screen.isFinishing }
        assertEquals(Intent.ACTION_VIEW, shadowOf(screen).nextStartedActivity.action)
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(screen).resultCode)
    }

    @Test
    fun pushRegistrationThenAMessageShowsANotification() {
        preload(1)
        Robolectric.buildActivity(ClubActivity::class.java).setup()
        // Opening the club screen is what queues the registration service, so this must follow
        // setup and come before the registration callback below.
        val register = shadowOf(app).nextStartedService
        assertEquals(EvdeNorManager.ACTION_REGISTER, register.action)

        val receiver = C2DMBroadcastReceiver()
        // This stands in for the push host's reply: the registration_id extra is stored, and the
        // manager then reports itself registered under token-1.
        receiver.onReceive(app, Intent(EvdeNorManager.ACTION_REGISTRATION).putExtra("registration_id", "token-1"))
        assertTrue(EvdeNorManager(app).isRegistered)

        // Alerts for a club register its channel with the push host; clearing them unregisters it
        // (the device id read needs the phone-state permission, as granted on an older phone).
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE)
        val alerts = NotificationUtils.getSharedInstance(app)
        alerts.setClubNotifications(1, NotificationOptions(NotificationUtils.NOTIFY_GOALS))
        // The subscription reaches the feed later, so the test waits. orEmpty covers the time
        // before any channel list exists for token-1.
        waitFor { feed.dispatcher.pushChannels["token-1"].orEmpty().contains("MLS|Team|1|Goals") }
        alerts.setClubNotifications(1, NotificationOptions(0))
        // getValue is used here because the token's entry must exist by now; it throws if the
        // entry is missing.
        waitFor { !feed.dispatcher.pushChannels.getValue("token-1").contains("MLS|Team|1|Goals") }

        // The alert carries a backslash followed by n, and the toast shows a real line break, so
        // the receiver turns that two-character escape into a newline. The ei value a-7 becomes
        // the notification's tag, with id 1.
        val message = Intent(EvdeNorManager.ACTION_RECEIVE).putExtra("alert", "GOAL!\\nEagles 1-0 Harbor").putExtra("ei", "a-7")
        receiver.onReceive(app, message)
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertTrue(notifications.getNotification("a-7", 1) != null)
        assertEquals("GOAL!\nEagles 1-0 Harbor", ShadowToast.getTextOfLatestToast())

        // Opening the notification tells the push host of the engagement.
        Robolectric.buildActivity(ClubActivity::class.java, notifications.getNotification("a-7", 1).contentIntent.let { shadowOf(it).savedIntent }).setup()
        // Comparing to a one-item list also checks that the engagement is reported exactly once.
        waitFor { feed.dispatcher.engagements == listOf("a-7") }
    }
}
