/*
 * Here the event has one unnamed topic, and the sheet opens straight on its categories instead of
 * a topic list. The contact category lists only its call and e-mail methods, not the chat one, and
 * the web action becomes a second category button. Picking the call method starts the dialer from
 * the SDK's activity, after which the sheet is gone.
 */
package com.galrotro.android.support.ui

import android.app.Application
import android.content.Intent
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse.Action.Meta
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse.Action.Meta.ContactSupportTopic
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse.Action.Meta.ContactSupportTopic.Action
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.sdk.ui.SdkScreens
import com.galrotro.api.model.AuthUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.galrotro.GalroTroStubServer

/**
 * Contact support from the event tickets' help link: the sheet lists the ways the event gives,
 * and a picked contact method opens the dialer from the SDK's screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactSupportSelectMethodFragmentTest {
    private val screens = SdkScreens(GalroTroStubServer(SdkScreens.CLIENT_ID).apply { addUser(GalroTroStubServer.User(1, "fan", "Pat", "Fan")) }, AuthUser(id = 1, username = "fan")).start()

    @After
    fun tearDown() = screens.stop()

    private fun method(type: Action.Meta.Action.Type, text: String, meta: Action.Meta.Action.Meta) = Action.Meta.Action(type, text, meta)

    @Test
    fun theEventsContactCategoryListsCallAndEmailAndTheCallOpensTheDialer() {
        // Three methods are given, but the assertion below expects only call and e-mail; the chat
        // entry with empty meta is not listed.
        val contact = Action(
            Action.Type.CONTACT_CATEGORY, "Contact us",
            Action.Meta(
                actions = listOf(
                    method(Action.Meta.Action.Type.CALL, "Call us", Action.Meta.Action.Meta(phoneNumber = "+15550100")),
                    method(Action.Meta.Action.Type.CHAT, "Chat", Action.Meta.Action.Meta()),
                    method(Action.Meta.Action.Type.EMAIL, "Email us", Action.Meta.Action.Meta(email = "help@example.com")),
                ),
            ),
        )
        val web = Action(Action.Type.WEBVIEW, "Help center", Action.Meta(url = "https://help.example"))
        // The topic has no name and is the only one, unlike the two named topics of the category
        // test.
        screens.navigate(DayOfEventScreen.EventTickets.HelpfulLinks.Support(Meta(message = "Get help", data = listOf(ContactSupportTopic(actions = listOf(contact, web))))))

        val sheet = screens.shown<ContactSupportFragment>(DayOfEventNavigator.Tag.Support)
        // The first child checked is the category list, because with a single topic no topic list
        // comes first.
        val categories = screens.waitFor { sheet.childFragmentManager.fragments.singleOrNull() as? ContactSupportSelectCategoryFragment }
        val layout = categories.requireView().findViewById<LinearLayout>(R.id.categories_layout)
        screens.waitFor { layout.childCount.takeIf { it > 0 } }
        val buttons = (0 until layout.childCount).map { layout.getChildAt(it).findViewById<Button>(R.id.button_action) }
        // The buttons show each category's text in the order given.
        assertEquals(listOf("Contact us", "Help center"), buttons.map { it.text.toString() })

        buttons[0].performClick()
        val methods = screens.waitFor { sheet.childFragmentManager.fragments.singleOrNull() as? ContactSupportSelectMethodFragment }
        val list = methods.requireView().findViewById<RecyclerView>(R.id.recycler_actions)
        // Laid out at phone size so the RecyclerView binds its rows before they are read.
        screens.layOut(list)
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<Button>(R.id.button_action) }
        assertEquals(listOf("Call us", "Email us"), titles.map { it.text.toString() })

        titles[0].performClick()
        // Lets the click's queued work run so the dial intent is recorded.
        screens.idle()
        val dial = shadowOf(screens.activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The leading plus of the number is percent-encoded as %2B in the tel URI.
        assertEquals("tel:%2B15550100", dial.data.toString())
        // The sheet is removed once the dialer has been started.
        assertFalse(sheet.isAdded)
    }
}
