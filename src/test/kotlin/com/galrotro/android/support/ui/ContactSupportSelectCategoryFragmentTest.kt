/*
 * Walks the contact support sheet of the SDK screen from topic list to category to method to the
 * e-mail intent. With two topics the sheet opens on a topic list. The first topic's single contact
 * category leads to the method list, and its e-mail method starts an ACTION_SENDTO intent. Each
 * step waits until the sheet's only child fragment is the next screen's type; singleOrNull gives
 * null while a swap leaves none or two.
 */
package com.galrotro.android.support.ui

import android.app.Application
import android.content.Intent
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.api.model.core.PrimarySecondary
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse.Action.Meta
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse.Action.Meta.ContactSupportTopic
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse.Action.Meta.ContactSupportTopic.Action
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.sdk.ui.SdkScreens
import com.galrotro.android.support.ui.view.ContactSupportTopicItemView
import com.galrotro.api.model.AuthUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.galrotro.GalroTroStubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactSupportSelectCategoryFragmentTest {
    /**
     * Starting in the initializer signs in and shows the SDK screen for each test instance, so the
     * stub must already hold user 1.
     */
    private val screens = SdkScreens(GalroTroStubServer(SdkScreens.CLIENT_ID).apply { addUser(GalroTroStubServer.User(1, "fan", "Pat", "Fan")) }, AuthUser(id = 1, username = "fan")).start()

    @After
    fun tearDown() = screens.stop()

    private fun topic(name: String, vararg actions: Action) = ContactSupportTopic(PrimarySecondary(primary = name), actions.toList())

    /**
     * A contact category holding one e-mail method with a fixed subject and the given body.
     */
    private fun mail(address: String, body: String?) = Action(
        Action.Type.CONTACT_CATEGORY, "Write to us",
        Action.Meta(actions = listOf(Action.Meta.Action(Action.Meta.Action.Type.EMAIL, "Email us", Action.Meta.Action.Meta(email = address, emailSubject = "Tickets", emailBody = body)))),
    )

    @Test
    fun severalTopicsAreListedFirstAndATopicsMailCarriesTheAppInItsBody() {
        val tickets = topic("Tickets", mail("tickets@example.com", "My order"))
        val parking = topic("Parking", Action(Action.Type.WEBVIEW, "Parking help", Action.Meta(url = "https://parking.example")))
        screens.navigate(DayOfEventScreen.EventTickets.HelpfulLinks.Support(Meta(message = "Get help", data = listOf(tickets, parking))))

        val sheet = screens.shown<ContactSupportFragment>(DayOfEventNavigator.Tag.Support)
        val topics = screens.waitFor { sheet.childFragmentManager.fragments.singleOrNull() as? ContactSupportSelectTopicFragment }
        // The topic rows are the direct children of topics_layout, in the order the topics were
        // given.
        val rows = topics.requireView().findViewById<LinearLayout>(R.id.topics_layout).let { layout -> (0 until layout.childCount).map { layout.getChildAt(it) as ContactSupportTopicItemView } }
        assertEquals(listOf("Tickets", "Parking"), rows.map { it.title })

        rows[0].performClick()
        val categories = screens.waitFor { sheet.childFragmentManager.fragments.singleOrNull() as? ContactSupportSelectCategoryFragment }
        val layout = categories.requireView().findViewById<LinearLayout>(R.id.categories_layout)
        // Category buttons appear after the fragment's view exists, so the count is read only once
        // it is non-zero.
        screens.waitFor { layout.childCount.takeIf { it > 0 } }
        assertEquals(1, layout.childCount)
        layout.getChildAt(0).findViewById<Button>(R.id.button_action).performClick()

        val methods = screens.waitFor { sheet.childFragmentManager.fragments.singleOrNull() as? ContactSupportSelectMethodFragment }
        val list = methods.requireView().findViewById<RecyclerView>(R.id.recycler_actions)
        // A RecyclerView binds no rows until it is measured and laid out; without this,
        // getChildAt(0) would be null.
        screens.layOut(list)
        list.getChildAt(0).findViewById<Button>(R.id.button_action).performClick()
        // Runs the main looper so the click's startActivity is recorded before the intent is read.
        screens.idle()
        val mail = shadowOf(screens.activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // For a mailto URI the scheme-specific part is the bare address.
        assertEquals("tickets@example.com", mail.data!!.schemeSpecificPart)
        assertEquals("Tickets", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        val body = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        // The body is the topic's text, a blank line, then device details that mention Android.
        // The body also serves as the failure message.
        assertTrue(body, body.startsWith("My order\n\n") && body.contains("Android"))
    }
}
