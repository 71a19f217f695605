/*
 * A form screen that collects a payee's name, date of birth, e-mail and address into a
 * PayoutMethodRequestBuilder kept in the fragment's saved State. The starting state copies the
 * payee from an optional payout method passed in the arguments. When neither first name nor e-mail
 * is set, onViewCreated fills them from the signed-in user on the main scheduler. On continue,
 * submit reads every EditText, parses the date strictly and writes into the same builder. It then
 * either shows the required-fields error or hands the builder to the parent. onAttach casts the
 * parent fragment to Bridge, so this screen must be hosted inside a fragment that implements it.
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
import com.galrotro.android.contract.AuthController
import com.galrotro.android.payoutmethods.PayoutMethodUiAnalytics.PayoutMethodsAnalyticsContext
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.sdk.payout.PayoutMethodRequestBuilder
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.domain.common.model.error.ApiError
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.disposables.Disposable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

/**
 * The payee's personal info: name, date of birth, e-mail and address. All are required but the
 * country; the filled fields go on to the payout method choice.
 */
class PayoutMethodInfoEntryFragment :
    BaseGalroTroFragment<PayoutMethodInfoEntryFragment.State, PayoutMethodInfoEntryFragment.Injector>() {

    interface Injector {
        fun inject(fragment: PayoutMethodInfoEntryFragment)
    }

    /**
     * Implemented by the parent fragment. onContinueClick is reached only after every required
     * field is present.
     */
    interface Bridge {
        fun onContinueClick(validatedFields: PayoutMethodRequestBuilder)
        fun onCloseNavigation()
        fun onBackNavigation()
    }

    /** The fields as last entered, kept across recreation. */
    @Parcelize
    data class State(var fields: PayoutMethodRequestBuilder = PayoutMethodRequestBuilder(), var error: String? = null) : Parcelable

    @Inject lateinit var authController: AuthController
    @Inject lateinit var rxSched: RxSchedulerFactory
    @Inject lateinit var analytics: PayoutMethodUiAnalytics

    /**
     * Set in onAttach from the parent fragment. Both click listeners rely on it.
     */
    private lateinit var bridge: Bridge
    /**
     * Kept so onDestroyView can stop the user lookup once the view is gone.
     */
    private var userSubscription: Disposable? = null
    /**
     * Non-lenient, so a date such as 2020-02-30 fails to parse instead of rolling over to
     * 2020-03-01. The same format renders the stored date in showFields.
     */
    private val dateFormat = SimpleDateFormat(DATE_PATTERN, Locale.US).apply { isLenient = false }

    /**
     * Read from the arguments on each access. A missing entry fails the cast to the non-null type.
     */
    val analyticsContext: PayoutMethodsAnalyticsContext
        get() = requireArguments().getSerializable(ANALYTICS_CONTEXT) as PayoutMethodsAnalyticsContext

    override fun onAttach(context: Context) {
        super.onAttach(context)
        bridge = parentFragment as Bridge
    }

    override fun injectSelf(fragmentComponent: Injector) = fragmentComponent.inject(this)

    /** An existing payout method fills in its payee. */
    override fun createInitialState(): State = State(
        PayoutMethodRequestBuilder().apply {
            // With no payout method argument the builder stays empty. That empty state is what
            // triggers the signed-in user prefill in onViewCreated.
            requireArguments().getParcelable<PayoutMethod>(INITIAL_PAYOUT_METHOD)?.let {
                firstName = it.firstName
                lastName = it.lastName
                dateOfBirth = it.dateOfBirth
                email = it.email
                // Address fields are copied only when the method has an address; otherwise they
                // stay null.
                it.address?.let { address ->
                    address1 = address.address1
                    city = address.city
                    state = address.state
                    postalCode = address.postalCode
                    country = address.country
                }
            }
        },
    )

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.sg_payout_method_info_entry, container, false)
        view.findViewById<View>(R.id.back_button).setOnClickListener {
            // The flag is read on every click, so it follows whatever newInstance stored.
            if (requireArguments().getBoolean(CLOSE_ON_NAVIGATE_UP)) bridge.onCloseNavigation() else bridge.onBackNavigation()
        }
        // Passes the inflated view because submit reads the EditTexts from it directly.
        view.findViewById<View>(R.id.continue_button).setOnClickListener { submit(view) }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows fields and error as last stored in state, so a recreated screen shows what was
        // prefilled, submitted or pushed in through setUpdatedFields.
        showFields(fragmentState.fields)
        showErrorText(fragmentState.error)
        // A new payee starts from the signed-in user's name and e-mail.
        if (fragmentState.fields.firstName == null && fragmentState.fields.email == null) {
            // Only a present user fills the fields. An absent user leaves them as they are, and an
            // error is dropped by the empty handler. Results are observed on the main scheduler
            // because showFields touches views.
            userSubscription = authController.authUser()
                .observeOn(RxJavaInterop.toV2Scheduler(rxSched.main()))
                .subscribe({ user ->
                    user.orNull()?.let {
                        fragmentState.fields.firstName = it.firstName
                        fragmentState.fields.lastName = it.lastName
                        fragmentState.fields.email = it.email
                        showFields(fragmentState.fields)
                    }
                }, {})
        }
    }

    override fun onDestroyView() {
        // Disposing with the view stops the callback once the view is gone. A recreated view
        // subscribes again if the fields are still empty.
        userSubscription?.dispose()
        super.onDestroyView()
    }

    /**
     * Replaces the builder held in state. The fields are redrawn only while a view exists;
     * otherwise onViewCreated shows them later.
     */
    fun setUpdatedFields(fields: PayoutMethodRequestBuilder) {
        fragmentState.fields = fields
        view?.let { showFields(fields) }
    }

    /**
     * Uses the same error text as the form check, and stores the message in state so it survives
     * recreation.
     */
    override fun showError(error: ApiError) = showErrorText(error.message)

    fun resetError() = showErrorText(null)

    private fun submit(view: View) {
        // Trimmed text, or null when blank, so a field holding only spaces counts as missing.
        fun text(id: Int) = view.findViewById<EditText>(id).text.toString().trim().ifEmpty { null }
        // A date not matching yyyy-MM-dd, such as 01/02/1990 or 1990-13-01, becomes null. It is
        // then reported by the required-fields message rather than as a format error.
        val dateOfBirth = text(R.id.date_of_birth_edit)?.let {
            try {
                dateFormat.parse(it)
            } catch (e: ParseException) {
                null
            }
        }
        // apply writes into the builder already held in state, so the entries are kept even when
        // the check below fails.
        val fields = fragmentState.fields.apply {
            firstName = text(R.id.first_name_edit)
            lastName = text(R.id.last_name_edit)
            this.dateOfBirth = dateOfBirth
            email = text(R.id.email_edit)
            address1 = text(R.id.address1_edit)
            city = text(R.id.city_edit)
            state = text(R.id.state_edit)
            postalCode = text(R.id.postal_code_edit)
            country = text(R.id.country_edit)
        }
        // Country is the only field left out of this check. Example: all fields filled but the
        // date typed as 1990-02-30 gives a null dateOfBirth, so the error shows and the parent is
        // not called.
        if (listOf(fields.firstName, fields.lastName, fields.dateOfBirth, fields.email, fields.address1, fields.city, fields.state, fields.postalCode).any { it == null }) {
            showErrorText(getString(R.string.sg_payout_info_required))
            return
        }
        // Clears any earlier error before handing the builder to the parent.
        resetError()
        bridge.onContinueClick(fields)
    }

    private fun showFields(fields: PayoutMethodRequestBuilder) {
        // Does nothing before the view exists or after it is destroyed; state still holds the
        // fields.
        val view = view ?: return
        view.findViewById<EditText>(R.id.first_name_edit).setText(fields.firstName)
        view.findViewById<EditText>(R.id.last_name_edit).setText(fields.lastName)
        // A null date leaves the field empty; otherwise the date is rendered in the same pattern
        // submit parses.
        view.findViewById<EditText>(R.id.date_of_birth_edit).setText(fields.dateOfBirth?.let(dateFormat::format))
        view.findViewById<EditText>(R.id.email_edit).setText(fields.email)
        view.findViewById<EditText>(R.id.address1_edit).setText(fields.address1)
        view.findViewById<EditText>(R.id.city_edit).setText(fields.city)
        view.findViewById<EditText>(R.id.state_edit).setText(fields.state)
        view.findViewById<EditText>(R.id.postal_code_edit).setText(fields.postalCode)
        view.findViewById<EditText>(R.id.country_edit).setText(fields.country)
    }

    private fun showErrorText(message: String?) {
        // State keeps the message even without a view, so onViewCreated can show it later.
        fragmentState.error = message
        view?.findViewById<TextView>(R.id.error_text)?.apply {
            text = message
            // Hidden for a null or empty message, so resetError both clears and hides it.
            isVisible = !message.isNullOrEmpty()
        }
    }

    companion object {
        /**
         * Argument keys written by newInstance and read back through requireArguments.
         */
        private const val ANALYTICS_CONTEXT = "ANALYTICS_CONTEXT"
        private const val INITIAL_PAYOUT_METHOD = "INITIAL_PAYOUT_METHOD"
        private const val CLOSE_ON_NAVIGATE_UP = "CLOSE_ON_NAVIGATE_UP"
        private const val DATE_PATTERN = "yyyy-MM-dd"

        /**
         * Sets all three arguments. A null initialPayoutMethod gives an empty form that then
         * prefills from the signed-in user.
         */
        fun newInstance(
            analyticsContext: PayoutMethodsAnalyticsContext,
            initialPayoutMethod: PayoutMethod?,
            closeOnNavigateUp: Boolean,
        ) = PayoutMethodInfoEntryFragment().apply {
            arguments = bundleOf(
                ANALYTICS_CONTEXT to analyticsContext,
                INITIAL_PAYOUT_METHOD to initialPayoutMethod,
                CLOSE_ON_NAVIGATE_UP to closeOnNavigateUp,
            )
        }
    }
}
