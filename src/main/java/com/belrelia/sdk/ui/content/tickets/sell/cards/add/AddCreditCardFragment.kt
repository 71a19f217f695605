/*
 * Runs the screen where a user enters a new payment card for the order id passed in navigation
 * arguments. Text fields are bound two-way to view model fields, and each field's validation code
 * is turned into a message. Expiration date, country and state are picked through a dialog and
 * spinners and written back to the view model. The country list arrives asynchronously and drives
 * both spinners. Saving calls the view model, and its loader result either shows a warning banner
 * or tells the shared card view model about the new card and navigates back.
 */
package com.belrelia.sdk.ui.content.tickets.sell.cards.add

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.belrelia.sdk.models.AXSCountry
import com.belrelia.sdk.models.AXSState
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.ext.bind
import com.belrelia.sdk.ui.base.utils.ext.enableKeyboardHidingOnTouch
import com.belrelia.sdk.ui.base.utils.ext.enableLayoutTransition
import com.belrelia.sdk.ui.base.utils.ext.makeGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisible
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.base.utils.ext.registerRequestFocusOnError
import com.belrelia.sdk.ui.base.utils.ext.setOnCompoundDrawableClickListener
import com.belrelia.sdk.ui.content.tickets.sell.cards.CreditCardsSharedViewModel
import com.belrelia.sdk.ui.databinding.AxsSellAddCardFragmentBinding
import com.belrelia.sdk.ui.template.AXSBanner
import com.belrelia.sdk.ui.template.AXSMonthYearPickerDialog
import com.belrelia.sdk.ui.utils.defaultSetup
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class AddCreditCardFragment : BaseFragment<AxsSellAddCardFragmentBinding>() {

    private val args by navArgs<AddCreditCardFragmentArgs>()
    /**
     * The lambda runs only when the view model is first created, so the order id is read from the
     * navigation arguments lazily rather than at construction.
     */
    private val model by viewModel<AddCreditCardViewModel> { parametersOf(args.orderId) }
    /**
     * Koin's sharedViewModel resolves the instance from the host activity, so the screen that
     * lists cards sees the same object that receives the new card's id below.
     */
    private val sharedModel by sharedViewModel<CreditCardsSharedViewModel>()

    override fun bind(view: View) = AxsSellAddCardFragmentBinding.bind(view)

    /**
     * Runs at construction, before any view exists, so the layout set here is already known when
     * the base class inflates the view that bind() wraps.
     */
    init {
        configureFragment {
            setTitle(R.string.axs_add_credit_card_title)
            setToolbarVisible(true)
            setBotBarVisible(false)
            setLayout(R.layout.axs_sell_add_card_fragment)
            setHomeIcon(R.drawable.axs_ic_toolbar_back)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // CHANGING animates the root resizing when error texts, banners or groups appear and
        // disappear.
        binding.axsAddCreditCardContentRoot.enableLayoutTransition(LayoutTransition.CHANGING)
        binding.axsAddCreditCardContentGroup.enableKeyboardHidingOnTouch()

        // The expiration date is left out of these pairs because it has no text input and gets its
        // value from the picker dialog.
        listOf(
            model.cardNumber to binding.axsAddCreditCardNumber,
            model.nameOnCard to binding.axsAddCreditCardNameOnCard,
            model.securityCode to binding.axsAddCreditCardSecurityCode,
            model.address1 to binding.axsAddCreditCardAddress1,
            model.address2 to binding.axsAddCreditCardAddress2,
            model.city to binding.axsAddCreditCardCity,
            model.zipCode to binding.axsAddCreditCardZip,
        ).forEach { (item, layout) ->
            item.bind(viewLifecycleOwner, layout) {
                // Maps validation error codes to their messages
                when (it) {
                    // The length codes report the allowed length interval. Any code not listed
                    // maps to null.
                    AddCreditCardViewModel.CODE_EMPTY -> getString(R.string.axs_add_credit_card_field_validation_error_empty)
                    // For example, a card number outside the allowed length shows one message with
                    // CARD_NUMBER_MIN_LENGTH and CARD_NUMBER_MAX_LENGTH filled in as the interval.
                    AddCreditCardViewModel.CODE_CARD_NUMBER_WRONG_FORMAT -> getString(R.string.axs_add_credit_card_field_validation_error_length_interval, AddCreditCardViewModel.CARD_NUMBER_MIN_LENGTH, AddCreditCardViewModel.CARD_NUMBER_MAX_LENGTH)
                    AddCreditCardViewModel.CODE_CARD_SECURITY_WRONG_FORMAT -> getString(R.string.axs_add_credit_card_field_validation_error_length_interval, AddCreditCardViewModel.CARD_SECURITY_MIN_LENGTH, AddCreditCardViewModel.CARD_SECURITY_MAX_LENGTH)
                    AddCreditCardViewModel.CODE_CARD_EXPIRATION_DATE_WRONG_FORMAT -> getString(R.string.axs_add_credit_card_field_validation_error_expiration_date_format)
                    AddCreditCardViewModel.CODE_ZIP_CODE_WRONG_FORMAT -> getString(R.string.axs_add_credit_card_field_validation_error_zip_coder)
                    else -> null
                }
            }
        }

        // Reads the value once. The view model outlives the view, so a date chosen before the view
        // was recreated is shown again; otherwise the placeholder label appears.
        val expirationDate = model.expirationDate.value
        binding.axsAddCreditCardExpirationDate.text = if (expirationDate != null) {
            formatExpirationDate(expirationDate.month, expirationDate.year)
        } else {
            getString(R.string.axs_add_credit_card_field_expiration_date)
        }

        // Tapping the drawable inside the security code field opens the help screen instead of
        // editing the text.
        binding.axsAddCreditCardSecurityCode.editText?.setOnCompoundDrawableClickListener { _, _ ->
            getNavController().navigate(AddCreditCardFragmentDirections.actionAxsAddCreditCardToSecurityCodeHelp())
        }

        binding.axsAddCreditCardSaveBtn.setOnClickListener {
            model.addCard()
        }

        // The focus listener and the click listener both open the picker, so it appears whether a
        // tap first moves focus to the field or registers as a click.
        binding.axsAddCreditCardExpirationDate.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                showDatePickerDialog()
            }
        }

        binding.axsAddCreditCardExpirationDate.setOnClickListener {
            showDatePickerDialog()
        }

        // The save button stays disabled until the form reports it is ready.
        model.inputForm.ready.observe(viewLifecycleOwner) {
            binding.axsAddCreditCardSaveBtn.isEnabled = it
        }
        model.inputForm.registerRequestFocusOnError(this, listOf(
            binding.axsAddCreditCardNumber,
            binding.axsAddCreditCardNameOnCard,
            binding.axsAddCreditCardSecurityCode,
            binding.axsAddCreditCardAddress1,
            binding.axsAddCreditCardAddress2,
            binding.axsAddCreditCardCity,
            binding.axsAddCreditCardZip,
        ), binding.axsAddCreditCardContentGroup)

        // The country and state groups show while loading or once data exists. Loader and spinner
        // swap with invisible, not gone, so the row keeps its height. For example, a finished load
        // with null data hides both groups and shows the retry banner.
        model.countries.observe(viewLifecycleOwner) {
            binding.axsAddCreditCardCountryGroup.makeVisibleOrGone(it.isLoading || it.data != null)
            binding.axsAddCreditCardCountryLoader.makeVisibleOrInvisible(it.isLoading)
            binding.axsAddCreditCardCountrySpinner.makeVisibleOrInvisible(!it.isLoading && it.data != null)

            binding.axsAddCreditCardStateDataGroup.makeVisibleOrGone(it.isLoading || it.data != null)
            binding.axsAddCreditCardStateLoader.makeVisibleOrInvisible(it.isLoading)
            binding.axsAddCreditCardStateSpinner.makeVisibleOrInvisible(!it.isLoading && it.data != null)

            // Acts only once loading has ended, so neither the spinner setup nor the banner runs
            // for an in-progress state.
            if (!it.isLoading) {
                val countries = it.data
                if (countries != null) {
                    setupCountries(countries)
                } else {
                    // The banner's button asks the view model to load again, and this observer
                    // reacts to the new states it emits.
                    binding.axsAddCreditCardBanner.reset()
                        .message(AXSBanner.Type.Warning, getString(R.string.axs_app_unknown_error_action_retry))
                        .button(R.string.axs_app_error_reload) { model.reloadCountries() }
                        .show()
                }
            }
        }

        // While saving, the progress indicator takes the button's place, which also stops repeated
        // taps.
        model.addCreditCardLoader.observe(viewLifecycleOwner) {
            binding.axsAddCreditCardSaveBtn.makeVisibleOrInvisible(!it.isLoading)
            binding.axsAddCreditCardSaveProgress.makeVisibleOrInvisible(it.isLoading)
            if (!it.isLoading) {
                when (val data = it.data) {
                    is AddCreditCardViewModel.AddCreditCardResult.Success -> {
                        // The new settlement id is handed to the shared model before leaving, so
                        // the destination screen can pick it up.
                        sharedModel.notifyCardAdded(data.settlementId)
                        getNavController().navigate(AddCreditCardFragmentDirections.actionAxsAddCreditCardBackToChooseCreditCard())
                    }
                    is AddCreditCardViewModel.AddCreditCardResult.Error -> {
                        binding.axsAddCreditCardBanner.reset()
                            .icon(R.drawable.axs_ic_close)
                            .message(
                                AXSBanner.Type.Warning,
                                data.message ?: getString(R.string.axs_add_credit_card_error)
                            )
                            .show()
                    }
                    // No result yet, so there is nothing to show.
                    null -> {}
                }
            }
        }
    }

    private fun formatExpirationDate(month: Int, year: Int) =
        getString(R.string.axs_add_credit_card_field_expiration_date_pattern, month, year)

    /**
     * Opens preselected on the stored month and year, or with nulls when no date has been chosen.
     */
    private fun showDatePickerDialog() {
        AXSMonthYearPickerDialog(
            requireContext(),
            model.expirationDate.value?.month,
            model.expirationDate.value?.year,
        ) { month, year ->
            binding.axsAddCreditCardExpirationDate.text = formatExpirationDate(month!!, year!!)
            // Storing the date in the view model lets the earlier restore code show it again after
            // the view is recreated.
            model.expirationDate.value = AddCreditCardViewModel.ExpirationDate(month!!, year!!)
        }.show()
    }

    /**
     * The placeholder text tells an empty country list apart from a list where nothing is selected
     * yet.
     */
    internal fun setupCountries(data: List<AXSCountry>) {
        binding.axsAddCreditCardCountrySpinner.defaultSetup(
            data,
            { binding -> binding.axsListItemNoSelection.text = getString(
                if (data.isNotEmpty()) R.string.axs_add_credit_card_select_country
                else R.string.axs_add_credit_card_no_countries
            ) },
            { binding, item -> binding.axsListItemSelectedTitle.text = item.name },
            { binding, item -> binding.axsListItemDropdownTitle.text = item.name },
        )
        // On a new country, the state selection is cleared with -1 because a state from the
        // previous country can't belong to the new list. The state spinner is then rebuilt for the
        // new country.
        binding.axsAddCreditCardCountrySpinner.setOnSelectionChangedListener { item, _ ->
            val country = item as AXSCountry
            model.selectCountry(country)
            binding.axsAddCreditCardStateSpinner.setSelection(-1)
            setupStates(country)
        }
        // indexOf gives -1 when the model holds null or a country not in this list. That is the
        // same value used above to clear a selection, so nothing is preselected.
        val selectedCountry = model.selectedCountry.value
        binding.axsAddCreditCardCountrySpinner.setSelection(data.indexOf(selectedCountry))
        setupStates(selectedCountry)
    }

    /**
     * The state picker appears only for a country with subdivisions. With no country, or one
     * without subdivisions, the whole group is removed from the layout.
     */
    private fun setupStates(country: AXSCountry?) {
        if (country != null && country.hasSubDivisions) {
            val data = country.states
            binding.axsAddCreditCardStateGroup.makeVisible()
            binding.axsAddCreditCardStateSpinner.defaultSetup(
                data,
                { binding -> binding.axsListItemNoSelection.text = getString(
                    if (data.isNotEmpty()) R.string.axs_add_credit_card_select_state
                    else R.string.axs_add_credit_card_no_state
                ) },
                { binding, item -> binding.axsListItemSelectedTitle.text = item.name },
                { binding, item -> binding.axsListItemDropdownTitle.text = item.name }
            )
            binding.axsAddCreditCardStateSpinner.setOnSelectionChangedListener { item, _ ->
                model.selectState(item as AXSState)
            }
            // The state selection is restored only when the model already holds a state, so a
            // fresh list keeps its placeholder.
            model.selectedState.value?.also {
                binding.axsAddCreditCardStateSpinner.setSelection(data.indexOf(it))
            }
        } else {
            binding.axsAddCreditCardStateGroup.makeGone()
        }
    }
}
