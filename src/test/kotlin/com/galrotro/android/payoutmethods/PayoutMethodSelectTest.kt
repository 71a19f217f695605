package com.galrotro.android.payoutmethods

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import com.galrotro.android.image.CoilSgImageLoader
import com.galrotro.android.payoutmethods.PayoutMethodUiAnalytics.PayoutMethodsAnalyticsContext
import com.galrotro.android.remotelogger.SystemOutLogger
import com.galrotro.android.sdk.payout.PayoutMethodRequestBuilder
import com.galrotro.android.ui.SdkTheme
import com.galrotro.api.model.sales.EligiblePayoutMethod
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.api.model.sales.PayoutMethodFundingType
import com.galrotro.api.model.sales.TypedPayoutMethodFunding
import com.galrotro.domain.common.constraint.ProtectedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayoutMethodSelectTest {

    /** The payout screen that holds the select step, injects it and takes what it hands on. */
    class Payouts : Fragment(), com.galrotro.android.ui.ComponentProvider, PayoutMethodSelectFragment.Bridge {
        val handed = mutableListOf<Any>()
        var injector: Any? = null
        override fun getComponent(): Any? = injector

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = View.generateViewId() }

        override fun onCloseNavigation() { handed += "close" }
        override fun onBackNavigation() { handed += "back" }
        override fun usePayout(payoutMethod: PayoutMethod) { handed += payoutMethod }
        override fun editBankInfo() { handed += "bank" }
        override fun editPersonalInfo(pendingRequestBuilder: PayoutMethodRequestBuilder) { handed += "info" }
        override fun submitPayout(requestBuilder: PayoutMethodRequestBuilder) { handed += requestBuilder }
        override fun editPayout(payoutMethod: PayoutMethod, editRequestBuilder: PayoutMethodRequestBuilder) { handed += editRequestBuilder }
    }

    private val venmoByEmail = PayoutMethod("pm-email", funding = TypedPayoutMethodFunding(PayoutMethodFundingType.EMAIL), firstName = "Pat", lastName = "Fan", displayName = "Venmo", description = "pat@example.com")
    private val credit = PayoutMethod("pm-credit", funding = TypedPayoutMethodFunding(PayoutMethodFundingType.SRO_ACCOUNT_CREDIT), displayName = "Account credit", description = "Credit")

    private fun open(): Pair<Payouts, PayoutMethodSelectFragment> {
        SdkTheme.setTheme(com.galrotro.android.sdk.R.style.SgSdkTheme)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(com.galrotro.android.sdk.R.style.SgSdkTheme) }.setup().get()
        val payouts = Payouts()
        payouts.injector = object : PayoutMethodSelectFragment.Injector {
            override fun inject(fragment: PayoutMethodSelectFragment) {
                fragment.logger = SystemOutLogger()
                fragment.analytics = object : PayoutMethodUiAnalytics {}
                fragment.imageLoader = CoilSgImageLoader(activity, ImageLoader(activity))
            }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, payouts).commitNow()
        val eligible = listOf(
            EligiblePayoutMethod("Bank account", "Paid to your bank", type = PayoutMethodFundingType.BANK),
            EligiblePayoutMethod("Venmo", "Paid to your Venmo", type = PayoutMethodFundingType.VENMO),
        )
        val select = PayoutMethodSelectFragment.newInstance(PayoutMethodsAnalyticsContext.SALES, eligible, listOf(credit, venmoByEmail), null, null)
        payouts.childFragmentManager.beginTransaction().add(payouts.requireView().id, select).commitNow()
        return payouts to select
    }

    /** The rows as shown: title, body, and whether the row can be chosen (no disabled overlay). */
    private fun rows(select: PayoutMethodSelectFragment): List<PayoutMethodView> {
        ShadowLooper.idleMainLooper()
        val list = select.requireView().findViewById<RecyclerView>(R.id.payouts_list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) as PayoutMethodView }
    }

    private fun PayoutMethodView.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun PayoutMethodView.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun anEligibleExistingPayoutIsChosenAndANewBankIsSubmittedWithItsNumbers() {
        val (payouts, select) = open()
        val use = select.requireView().findViewById<View>(R.id.use_payout_button)

        // Venmo's row claims the payout kept under an email; the ineligible credit comes last, disabled.
        val shown = rows(select)
        assertEquals(
            listOf(listOf("Bank account", "Paid to your bank"), listOf("Venmo", "pat@example.com"), listOf("Account credit", "Credit")),
            shown.map { listOf(it.text(R.id.payout_title), it.text(R.id.payout_body)) },
        )
        assertEquals(listOf(false, true, false), shown.map { it.shown(R.id.selected_border) })
        assertEquals(listOf(false, false, true), shown.map { it.shown(R.id.disabled_overlay) })
        assertTrue(use.isEnabled)

        shown[2].performClick()
        use.performClick()
        assertEquals(listOf<Any>(venmoByEmail), payouts.handed)

        // A new bank asks for its numbers; the row then shows the account's last four and use submits it.
        rows(select)[0].performClick()
        assertEquals("bank", payouts.handed.last())
        select.setUpdatedBankInfo(ProtectedString("110000000"), ProtectedString("000123456789"))
        val bankRow = rows(select)[0]
        assertEquals("6789", bankRow.text(R.id.payout_body))
        assertTrue(bankRow.shown(R.id.selected_border))
        use.performClick()
        val submitted = payouts.handed.last() as PayoutMethodRequestBuilder
        assertEquals(PayoutMethodFundingType.BANK, submitted.payoutMethodFundingType)
        assertEquals("000123456789", submitted.bankAccountNumber?.value)
        assertEquals("Pat", submitted.firstName)
    }
}
