package com.galrotro.android.support.ui

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.auth.AccessTokenInterceptor
import com.galrotro.android.common.ClientIdAndAppVersionInterceptor
import com.galrotro.android.contract.AccessTokenProvider
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.remotelogger.SystemOutLogger
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.sdk.network.SdkApiImpl
import com.galrotro.android.support.SupportInfoNavigator
import com.galrotro.android.support.api.SupportInfoApi
import com.galrotro.android.support.chat.ChatFeatureDelegate
import com.galrotro.android.support.platform.Configuration
import com.galrotro.android.support.platform.ContactMethod
import com.galrotro.android.support.platform.SupportCategory
import com.galrotro.android.support.platform.SupportOrigin
import com.galrotro.android.ui.ComponentProvider
import com.galrotro.android.ui.SdkTheme
import com.galrotro.api.model.EmailAddress
import com.galrotro.api.model.PhoneNumber
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.domain.common.constraint.ProtectedString
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.util.UUID
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.galrotro.GalroTroStubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactSupportSelectCategoryFragmentTest {
    private val stub = GalroTroStubServer("client-1").apply { addUser(GalroTroStubServer.User(7, "fan", "Pat", "Fan")) }
    private val server = MockWebServer().apply { dispatcher = stub; start() }
    private val supportInfoApi: SupportInfoApi = run {
        val token = AccessToken(ProtectedString(stub.issueToken(7)))
        val tokens = AccessTokenProvider { token }
        SdkApiImpl(
            "client-1", UUID.randomUUID(), server.url("/"), null, null, tokens, Schedulers.trampoline(), SystemOutLogger(), 10,
            listOf(AccessTokenInterceptor(tokens), ClientIdAndAppVersionInterceptor("client-1", "test", "s")),
        )
    }
    private val failures = mutableListOf<Throwable>()

    @After
    fun tearDown() = server.shutdown()

    /** The support sheet: the SDK's fragment graph hands each step its injector. */
    class Sheet : DialogFragment(), ComponentProvider {
        var hostComponent: Any? = null
        override fun getComponent(): Any? = hostComponent

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = View.generateViewId() }
    }

    private interface SheetComponent : ContactSupportSelectCategoryFragmentComponentProvider, ContactSupportSelectMethodFragment.Injector

    private fun sheetComponent(chatEnabled: Boolean) = object : SheetComponent {
        override fun newContactSupportSelectCategoryFragmentComponent() = object : ContactSupportSelectCategoryFragmentComponent {
            override val factory = object : ContactSupportSelectCategoryFragment.ViewModel.Factory {
                override fun create(state: ContactSupportSelectCategoryFragment.State) = ContactSupportSelectCategoryFragment.ViewModel(state, supportInfoApi)
            }

            override fun supportInfoApi() = supportInfoApi

            override fun inject(fragment: ContactSupportSelectCategoryFragment) {
                fragment.logger = SystemOutLogger()
                fragment.supportInfoNavigator = unused()
                fragment.crashReporter = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CrashReporter::class.java)) { _, _, args ->
                    failures += args[0] as Throwable
                } as CrashReporter
                fragment.analytics = unused()
                fragment.chatFeatureDelegate = object : ChatFeatureDelegate {
                    override val isChatEnabled = chatEnabled
                }
                fragment.rxSchedulerFactory = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RxSchedulerFactory2::class.java)) { _, _, _ ->
                    Schedulers.trampoline()
                } as RxSchedulerFactory2
                fragment.authController = unused()
            }
        }

        override fun inject(fragment: ContactSupportSelectMethodFragment) {
            fragment.logger = SystemOutLogger()
            fragment.analytics = unused()
            fragment.supportInfoNavigator = unused()
        }
    }

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> error("unexpected ${method.name}") } as T

    private fun open(configuration: Configuration, chatEnabled: Boolean = true): Pair<Sheet, ContactSupportSelectCategoryFragment> {
        SdkTheme.setTheme(com.galrotro.android.sdk.R.style.SgSdkTheme)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(com.galrotro.android.sdk.R.style.SgSdkTheme) }.setup().get()
        val sheet = Sheet().apply { hostComponent = sheetComponent(chatEnabled) }
        sheet.showNow(host.supportFragmentManager, "support")
        val categories = ContactSupportSelectCategoryFragment.newInstance(configuration)
        sheet.childFragmentManager.beginTransaction().add(sheet.requireView().id, categories).commitNow()
        ShadowLooper.idleMainLooper()
        return sheet to categories
    }

    private fun ContactSupportSelectCategoryFragment.titles(): List<String> {
        val layout = requireView().findViewById<LinearLayout>(R.id.categories_layout)
        return (0 until layout.childCount).map { layout.getChildAt(it).findViewById<Button>(R.id.button_action).text.toString() }
    }

    @Test
    fun originAloneListsTheServersContactsAndOpensTheContactMethods() {
        stub.supportContacts["event_tickets"] = mapOf("phone" to "+15550100", "email" to "help@example.com", "url" to "https://help.example/tickets")
        val (sheet, categories) = open(Configuration.OnlyOrigin(SupportOrigin.EVENT_TICKETS, "Get help", emptyList()))

        assertEquals(listOf("Get help", "https://help.example/tickets"), categories.titles())

        categories.requireView().findViewById<LinearLayout>(R.id.categories_layout).getChildAt(0)
            .findViewById<Button>(R.id.button_action).performClick()
        ShadowLooper.idleMainLooper()
        sheet.childFragmentManager.executePendingTransactions()
        val methods = sheet.childFragmentManager.fragments.single() as ContactSupportSelectMethodFragment
        val list = methods.requireView().findViewById<RecyclerView>(R.id.recycler_actions)
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        val buttons = (0 until list.childCount).map { list.getChildAt(it).findViewById<Button>(R.id.button_action).text.toString() }
        assertEquals(listOf("+15550100", "help@example.com"), buttons)
    }

    @Test
    fun unreachableSupportInfoFallsBackAndChatOnlyCategoriesHideWhileChatIsOff() {
        val fallback = listOf(
            SupportCategory.SupportContactMethods("Call", listOf(ContactMethod.CallContactMethod("Call us", PhoneNumber("+15550199")))),
            SupportCategory.SupportContactMethods("Chat", listOf(ContactMethod.ChatContactMethod("Chat", null, null))),
            SupportCategory.SupportWebview("Help center", "https://help.example"),
        )
        val (_, categories) = open(Configuration.OnlyOrigin(SupportOrigin.EVENT_TICKETS, "Get help", fallback), chatEnabled = false)

        assertEquals(listOf("Call", "Help center"), categories.titles())
    }

    @Test
    fun givenCategoriesAreListedWithoutAskingTheServer() {
        val given = listOf(SupportCategory.SupportContactMethods("Email", listOf(ContactMethod.EmailContactMethod("Mail us", EmailAddress("a@b.c"), null, null))))
        val (_, categories) = open(Configuration.OnlyCategories(SupportOrigin.EVENT_TICKETS, "Help", given))

        assertEquals(listOf("Email"), categories.titles())
        assertEquals(0, server.requestCount)
        assertEquals(emptyList<Throwable>(), failures)
    }
}
