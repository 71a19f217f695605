/*
 * Collects a routing and an account number and hands them, wrapped as ProtectedString, to the
 * parent fragment through Bridge, which also receives back navigation. The only state is the error
 * text, kept in fragmentState so it survives recreation and is shown again in onViewCreated.
 * Create it with newInstance, because analyticsContext is read from the arguments it sets.
 */
package com.galrotro.android.payoutmethods

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.galrotro.android.payoutmethods.PayoutMethodUiAnalytics.PayoutMethodsAnalyticsContext
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.error.ApiError
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

/**
 * The bank account a payout goes to: routing and account number, both required.
 */
class PayoutMethodBankEntryFragment :
    BaseGalroTroFragment<PayoutMethodBankEntryFragment.State, PayoutMethodBankEntryFragment.Injector>() {

    interface Injector {
        fun inject(fragment: PayoutMethodBankEntryFragment)
    }

    interface Bridge {
        fun addBank(routing: ProtectedString, account: ProtectedString)
        fun onBackNavigation()
    }

    /** The error shown under the form, kept across recreation. */
    @Parcelize
    data class State(var error: String? = null) : Parcelable

    @Inject lateinit var analytics: PayoutMethodUiAnalytics

    private lateinit var bridge: Bridge

    /**
     * requireArguments throws when there are no arguments, and the non-null cast throws if the key
     * is absent, so only fragments made by newInstance can read this.
     */
    val analyticsContext: PayoutMethodsAnalyticsContext
        get() = requireArguments().getSerializable(ANALYTICS_CONTEXT) as PayoutMethodsAnalyticsContext

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment must implement Bridge; a missing parent or one of another type makes
        // this cast throw at attach time.
        bridge = parentFragment as Bridge
    }

    override fun injectSelf(fragmentComponent: Injector) = fragmentComponent.inject(this)

    override fun createInitialState(): State = State()

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.sg_payout_method_bank_entry, container, false)
        view.findViewById<View>(R.id.back_button).setOnClickListener { bridge.onBackNavigation() }
        view.findViewById<View>(R.id.continue_button).setOnClickListener { submit(view) }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showErrorText(fragmentState.error)
    }

    /** Both numbers are required; the bank is handed on only when both are given. */
    private fun submit(view: View) {
        // Input is trimmed first, so a field holding only spaces counts as empty: " 123 " is sent
        // as "123", while "   " shows the required message.
        val routing = view.findViewById<EditText>(R.id.routing_edit).text.toString().trim()
        val account = view.findViewById<EditText>(R.id.account_edit).text.toString().trim()
        if (routing.isEmpty() || account.isEmpty()) {
            showErrorText(getString(R.string.sg_payout_bank_required))
            return
        }
        // Clears any earlier error first; a later failure arrives through showError.
        resetError()
        bridge.addBank(ProtectedString(routing), ProtectedString(account))
    }

    override fun showError(error: ApiError) = showErrorText(error.message)

    fun resetError() = showErrorText(null)

    private fun showErrorText(message: String?) {
        // The state is written even when there is no view yet, and onViewCreated then shows it;
        // the error text is visible only for a non-empty message.
        fragmentState.error = message
        view?.findViewById<TextView>(R.id.error_text)?.apply {
            text = message
            isVisible = !message.isNullOrEmpty()
        }
    }

    companion object {
        private const val ANALYTICS_CONTEXT = "ANALYTICS_CONTEXT"

        fun newInstance(analyticsContext: PayoutMethodsAnalyticsContext) =
            PayoutMethodBankEntryFragment().apply { arguments = bundleOf(ANALYTICS_CONTEXT to analyticsContext) }
    }
}
