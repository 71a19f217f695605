/*
 * Checks AXSYourTicketsView in a Robolectric activity. Attributes passed at construction style the
 * pager indicator and switch off pull-to-refresh before init is ever called. A signed-in account
 * with no orders then ends on the empty-state title after a forced reload. The stub server is
 * started for each test and shut down afterwards, with the SDK reset.
 */
package com.belrelia.sdk.ui.template.tickets

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.resetSdk
import com.belrelia.sdk.core.settle
import com.belrelia.sdk.core.startSdk
import com.belrelia.sdk.core.startTicketingServer
import com.belrelia.sdk.core.storeSignedInProfile
import com.belrelia.sdk.ui.AXSUI
import com.belrelia.sdk.ui.R
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.ticketing.TicketingServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AXSYourTicketsViewTest {
    private lateinit var server: MockWebServer
    private lateinit var stub: TicketingServer

    @Before
    fun setUp() {
        startTicketingServer().let { server = it.first; stub = it.second }
    }

    @After
    fun tearDown() {
        server.shutdown()
        resetSdk()
    }

    @Test
    fun hostLayoutStylesTheTabsAndPullToRefreshAndAUserWithoutOrdersSeesTheEmptyState() {
        startSdk()
        AXSSDK.plugin(AXSUI)
        val account = stub.addAccount("fan@example.com", "secret")
        // The stub only accepts "tok" once it maps to this user's id; storeSignedInProfile then
        // signs that user in locally.
        stub.tokens["tok"] = account.userId
        storeSignedInProfile(account.userId, account.email, "tok")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.Axs_Theme) }.setup().get()
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.axsUITabBackground, "#FF0000").addAttribute(R.attr.axsUIPullToRefreshEnabled, "false").build()
        val view = AXSYourTicketsView(activity, attrs)
        activity.setContentView(view)
        // The cast requires the indicator background to be a plain ColorDrawable; "#FF0000" from
        // the attribute set reads back as Color.RED.
        assertEquals(Color.RED, (view.findViewById<View>(R.id.axsYourTicketsViewPagerIndicator)!!.background as ColorDrawable).color)
        // The pull-to-refresh attribute "false" shows up as the content group being disabled.
        assertFalse(view.findViewById<View>(R.id.axsYourTicketsContentGroup)!!.isEnabled)

        view.init(activity).show()
        view.reloadOrderHistory(forced = true)
        val empty = activity.getString(R.string.axs_your_tickets_no_upcoming_events_title)
        // Walks the view tree depth-first. It is true if any TextView that isShown (itself and all
        // its ancestors visible and attached) contains the empty-state title.
        fun shown(v: View): Boolean = when (v) {
            is TextView -> v.isShown && v.text.contains(empty)
            is ViewGroup -> (0 until v.childCount).any { shown(v.getChildAt(it)) }
            else -> false
        }
        // Loading is asynchronous, so the search is retried through settle before the final
        // assertion.
        settle { shown(view) }
        assertTrue(shown(view))
    }
}
