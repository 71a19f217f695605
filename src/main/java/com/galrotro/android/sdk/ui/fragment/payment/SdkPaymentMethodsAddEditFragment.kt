/*
 * Builds a card form in code, reads its fields into a Card on save and hands it to
 * PaymentMethodsAddEditPresenter, which answers through the View methods here. Arguments written
 * by invoke choose the mode, the token and vault-only. Presenter results become Listener calls,
 * and each success is followed by onCompleted. Subscriptions sit in one CompositeDisposable, which
 * onDestroyView clears together with the field map.
 */
package com.galrotro.android.sdk.ui.fragment.payment

import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.galrotro.android.contract.AddEditMode
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.dagger.getViewComponent
import com.galrotro.android.payment.PaymentMethodsAnalytics
import com.galrotro.android.payment.model.Card
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenter
import com.galrotro.android.sdk.ui.R
import com.galrotro.android.sdk.ui.dagger.subcomponent.payment.SdkPaymentMethodsAddEditFragmentComponent
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.domain.common.model.error.ApiError
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import rx.Single

/**
 * The card form: adds a card, or replaces the card of an existing payment method.
 */
class SdkPaymentMethodsAddEditFragment :
    BaseGalroTroFragment<Parcelable, SdkPaymentMethodsAddEditFragmentComponent>(),
    PaymentMethodsAddEditPresenter.View {

    /**
     * generateFragmentComponent gets an implementation of this from the context through
     * getViewComponent and asks it for the subcomponent.
     */
    interface SdkPaymentMethodsAddEditFragmentComponentProvider {
        fun provideSdkPaymentMethodsAddEditFragmentComponent(): SdkPaymentMethodsAddEditFragmentComponent
    }

    /**
     * Set by injectSelf; reading it before injection throws, as with any lateinit property.
     */
    @Inject lateinit var presenter: PaymentMethodsAddEditPresenter
    @Inject lateinit var analyticsCallback: PaymentMethodsAnalytics

    /**
     * Null until setListener is called; every callback uses ?., so results that arrive with no
     * listener are dropped.
     */
    private var listener: Listener? = null
    private val disposables = CompositeDisposable()
    /**
     * EditTexts keyed by their hint string resource id, so text() and the country prefill find a
     * field by its hint.
     */
    private val fields = mutableMapOf<Int, EditText>()
    private var errorText: TextView? = null
    private var saveButton: Button? = null

    /**
     * requireArguments throws when there are no arguments, and !! throws when no mode was stored,
     * so build the fragment through invoke.
     */
    val addEditMode: AddEditMode
        get() = requireArguments().getParcelable(ARG_MODE)!!

    /**
     * Arguments keep only the token, so this rebuilds a bare PaymentMethod holding that token; it
     * is null when invoke got no method or a null token.
     */
    private val paymentMethod: PaymentMethod?
        get() = arguments?.getString(ARG_PAYMENT_METHOD_TOKEN)?.let { token -> PaymentMethod().apply { this.token = token } }

    private val vaultOnly: Boolean
        get() = requireArguments().getBoolean(ARG_VAULT_ONLY)

    /**
     * A null error, or one without a message, clears the text.
     */
    val errorReceiver: ApiErrorReceiver = object : ApiErrorReceiver {
        override fun showError(error: ApiError?) {
            errorText?.text = error?.message
        }

        override fun resetError() {
            errorText?.text = null
        }
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    override fun generateFragmentComponent(parentComponent: Any?): SdkPaymentMethodsAddEditFragmentComponent =
        getViewComponent<SdkPaymentMethodsAddEditFragmentComponentProvider>(requireContext())
            .provideSdkPaymentMethodsAddEditFragmentComponent()

    override fun injectSelf(fragmentComponent: SdkPaymentMethodsAddEditFragmentComponent) {
        fragmentComponent.inject(this)
    }

    /**
     * Fields appear in FIELDS order, followed by the error text, then save, then cancel, in one
     * vertical layout inside a ScrollView.
     */
    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val form = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        FIELDS.forEach { (hint, inputType) ->
            form.addView(EditText(context).apply {
                setHint(hint)
                this.inputType = inputType
                fields[hint] = this
            })
        }
        errorText = TextView(context).also(form::addView)
        saveButton = Button(context).apply {
            setText(R.string.sg_payment_method_save)
            setOnClickListener { save() }
        }.also(form::addView)
        form.addView(Button(context).apply {
            setText(android.R.string.cancel)
            setOnClickListener { listener?.onCancelClicked() }
        })
        return ScrollView(context).apply { addView(form) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fills the country only while the field is empty, so text the user typed first is kept;
        // the error handler is empty, so a failed lookup leaves the field as it is.
        disposables.add(presenter.defaultCountry().subscribe({ country ->
            fields[R.string.sg_payment_method_country]?.let { if (it.text.isEmpty()) it.setText(country) }
        }, {}))
    }

    override fun onDestroyView() {
        // Uses clear rather than dispose, so the CompositeDisposable still accepts subscriptions
        // if the view is created again; emptying fields drops the destroyed EditTexts.
        disposables.clear()
        fields.clear()
        super.onDestroyView()
    }

    /**
     * Returns the trimmed text for that hint, or an empty string if no such field exists; for
     * example " 12 " gives "12".
     */
    private fun text(hint: Int): String = fields[hint]?.text?.toString()?.trim().orEmpty()

    private fun save() {
        // Clears the last error first, so a message from an earlier attempt does not stay on a new
        // one.
        errorReceiver.resetError()
        val card = Card().apply {
            number = text(R.string.sg_payment_method_number)
            expirationMonth = text(R.string.sg_payment_method_expiration_month)
            expirationYear = text(R.string.sg_payment_method_expiration_year)
            verificationValue = text(R.string.sg_payment_method_cvv)
            firstName = text(R.string.sg_payment_method_first_name)
            lastName = text(R.string.sg_payment_method_last_name)
            postalCode = text(R.string.sg_payment_method_postal_code)
            country = text(R.string.sg_payment_method_country)
        }
        // Edit mode without a token falls back to presenter.add(card, vaultOnly, this); the edit
        // path ignores vaultOnly. The returned subscription joins disposables so that it is
        // cleared with the view.
        val old = paymentMethod
        disposables.add(
            if (addEditMode == AddEditMode.Edit && old != null) presenter.edit(card, old, this)
            else presenter.add(card, vaultOnly, this)
        )
    }

    /**
     * Disables save while the presenter reports loading, so the form cannot be sent again in the
     * meantime.
     */
    override fun showLoading(loading: Boolean) {
        saveButton?.isEnabled = !loading
    }

    override fun onAdded(card: Card, paymentMethod: PaymentMethod) {
        listener?.onPaymentMethodAdded(card, paymentMethod)
        listener?.onCompleted()
    }

    override fun onVaulted(card: Card, paymentMethod: PaymentMethod) {
        listener?.onPaymentMethodVaulted(card, paymentMethod)
        listener?.onCompleted()
    }

    /**
     * An edit reaches the listener as onPaymentMethodRevaulted, with the CVV typed into the form
     * and isCompleted set to true.
     */
    override fun onEdited(card: Card, paymentMethod: PaymentMethod) {
        listener?.onPaymentMethodRevaulted(card, card.verificationValue, paymentMethod, true)
        listener?.onCompleted()
    }

    /**
     * The error is shown in the form and also passed on to the listener as non-fatal.
     */
    override fun onError(apiError: ApiError) {
        errorReceiver.showError(apiError)
        listener?.onNonFatalError(apiError)
    }

    override fun onUnauthorized() {
        listener?.onUserUnauthorized()
    }

    companion object {
        private const val ARG_MODE = "add_edit_mode"
        private const val ARG_PAYMENT_METHOD_TOKEN = "payment_method_token"
        private const val ARG_VAULT_ONLY = "vault_only"

        /**
         * Each hint id is paired with an input type. List order is screen order, and the id is the
         * key in fields, so a repeated id would leave the first field on screen but unread by
         * save. The CVV's number password variation masks its digits.
         */
        private val FIELDS = listOf(
            R.string.sg_payment_method_number to InputType.TYPE_CLASS_NUMBER,
            R.string.sg_payment_method_expiration_month to InputType.TYPE_CLASS_NUMBER,
            R.string.sg_payment_method_expiration_year to InputType.TYPE_CLASS_NUMBER,
            R.string.sg_payment_method_cvv to (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD),
            R.string.sg_payment_method_first_name to (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME),
            R.string.sg_payment_method_last_name to (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME),
            R.string.sg_payment_method_postal_code to (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS),
            R.string.sg_payment_method_country to InputType.TYPE_CLASS_TEXT,
        )

        /**
         * Lets callers write SdkPaymentMethodsAddEditFragment(mode, method, vaultOnly); JvmStatic
         * exposes this to Java as a static invoke. Only the method's token is stored.
         */
        @JvmStatic
        operator fun invoke(
            addEditMode: AddEditMode,
            paymentMethod: PaymentMethod?,
            vaultOnly: Boolean,
        ): SdkPaymentMethodsAddEditFragment = SdkPaymentMethodsAddEditFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_MODE, addEditMode)
                putString(ARG_PAYMENT_METHOD_TOKEN, paymentMethod?.token)
                putBoolean(ARG_VAULT_ONLY, vaultOnly)
            }
        }

        /**
         * Callbacks to the host; this fragment calls the added, vaulted, revaulted, cancel,
         * completed, non-fatal error and unauthorized ones.
         */
        interface Listener {
            fun onPaymentMethodAdded(card: Card, paymentMethod: PaymentMethod)
            fun onPaymentMethodEdited(card: Card, paymentMethod: PaymentMethod)
            fun onPaymentMethodVaulted(card: Card, paymentMethod: PaymentMethod)
            fun onPaymentMethodRevaulted(card: Card, cvv: String?, paymentMethod: PaymentMethod, isCompleted: Boolean)
            fun onPaymentMethodSetAsDefault(paymentMethod: PaymentMethod)
            fun getClickId(): Single<Long>
            fun onCancelClicked()
            fun onCompleted()
            fun onFatalError(apiError: ApiError)
            fun onNonFatalError(apiError: ApiError)
            fun onUserUnauthorized()
        }
    }
}
