/*
 * Drives the My account activity against the stub ticketing server and checks what each section
 * shows. Each test starts the account screens, usually adds a stub account and signs it in, opens
 * the activity, acts on a view and waits with settle until the expected text, screen or saved
 * value appears. The server starts before each test and is shut down with the SDK after; one test
 * stops it mid-test and starts another on the same port. Covered are the sales balance and its
 * failure banner, balances of two flash accounts, order history, about links, appearance and
 * themes.
 */
package com.belrelia.sdk.ui.content.account

import android.app.Application
import android.widget.TextView
import com.belrelia.sdk.core.resetSdk
import com.belrelia.sdk.core.settle
import com.belrelia.sdk.core.startTicketingServer
import com.belrelia.sdk.models.AXSFlashUser
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.content.account.bank.balances.SalesBalancesListFragment
import com.belrelia.sdk.ui.content.account.orders.OrderHistoryFragment
import com.belrelia.sdk.ui.data.repositories.UiPreferencesRepository
import com.belrelia.sdk.ui.data.repositories.SpecialTheme
import com.belrelia.sdk.ui.content.account.customize.CustomizeFragment
import android.view.View
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import com.belrelia.sdk.core.AXSSDK
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.ticketing.TicketingServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AXSMyAccountActivityTest {
    /**
     * A var because the refresh test replaces it with a new server, and tearDown then shuts down
     * whichever one is current.
     */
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
    fun signedInSellerSeesNameAndSalesBalance() {
        startAccountScreens()
        // A balance of 25 is what the balance view must show as 25.00.
        val account = stub.addAccount("fan@example.com", "secret").apply { balance = 25f }
        signIn(stub, account)

        val activity = openMyAccount()
        val balance = activity.findViewById<TextView>(R.id.axsMyAccountSalesBalanceValue)!!
        settle { balance.text?.contains("25.00") == true }
        // Asserted after settle because settle simply returns after its tries, even when the text
        // never appeared; the message shows the actual text on failure.
        assertTrue(balance.text.toString(), balance.text.contains("25.00"))
        assertTrue(activity.shows("Ann Lee"))
        // Signed in, the authorized header must be visible.
        assertEquals(android.view.View.VISIBLE, activity.findViewById<android.view.View>(R.id.axsMyAccountAuthorizedHeader)!!.visibility)
    }

    @Test
    fun balanceThatFailsToLoadOffersARefresh() {
        startAccountScreens()
        val account = stub.addAccount("fan@example.com", "secret").apply { balance = 25f }
        signIn(stub, account)
        // Stopping the server after sign-in makes the balance request fail once the screen opens.
        server.shutdown()
        val activity = openMyAccount()
        val warning = activity.getString(R.string.axs_shared_account_balance_warning_text)
        settle { activity.shows(warning) }
        assertTrue(activity.shows(warning))

        // A new server with the same stub dispatcher, so the account and its balance are still
        // there when loading is retried.
        server = MockWebServer().apply { dispatcher = stub; start(java.net.InetAddress.getByName("localhost"), TicketingServer.PORT) }
        // The banner's text button is clicked to load the balance again, now from the new server.
        activity.findViewById<com.belrelia.sdk.ui.template.AXSBanner>(R.id.axsMyAccountBanner)!!.let { banner ->
            banner.findViewById<View>(com.belrelia.sdk.ui.R.id.axsBannerTextBtn)!!.performClick()
        }
        val balance = activity.findViewById<TextView>(R.id.axsMyAccountSalesBalanceValue)!!
        settle { balance.text?.contains("25.00") == true }
        assertTrue(balance.text.toString(), balance.text.contains("25.00"))
    }

    @Test
    fun sellerWithTwoFlashAccountsPicksABalanceFromTheList() {
        startAccountScreens()
        val account = stub.addAccount("fan@example.com", "secret").apply { balance = 25f }
        // This flash user, with member and mobile ids offset by 50 and region CA, makes a second
        // flash account besides the one shown under the US label.
        signIn(stub, account, AXSFlashUser(account.memberId + 50, account.mobileId + 50, AXSRegionData.CA, "tok"))
        val activity = openMyAccount()
        activity.findViewById<View>(R.id.axsMyAccountSalesBalance)!!.performClick()
        // idleFor also moves the main looper's clock 50ms on each try, so delayed posts run, not
        // only queued ones.
        settle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); activity.screen() is SalesBalancesListFragment && activity.shows("CAD") }

        assertTrue(activity.shows(activity.getString(R.string.axs_shared_account_sales_balance_account_us_label)))
        assertTrue(activity.shows(activity.getString(R.string.axs_shared_account_sales_balance_account_canada_label)))
        // The same balance of 25 shows as $ 25.00 for the US account and CAD 25.00 for the Canada
        // one.
        assertTrue(activity.shows("$ 25.00"))
        assertTrue(activity.shows("CAD 25.00"))
    }

    @Test
    fun orderHistoryListsTheUsersOrders() {
        startAccountScreens()
        val account = stub.addAccount("fan@example.com", "secret")
        // The order's event is one day ahead, so it counts as upcoming.
        stub.addOrder(account, "Summer Concert", System.currentTimeMillis() + 86_400_000L, seats = 2)
        signIn(stub, account)
        val activity = openMyAccount()
        activity.findViewById<View>(R.id.axsMyAccountOrderHistory)!!.performClick()
        // Waits, advancing the looper clock, until the order title is on screen.
        settle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); activity.shows("Summer Concert") }

        assertTrue(activity.screen() is OrderHistoryFragment)
        assertTrue(activity.shows("Summer Concert"))
    }

    @Test
    fun aboutShowsTheLegalLinksOnceLoaded() {
        startAccountScreens()
        // About is opened with nobody signed in.
        val activity = openMyAccount()
        activity.findViewById<View>(R.id.axsMyAccountAbout)!!.performClick()
        val terms = { activity.findViewById<View>(R.id.axsAccountAboutTermsConditions) }
        settle { terms()?.isShown == true }

        assertTrue(terms()!!.isShown)
        terms()!!.performClick()
        // Clicking terms opens a screen whose arguments carry the url, so the wait ends once that
        // argument is set.
        settle { activity.screen().arguments?.getString("url") != null }
        assertEquals("http://localhost:8765/web/en-US/terms", activity.screen().arguments?.getString("url"))
    }

    @Test
    fun appearanceSavesTheChosenNightMode() {
        startAccountScreens()
        val activity = openMyAccount()
        // Appearance is reached through the nav controller's generated action, not through a view
        // click.
        androidx.navigation.Navigation.findNavController(activity, R.id.axsIntegrationNavFragment).navigate(MyAccountFragmentDirections.actionAxsMyAccountToAppearance())
        settle { activity.findViewById<View>(R.id.axsAppearanceDark) != null }
        activity.findViewById<View>(R.id.axsAppearanceDark)!!.performClick()
        activity.findViewById<View>(R.id.axsAppearanceSave)!!.performClick()

        // The choice must be saved in the repository and also applied to AppCompatDelegate.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AXSSDK.koin.get<UiPreferencesRepository>().nightMode)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The default night mode is process-wide, so it is set back to follow-system for the tests
        // after this one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    @Test
    fun customizeSwitchesToTheNextThemeAndKeepsIt() {
        startAccountScreens()
        signIn(stub, stub.addAccount("fan@example.com", "secret"))
        val activity = openMyAccount()
        activity.findViewById<View>(R.id.axsMyAccountCustomize)!!.performClick()
        settle { activity.screen() is CustomizeFragment }
        val orchid = activity.getString(R.string.axs_customize_theme_orchid)
        // Orchid is the theme shown before switching; one click is expected to move to Peach.
        assertTrue(activity.shows(orchid))

        activity.screen().requireView().findViewById<View>(R.id.axsCustomizeSwitchThemeBtn)!!.performClick()
        // The repository is read right after the click with no settle, so the theme must be saved
        // by the time the click returns.
        assertEquals(SpecialTheme.Peach, AXSSDK.koin.get<UiPreferencesRepository>().currentSpecialTheme)
    }
}
