package com.galrotro.android.payoutmethods

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import arrow.core.Option
import com.galrotro.android.contract.AuthController
import com.galrotro.android.payoutmethods.PayoutMethodUiAnalytics.PayoutMethodsAnalyticsContext
import com.galrotro.android.remotelogger.SystemOutLogger
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryImpl
import com.galrotro.android.sdk.payout.PayoutMethodRequestBuilder
import com.galrotro.api.model.AuthUser
import com.galrotro.domain.common.constraint.ProtectedString
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayoutMethodEntryTest {

    /** The payout screen that holds the entry steps, injects them and takes what they hand on. */
    class Payouts : Fragment(), com.galrotro.android.ui.ComponentProvider, PayoutMethodBankEntryFragment.Bridge, PayoutMethodInfoEntryFragment.Bridge {
        val handed = mutableListOf<Any>()
        var injector: Any? = null
        override fun getComponent(): Any? = injector

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = View.generateViewId() }

        override fun addBank(routing: ProtectedString, account: ProtectedString) { handed += routing.value to account.value }
        override fun onContinueClick(validatedFields: PayoutMethodRequestBuilder) { handed += validatedFields }
        override fun onCloseNavigation() { handed += "close" }
        override fun onBackNavigation() { handed += "back" }
    }

    private interface Injectors : PayoutMethodBankEntryFragment.Injector, PayoutMethodInfoEntryFragment.Injector

    private fun host(): Payouts {
        val v1 = rx.schedulers.Schedulers.immediate()
        val signedIn = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthController::class.java)) { _, method, _ ->
            if (method.name == "authUser") Single.just(Option.just(AuthUser(id = 7, username = "fan", firstName = "Pat", lastName = "Fan", email = "pat@example.com"))) else error(method.name)
        } as AuthController
        val payouts = Payouts()
        payouts.injector = object : Injectors {
            override fun inject(fragment: PayoutMethodBankEntryFragment) {
                fragment.logger = SystemOutLogger()
                fragment.analytics = object : PayoutMethodUiAnalytics {}
            }

            override fun inject(fragment: PayoutMethodInfoEntryFragment) {
                fragment.logger = SystemOutLogger()
                fragment.authController = signedIn
                fragment.rxSched = RxSchedulerFactoryImpl(v1, v1, v1, v1, v1, v1, v1, v1)
                fragment.analytics = object : PayoutMethodUiAnalytics {}
            }
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(com.galrotro.android.sdk.R.style.SgSdkTheme) }.setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, payouts).commitNow()
        return payouts
    }

    private fun Fragment.type(id: Int, text: String) = requireView().findViewById<EditText>(id).setText(text)

    private fun Fragment.errorText() = requireView().findViewById<TextView>(R.id.error_text).let { if (it.visibility == View.VISIBLE) it.text.toString() else null }

    @Test
    fun bankIsHandedOnOnlyWithBothNumbers() {
        val payouts = host()
        val bank = PayoutMethodBankEntryFragment.newInstance(PayoutMethodsAnalyticsContext.SALES)
        payouts.childFragmentManager.beginTransaction().add(payouts.requireView().id, bank).commitNow()

        bank.type(R.id.routing_edit, "110000000")
        bank.requireView().findViewById<View>(R.id.continue_button).performClick()
        assertEquals("Enter the routing and account numbers.", bank.errorText())
        assertEquals(emptyList<Any>(), payouts.handed)

        bank.type(R.id.account_edit, "000123456789")
        bank.requireView().findViewById<View>(R.id.continue_button).performClick()
        assertEquals(null, bank.errorText())
        assertEquals(listOf<Any>("110000000" to "000123456789"), payouts.handed)
    }

    @Test
    fun personalInfoStartsFromTheUserAndNeedsADateOfBirth() {
        val payouts = host()
        val info = PayoutMethodInfoEntryFragment.newInstance(PayoutMethodsAnalyticsContext.TRANSFER, null, closeOnNavigateUp = true)
        payouts.childFragmentManager.beginTransaction().add(payouts.requireView().id, info).commitNow()
        ShadowLooper.idleMainLooper()
        assertEquals("pat@example.com", info.requireView().findViewById<EditText>(R.id.email_edit).text.toString())

        info.type(R.id.date_of_birth_edit, "1990-02-31")
        info.requireView().findViewById<View>(R.id.continue_button).performClick()
        assertEquals("Enter your name, date of birth and email.", info.errorText())
        assertEquals(emptyList<Any>(), payouts.handed)

        info.type(R.id.date_of_birth_edit, "1990-02-28")
        info.type(R.id.city_edit, "Springfield")
        info.requireView().findViewById<View>(R.id.continue_button).performClick()
        val fields = payouts.handed.single() as PayoutMethodRequestBuilder
        assertEquals(listOf("Pat", "Fan", "pat@example.com", "Springfield"), listOf(fields.firstName, fields.lastName, fields.email, fields.city))

        info.requireView().findViewById<View>(R.id.back_button).performClick()
        assertEquals("close", payouts.handed.last())
    }
}
