/*
 * Shows a payout list where each eligible method is paired with the first existing payout of a
 * matching funding type, followed by disabled rows for existing payouts whose type is not
 * eligible. State holds the selected row key, any chosen existing payout, a pending builder for a
 * new payout and an optional builder for editing an existing bank payout. Row clicks and the use
 * button call the parent fragment through Bridge, and the parent sends entered data back through
 * setUpdatedPersonalInfo and setUpdatedBankInfo. An error that arrives before the view exists is
 * queued and shown once the error controller is built.
 */
package com.galrotro.android.payoutmethods

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.payoutmethods.databinding.SgPayoutMethodSelectBinding
import com.galrotro.android.sdk.payout.PayoutMethodRequestBuilder
import com.galrotro.android.sdk.payout.utilities.SdkPayoutMethodUtil
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.error.ApiErrorController
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.utilities.DateHelper
import com.galrotro.api.model.sales.EligiblePayoutMethod
import com.galrotro.api.model.sales.ListingPayoutMethodStatus
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.api.model.sales.PayoutMethodFundingType
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.constraint.isNotNullOrEmpty
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * Fragment that displays existing payouts for user to select, along with methods they can use.
 */
class PayoutMethodSelectFragment : BaseGalroTroFragment<PayoutMethodSelectFragment.State,
    PayoutMethodSelectFragment.Injector>(),
    ApiErrorReceiver {

    /**
     * Bundle keys written by newInstance and read back by createInitialState and the argument
     * getters below.
     */
    companion object {
        const val TAG = "PayoutMethodSelectFragment"

        const val SELECTED_PAYOUT_METHOD = "SELECTED_PAYOUT_METHOD"
        const val ELIGIBLE_PAYOUT_METHODS = "ELIGIBLE_PAYOUT_METHODS"
        const val PAYOUT_METHODS = "PAYOUT_METHODS"
        const val PAYOUT_METHOD_STATUS = "PAYOUT_METHOD_STATUS"
        const val PAYOUT_METHODS_ANALYTICS_CONTEXT = "PAYOUT_METHODS_ANALYTICS_CONTEXT"
        const val CLOSE_ON_NAVIGATE_UP = "CLOSE_ON_NAVIGATE_UP"

        /**
         * A null payout list is stored as an empty list, so createInitialState reads an empty list
         * rather than null for it.
         */
        fun newInstance(
            payoutMethodsAnalyticsContext: PayoutMethodUiAnalytics.PayoutMethodsAnalyticsContext,
            eligiblePayoutMethods: List<EligiblePayoutMethod>?,
            existingPayoutMethods: List<PayoutMethod>?,
            selectedPayoutMethod: PayoutMethod?,
            payoutMethodStatus: ListingPayoutMethodStatus?,
            closeOnNavigateUp: Boolean = true,
        ): PayoutMethodSelectFragment {
            return PayoutMethodSelectFragment().apply {
                arguments = Bundle().apply {
                    // putParcelableArrayList takes an ArrayList, so each list is wrapped in one.
                    putParcelableArrayList(PAYOUT_METHODS, ArrayList(existingPayoutMethods ?: emptyList()))
                    putParcelableArrayList(ELIGIBLE_PAYOUT_METHODS, ArrayList(eligiblePayoutMethods ?: emptyList()))
                    putParcelable(PAYOUT_METHOD_STATUS, payoutMethodStatus)
                    putParcelable(SELECTED_PAYOUT_METHOD, selectedPayoutMethod)
                    putSerializable(PAYOUT_METHODS_ANALYTICS_CONTEXT, payoutMethodsAnalyticsContext)
                    putBoolean(CLOSE_ON_NAVIGATE_UP, closeOnNavigateUp)
                }
            }
        }
    }

    /**
     * Requires arguments set by newInstance: with no arguments, or no stored value, the cast to a
     * non-null type throws.
     */
    private val analyticsContext: PayoutMethodUiAnalytics.PayoutMethodsAnalyticsContext
        get() = arguments?.getSerializable(PAYOUT_METHODS_ANALYTICS_CONTEXT) as PayoutMethodUiAnalytics.PayoutMethodsAnalyticsContext

    /**
     * Defaults to true both when the key is absent and when arguments are null; it picks the
     * toolbar icon and which Bridge callback runs on navigate up.
     */
    private val closeOnNavigateUp: Boolean
        get() = arguments?.getBoolean(CLOSE_ON_NAVIGATE_UP, true) ?: true

    interface Injector {
        fun inject(fragment: PayoutMethodSelectFragment)
    }

    override fun injectSelf(injector: Injector) {
        injector.inject(this)
    }

    /**
     * Actions sent to the parent fragment, which onAttach requires to implement this interface.
     */
    internal interface Bridge {
        fun onCloseNavigation()
        fun onBackNavigation()
        fun usePayout(payoutMethod: PayoutMethod)
        fun editBankInfo()
        fun editPersonalInfo(pendingRequestBuilder: PayoutMethodRequestBuilder)
        fun submitPayout(requestBuilder: PayoutMethodRequestBuilder)
        fun editPayout(payoutMethod: PayoutMethod, editRequestBuilder: PayoutMethodRequestBuilder)
    }

    /**
     * A non-null selectedPayoutMethod means an existing payout is chosen, while selectedPayoutKey
     * marks the highlighted row (a payout id or an eligible method's display name);
     * editRequestBuilder is set only while an existing bank payout is being edited.
     */
    @Parcelize
    data class State(
        var selectedPayoutMethod: PayoutMethod? = null,
        var eligiblePayoutMethods: List<EligiblePayoutMethod>?,
        var existingPayoutMethods: List<PayoutMethod>?,
        var payoutMethodStatus: ListingPayoutMethodStatus?,
        var selectedPayoutKey: String?,
        var pendingRequestBuilder: PayoutMethodRequestBuilder = PayoutMethodRequestBuilder(),
        var editRequestBuilder: PayoutMethodRequestBuilder? = null,
    ) : Parcelable

    class PayoutsEpoxyController : NoDuplicateSimpleEpoxyController()

    /**
     * Set in onCreateCustomView, so any method that touches it needs the view to exist.
     */
    private lateinit var binding: SgPayoutMethodSelectBinding
    /**
     * Checked with isInitialized in refreshList, because selectInitialPayout calls refreshList
     * before initPayoutsList creates the controller.
     */
    lateinit var payoutsController: PayoutsEpoxyController

    @Inject
    internal lateinit var analytics: PayoutMethodUiAnalytics

    @Inject
    internal lateinit var imageLoader: SgImageLoader

    private lateinit var bridge: Bridge

    /**
     * Holds an error received while errorController is null, before the view is built or after
     * onDestroyView; onAfterCreateView replays it.
     */
    private var queuedError: ApiError? = null
    private var errorController: ApiErrorController? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Fails fast at attach time if the parent cannot receive the Bridge callbacks.
        bridge = parentFragment as? Bridge ?: throw IllegalStateException("$parentFragment must implement Bridge")
    }

    /**
     * Every call returns a new wrapper carrying the SDK theme, so requireContext(), the popup menu
     * and the inflated views all use that theme.
     */
    override fun getContext(): Context? {
        return super.getContext()?.let { ContextThemeWrapper(it, SdkTheme.requireTheme()) }
    }

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflater is cloned with the themed context so the layout resolves theme attributes
        // against the SDK theme.
        binding = SgPayoutMethodSelectBinding.inflate(inflater.cloneInContext(requireContext()), container, false)

        return binding.root
    }

    /**
     * selectedPayoutKey starts null, so the use button stays disabled unless selectInitialPayout
     * or a row click picks something.
     */
    override fun createInitialState(): State {
        return State(
            selectedPayoutMethod = arguments?.getParcelable(SELECTED_PAYOUT_METHOD),
            eligiblePayoutMethods = arguments?.getParcelableArrayList(ELIGIBLE_PAYOUT_METHODS),
            existingPayoutMethods = arguments?.getParcelableArrayList(PAYOUT_METHODS),
            payoutMethodStatus = arguments?.getParcelable(PAYOUT_METHOD_STATUS),
            selectedPayoutKey = null,
        )
    }

    override fun onAfterCreateView(fragmentCreationState: BaseGalroTroFragment.FragmentCreationState, savedInstanceState: Bundle?) {
        super.onAfterCreateView(fragmentCreationState, savedInstanceState)

        setUpNavigationToolbar(
            binding.appBarLayout.toolbar,
            R.string.sg_payouts_title,
            {
                if (closeOnNavigateUp) {
                    bridge.onCloseNavigation()
                } else {
                    bridge.onBackNavigation()
                }
            },
            null,
            null,
        )

        // Close icon when navigate up closes the flow, back arrow otherwise, tinted with the
        // theme's primary icon colour.
        binding.appBarLayout.toolbar.navigationIcon = requireContext().let { context ->
            @DrawableRes val iconId = if (closeOnNavigateUp) {
                R.drawable.sg_ic_close_24dp
            } else {
                R.drawable.sg_ic_arrow_back_white_24dp
            }
            val iconColor = requireContext().getThemeColorCompat(R.attr.sgColorIconPrimary)
            DrawableUtil.wrapAndTintDrawable(context, iconId, iconColor)
        }

        // Runs before initPayoutsList: its refreshList returns early, and the list is then built
        // once with the selection already in state.
        selectInitialPayout()

        initPayoutsList()

        // An existing payout is either used as is or edited, and with no existing payout the
        // pending builder is submitted as a new one.
        binding.usePayoutButton.setOnClickListener {
            val existingPayoutSelected = state.selectedPayoutMethod

            if (existingPayoutSelected != null) {
                val editBuilder = state.editRequestBuilder
                when {
                    // editBank creates the edit builder, but it only gets an account number once
                    // setUpdatedBankInfo runs, so a started but unfinished edit falls back to
                    // usePayout.
                    editBuilder != null && editBuilder.bankAccountNumber.isNotNullOrEmpty() -> {
                        bridge.editPayout(existingPayoutSelected, editBuilder)
                    }

                    else -> bridge.usePayout(existingPayoutSelected)
                }
            } else {
                // no existing payout is selected, so a new one is submitted
                if (state.pendingRequestBuilder.payoutMethodFundingType != PayoutMethodFundingType.BANK) {
                    // only care about bank info if that's what we're creating
                    state.pendingRequestBuilder.bankAccountNumber = null
                    state.pendingRequestBuilder.bankRoutingNumber = null
                }

                // The pending builder carries the funding type from selectPayoutFunding and the
                // personal info from setUpdatedPersonalInfo.
                bridge.submitPayout(state.pendingRequestBuilder)
            }
        }

        binding.editInfoMenu.setOnClickListener {
            val menu = PopupMenu(requireContext(), binding.editInfoMenu).apply {
                gravity = Gravity.START or Gravity.BOTTOM

                inflate(R.menu.sg_edit_info)

                // Every item in the menu does the same thing: the pending builder held in state is
                // handed to the parent.
                setOnMenuItemClickListener { item ->
                    bridge.editPersonalInfo(state.pendingRequestBuilder)
                    true
                }
            }
            menu.show()
        }

        // An existing payout shows read-only personal info, while a new payout shows the pending
        // builder's info with the edit menu visible.
        val existingPayoutSelected = state.selectedPayoutMethod
        if (existingPayoutSelected != null) {
            // We were passed an existing payout so this stuff is already created
            setUpdatedPersonalInfoView(existingPayoutSelected)
        } else {
            setUpdatedPersonalInfo(state.pendingRequestBuilder)
        }

        // Built after the view, so showError calls made earlier are queued and handled just below.
        setUpErrorController()

        queuedError?.let {
            showError(it)
            queuedError = null
        }
    }

    private fun setUpErrorController() {
        ApiErrorController(TAG, logger).also {
            it.setGeneralReceiver(object : ApiErrorReceiver {
                // Shows the message in the layout's error view and moves focus to it.
                override fun showError(error: ApiError) {
                    binding.error.text = error.verboseMessageOrMessageIfEmpty
                    binding.error.isVisible = true
                    binding.error.requestFocus()
                }

                override fun resetError() {
                    binding.error.isVisible = false
                }
            })
        }.also {
            errorController = it
        }
    }

    /**
     * Clearing the controller makes later showError calls queue instead of writing to the
     * destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        errorController = null
    }

    /**
     * Uses the payout passed in or, if none, the first existing payout whose funding type is in
     * the corrected eligible list; if neither exists nothing is selected.
     */
    private fun selectInitialPayout() {
        val existingPayoutSelected = state.selectedPayoutMethod ?: run {
            val correctedEligiblePayoutMethods = SdkPayoutMethodUtil.correctedEligibleTypes(state.eligiblePayoutMethods?.map {
                it.type
            } ?: emptyList())

            // find an existing method that matches what we can pick
            state.existingPayoutMethods?.firstOrNull {
                correctedEligiblePayoutMethods.contains(it.funding.type)
            }
        }

        if (existingPayoutSelected != null) {
            selectPayout(existingPayoutSelected)

            // Copies that payout's personal details into the pending builder, so a new payout
            // picked afterwards starts with them.
            inferPendingData(existingPayoutSelected)
        }
    }

    private fun initPayoutsList() {
        payoutsController = PayoutsEpoxyController()

        binding.payoutsList.adapter = payoutsController.adapter
        binding.payoutsList.layoutManager = LinearLayoutManager(context)

        refreshList()
    }

    /**
     * Rebuilds every row model from state on each call; selection and edit changes call it so the
     * highlight and body text follow state.
     */
    private fun refreshList() {
        if (!::payoutsController.isInitialized) {
            return
        }

        val models = mutableListOf<PayoutMethodViewModel_>()

        val eligiblePayoutModels = state.eligiblePayoutMethods
        (eligiblePayoutModels?.forEach { eligiblePayoutMethod ->
            // funding types of existing payouts that match this eligible method
            val relevantPayoutTypes = when (eligiblePayoutMethod.type) {
                PayoutMethodFundingType.VENMO -> {
                    listOf(
                        eligiblePayoutMethod.type,
                        PayoutMethodFundingType.EMAIL,
                        PayoutMethodFundingType.PHONE,
                    )
                }

                else -> listOf(eligiblePayoutMethod.type)
            }

            val existingPayout = state.existingPayoutMethods?.firstOrNull {
                relevantPayoutTypes.contains(it.funding.type)
            }

            var body: String? = existingPayout?.description

            val isBank = eligiblePayoutMethod.type == PayoutMethodFundingType.BANK
            // True when there is no existing description and the pending builder has an account,
            // or when an edit builder has one.
            val hasBankAccount = (body.isNullOrEmpty() && state.pendingRequestBuilder.bankAccountNumber.isNotNullOrEmpty()) ||
                state.editRequestBuilder?.bankAccountNumber.isNotNullOrEmpty()
            if (isBank && hasBankAccount) {
                // An in-progress edit's account number takes precedence over the pending one.
                val account = state.editRequestBuilder?.bankAccountNumber ?: state.pendingRequestBuilder.bankAccountNumber

                // show the last four digits of the account number
                body = account?.value?.let {
                    // For account "123456789" the body becomes "6789"; a value shorter than four
                    // characters is shown whole.
                    it.takeLast(4)
                }
            }

            // An existing payout's id is the key when there is one, otherwise the eligible
            // method's display name, or an empty string if that is null.
            val viewModelKey = existingPayout?.id ?: eligiblePayoutMethod.displayName.orEmpty()

            models.add(PayoutMethodViewModel_().also {
                it.id(viewModelKey)
                it.key(viewModelKey)
                it.title(eligiblePayoutMethod.displayName)

                it.body(body ?: eligiblePayoutMethod.description)

                it.imageUrl(eligiblePayoutMethod.imageUrl)
                it.imageLoader(imageLoader)

                it.payoutMethod(existingPayout)

                it.payoutMethodFundingType(eligiblePayoutMethod.type)

                // Only the row whose key equals selectedPayoutKey is marked selected.
                it.selectedPayout(state.selectedPayoutKey == viewModelKey)

                // A row with an existing payout selects that payout; a row without one selects its
                // funding type for a new payout under the row key.
                it.clickListener { payoutMethodFundingType, key, payoutMethod ->
                    // if a payout method was provided, select that one.
                    // otherwise, we're un-select all and setting up the builder for a new method
                    when (payoutMethod) {
                        null -> selectPayoutFunding(payoutMethodFundingType, key)
                        else -> selectPayout(payoutMethod)
                    }
                }

                it.selectionEnabled(true)

                // Only bank rows backed by an existing payout get an edit action, which selects
                // the payout and then starts the bank edit.
                if (isBank && existingPayout != null) {
                    it.editable(true)
                    it.editListener { payoutMethodFundingType, key, payoutMethod ->
                        selectPayout(payoutMethod)
                        editBank(payoutMethod)
                    }
                } else {
                    it.editable(false)
                    it.editListener(null)
                }
            })
        })

        // Existing payouts whose funding type is not in the corrected eligible list are added
        // after the eligible rows as unselectable rows.
        val correctedEligiblePayoutMethods = SdkPayoutMethodUtil.correctedEligibleTypes(state.eligiblePayoutMethods?.map {
            it.type
        } ?: emptyList())

        val disabledPayoutModels = state.existingPayoutMethods?.filterNot {
            correctedEligiblePayoutMethods.contains(it.funding.type)
        }

        (disabledPayoutModels?.forEach { disabledPayout ->
            val payoutViewModelKey = disabledPayout.id

            models.add(PayoutMethodViewModel_().also {
                it.id(payoutViewModelKey)
                it.key(payoutViewModelKey)
                it.title(disabledPayout.displayName)

                it.body(disabledPayout.description)

                it.imageUrl(disabledPayout.imageUrl)
                it.imageLoader(imageLoader)

                it.payoutMethod(disabledPayout)

                it.payoutMethodFundingType(disabledPayout.funding.type)

                it.clickListener { payoutMethodFundingType, key, payoutMethod ->
                    // if a payout method was provided, select that one.
                    // otherwise, we're un-select all and setting up the builder for a new method
                    when (payoutMethod) {
                        null -> selectPayoutFunding(payoutMethodFundingType, key)
                        else -> selectPayout(payoutMethod)
                    }
                }

                it.editable(false)

                it.selectedPayout(false)
                it.selectionEnabled(false)
            })
        })

        // Models are set before the button state is updated, and both read the same state.
        payoutsController.setModels(models)

        updateUseButtonState()
    }

    private fun editBank(bankPayout: PayoutMethod) {
        // Replaces any earlier edit builder with a fresh one for this payout; the new bank numbers
        // come back through setUpdatedBankInfo.
        state.editRequestBuilder = SdkPayoutMethodUtil.edit(bankPayout)

        bridge.editBankInfo()
    }

    private fun updateUseButtonState() {
        // The button is enabled whenever any row key is selected, whether for an existing payout
        // or a new one.
        binding.usePayoutButton.isEnabled = state.selectedPayoutKey != null
    }

    /**
     * Sets the row key to the payout id, shows its personal info read-only and rebuilds the list.
     */
    private fun selectPayout(payoutMethod: PayoutMethod) {
        // A bank edit belongs to the payout it was started on, so choosing another payout drops it.
        if (state.selectedPayoutMethod?.id != payoutMethod.id) {
            state.editRequestBuilder = null
        }
        state.selectedPayoutKey = payoutMethod.id
        state.selectedPayoutMethod = payoutMethod

        setUpdatedPersonalInfoView(payoutMethod)

        refreshList()
    }

    /**
     * Clears any existing payout selection and records the funding type on the pending builder.
     * The click handler for the use button ignores editRequestBuilder once selectedPayoutMethod is
     * null.
     */
    private fun selectPayoutFunding(payoutMethodFundingType: PayoutMethodFundingType, key: String) {
        state.selectedPayoutKey = key
        state.selectedPayoutMethod = null
        state.pendingRequestBuilder.payoutMethodFundingType = payoutMethodFundingType

        setUpdatedPersonalInfo(state.pendingRequestBuilder)

        refreshList()

        // For a bank type the parent is asked to open bank entry right away, and the numbers
        // return through setUpdatedBankInfo.
        if (payoutMethodFundingType == PayoutMethodFundingType.BANK) {
            // editBankInfo() to launch new ui
            bridge.editBankInfo()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // When the page becomes visible it hides the keyboard and records the screen view.
        if (isVisibleToUser) {
            KeyboardUtils.hideKeyboard(view)
            trackScreenView()
        }
    }

    override fun showError(error: ApiError) {
        val errorController = errorController

        // A null controller means there is no view yet, or the view was destroyed.
        if (errorController == null) {
            // we don't have a ui yet - wait to set up the error controller
            queuedError = error
        } else {
            errorController.showError(error)
        }
    }

    override fun resetError() {
        // Also drops any queued error so it is not replayed when the view is next built.
        errorController?.resetError()

        queuedError = null
    }

    override fun trackScreenView() {
        // Sends both analytics events only while the fragment is marked visible to the user.
        if (userVisibleHint) {
            analytics.onPayoutSelectScreen(analyticsContext)
            analytics.onPayoutSelectShow(analyticsContext)
        }
    }

    /**
     * Copies name, date of birth, address and email only; the ssn, funding type and bank numbers
     * in the pending builder are left as they are.
     */
    private fun inferPendingData(payoutMethod: PayoutMethod) {
        state.pendingRequestBuilder.firstName = payoutMethod.firstName
        state.pendingRequestBuilder.lastName = payoutMethod.lastName
        state.pendingRequestBuilder.dateOfBirth = payoutMethod.dateOfBirth
        state.pendingRequestBuilder.address1 = payoutMethod.address?.address1
        state.pendingRequestBuilder.address2 = payoutMethod.address?.address2
        state.pendingRequestBuilder.city = payoutMethod.address?.city
        state.pendingRequestBuilder.state = payoutMethod.address?.state
        state.pendingRequestBuilder.postalCode = payoutMethod.address?.postalCode
        state.pendingRequestBuilder.country = payoutMethod.address?.country
        state.pendingRequestBuilder.email = payoutMethod.email
    }

    /**
     * Stores the validated personal info and shows what has been entered
     */
    fun setUpdatedPersonalInfo(validatedFields: PayoutMethodRequestBuilder) {
        // Unlike inferPendingData, this also copies the ssn and the terms-acceptance flag.
        state.pendingRequestBuilder.firstName = validatedFields.firstName
        state.pendingRequestBuilder.lastName = validatedFields.lastName
        state.pendingRequestBuilder.dateOfBirth = validatedFields.dateOfBirth
        state.pendingRequestBuilder.address1 = validatedFields.address1
        state.pendingRequestBuilder.address2 = validatedFields.address2
        state.pendingRequestBuilder.city = validatedFields.city
        state.pendingRequestBuilder.state = validatedFields.state
        state.pendingRequestBuilder.postalCode = validatedFields.postalCode
        state.pendingRequestBuilder.country = validatedFields.country
        state.pendingRequestBuilder.email = validatedFields.email
        state.pendingRequestBuilder.ssn = validatedFields.ssn
        state.pendingRequestBuilder.acceptsStripeToS = validatedFields.acceptsStripeToS

        // For firstName "Ann" and a null lastName the name shown is "Ann". The view is editable
        // because this data belongs to the pending payout.
        setUpdatedPersonalInfoView(
            name = listOfNotNull(validatedFields.firstName, validatedFields.lastName).joinToString(" "),
            dateOfBirth = validatedFields.dateOfBirth?.let { DateHelper.getDateOfBirth(requireContext(), it) }.orEmpty(),
            email = validatedFields.email.orEmpty(),
            address = addressFromParts(
                address1 = validatedFields.address1,
                address2 = validatedFields.address2,
                city = validatedFields.city,
                state = validatedFields.state,
                postal = validatedFields.postalCode,
            ),
            editable = true,
        )
    }

    /**
     * Read-only view of an existing payout's details; a null address shows as an empty string.
     */
    fun setUpdatedPersonalInfoView(payoutMethod: PayoutMethod) {
        setUpdatedPersonalInfoView(
            name = listOfNotNull(payoutMethod.firstName, payoutMethod.lastName).joinToString(" "),
            dateOfBirth = payoutMethod.dateOfBirth?.let { DateHelper.getDateOfBirth(requireContext(), it) }.orEmpty(),
            email = payoutMethod.email.orEmpty(),
            address = payoutMethod.address?.let { address ->
                addressFromParts(
                    address1 = address.address1,
                    address2 = address.address2,
                    city = address.city,
                    state = address.state,
                    postal = address.postalCode,
                )
            }.orEmpty(),
            editable = false,
        )
    }

    fun addressFromParts(address1: String?, address2: String?, city: String?, state: String?, postal: String?): String {
        // For "1 Main St", "Apt 2", "Springfield", "IL", "62701" this gives "1 Main St Apt 2,
        // Springfield, IL 62701"; a missing or empty part is dropped along with its separator.
        val street = listOf(address1, address2).filter { it.isNotNullOrEmpty() }.joinToString(" ")
        val region = listOf(state, postal).filter { it.isNotNullOrEmpty() }.joinToString(" ")
        // When every part is null or empty the result is an empty string.
        return listOf(street, city, region).filter { it.isNotNullOrEmpty() }.joinToString(", ")
    }

    /**
     * The editable flag only shows or hides the edit menu; the text fields are always overwritten.
     */
    fun setUpdatedPersonalInfoView(name: String, dateOfBirth: String, email: String, address: String, editable: Boolean) {
        binding.textName.text = name
        binding.textDateOfBirth.text = dateOfBirth
        binding.textEmail.text = email
        binding.textAddress.text = address
        binding.editInfoMenu.isVisible = editable
    }

    /**
     * The numbers go into the pending builder and, when an edit is under way, into the edit
     * builder as well, so both the new-payout path and the edit path can use them.
     */
    fun setUpdatedBankInfo(routing: ProtectedString, account: ProtectedString) {
        state.pendingRequestBuilder.bankRoutingNumber = routing
        state.pendingRequestBuilder.bankAccountNumber = account

        state.editRequestBuilder?.bankRoutingNumber = routing
        state.editRequestBuilder?.bankAccountNumber = account

        // refreshList ends in updateUseButtonState, which touches binding, so the list is only
        // rebuilt while a view exists; the stored numbers are still shown when onAfterCreateView
        // next builds the list.
        if (view != null) {
            refreshList()
        }
    }
}
