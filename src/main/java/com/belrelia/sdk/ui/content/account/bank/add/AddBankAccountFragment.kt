/*
 * Collects a new bank account for the user passed in the navigation arguments and reports back to
 * the caller through the fragment result API. Spinner picks and text fields write straight into a
 * Koin-provided view model, and every form change refreshes each field's hint and helper text. The
 * form's ready state enables the add button, which calls addAccount. The loader observer then
 * swaps the button for a progress view, shows any error, and on success posts a true result and
 * navigates up. Back and home post a false result instead.
 */
package com.belrelia.sdk.ui.content.account.bank.add

import android.animation.LayoutTransition
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.belrelia.sdk.models.AXSBankAccount
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.InputForm
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.ext.bind
import com.belrelia.sdk.ui.base.utils.ext.enableKeyboardHidingOnTouch
import com.belrelia.sdk.ui.base.utils.ext.enableLayoutTransition
import com.belrelia.sdk.ui.base.utils.ext.hideKeyboard
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.base.utils.ext.registerRequestFocusOnError
import com.belrelia.sdk.ui.base.utils.ext.setOnCompoundDrawableClickListener
import com.belrelia.sdk.ui.base.utils.observeLater
import com.belrelia.sdk.ui.base.utils.widgets.ExtendSpinner
import com.belrelia.sdk.ui.content.account.Account
import com.belrelia.sdk.ui.content.account.bank.template.format
import com.belrelia.sdk.ui.databinding.AxsAccountBankAddAccountFragmentBinding
import com.belrelia.sdk.ui.databinding.AxsAccountBankAddAccountNamesIncludeBinding
import com.belrelia.sdk.ui.databinding.AxsTemplateSpinnerListItemDropdownBinding
import com.belrelia.sdk.ui.databinding.AxsTemplateSpinnerListItemSelectedBinding
import com.belrelia.sdk.ui.utils.defaultSetup
import com.google.android.material.textfield.TextInputLayout
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AddBankAccountFragment : BaseFragment<AxsAccountBankAddAccountFragmentBinding>() {
    private val args by navArgs<AddBankAccountFragmentArgs>()
    /**
     * The user argument is passed as a Koin parameter when the model is first accessed, so
     * navigation arguments must be present by then.
     */
    private val model: AddBankAccountViewModel by viewModel { parametersOf(args.user) }

    init {
        configureFragment {
            layout = R.layout.axs_account_bank_add_account_fragment
            title = R.string.axs_add_bank_account_title

            homeIcon = R.drawable.axs_ic_toolbar_back

            botBarVisible = false
        }
    }

    override fun bind(view: View): AxsAccountBankAddAccountFragmentBinding =
        AxsAccountBankAddAccountFragmentBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // CHANGING animates size changes that are not child additions or removals, such as the
        // error view switching between visible and gone further down.
        binding.axsAddBankAccountContentRoot.enableLayoutTransition(LayoutTransition.CHANGING)
        binding.axsAddBankAccountContentGroup.enableKeyboardHidingOnTouch()

        // Each array entry must contain "|" because State reads the first two split parts; an
        // entry without one throws when parsed.
        val states = resources.getStringArray(R.array.axs_us_states).map { State(it) }
        // Sorting uses the enum constant name, not the localized title, so the on-screen order can
        // differ from alphabetical display text.
        val accountTypes = AXSBankAccount.Type.values().asList().sortedBy { it.name }

        // indexOf returns -1 when the model holds null or an unlisted type; setup then falls back
        // to index 0.
        binding.axsAddBankAccountAccountType.setup(
            data = accountTypes,
            titleProvider = { it.format(requireContext()) },
            isSelectedProvider = { it == model.accountType.value },
            selection = accountTypes.indexOf(model.accountType.value)
        ) {
            model.accountType.value = it
        }

        // Matching is on the state code; with no match, indexOfFirst gives -1 and setup selects
        // the first state.
        binding.axsAddBankAccountAccountState.setup(
            data = states,
            titleProvider = { it.state },
            isSelectedProvider = { it.code == model.state.value },
            selection = states.indexOfFirst { it.code == model.state.value }
        ) {
            model.state.value = it.code
        }

        // The name fields come from an included layout, so they are bound from the same root view
        // through a separate binding class.
        val namesBinding = AxsAccountBankAddAccountNamesIncludeBinding.bind(binding.root)

        // List order is also the order given to registerRequestFocusOnError, alongside each
        // field's view and base hint.
        val inputs = listOf(
            InputData(model.firstName, namesBinding.axsAddBankAccountFirstName, R.string.axs_add_bank_account_field_first_name),
            InputData(model.lastName, namesBinding.axsAddBankAccountLastName, R.string.axs_add_bank_account_field_last_name),
            InputData(model.routingNumber, binding.axsAddBankAccountRoutingNumber, R.string.axs_add_bank_account_field_routing_number),
            InputData(model.accountNumber, binding.axsAddBankAccountAccountNumber, R.string.axs_add_bank_account_field_account_number),
            InputData(model.address1, binding.axsAddBankAccountAddress1, R.string.axs_add_bank_account_field_address),
            InputData(model.address2, binding.axsAddBankAccountAddress2, R.string.axs_add_bank_account_field_address2),
            InputData(model.city, binding.axsAddBankAccountCity, R.string.axs_add_bank_account_field_city),
            InputData(model.zipCode, binding.axsAddBankAccountZipCode, R.string.axs_add_bank_account_field_zipcode)
        )

        // Every change reruns updateInputsState over all eight inputs, not only the field that
        // changed.
        model.inputForm.setOnChangeListener { updateInputsState(inputs) }

        inputs.onEach { input ->
            // Maps the validation error code of a field to its message
            input.field.bind(this, input.view) {
                when (it) {
                    AddBankAccountViewModel.CODE_EMPTY -> getString(R.string.axs_shared_account_field_validation_error_empty)
                    // The lengths are only arguments for the error messages; nothing here
                    // enforces them. Codes with no case here map to null.
                    AddBankAccountViewModel.CODE_ROUTING_NUMBER_WRONG_FORMAT -> getString(R.string.axs_add_bank_account_validation_error_field_length, AddBankAccountViewModel.ROUTING_NUMBER_LENGTH)
                    AddBankAccountViewModel.CODE_ACCOUNT_NUMBER_WRONG_FORMAT -> getString(R.string.axs_add_bank_account_validation_error_field_length_interval, AddBankAccountViewModel.ACCOUNT_NUMBER_MIN_LENGTH, AddBankAccountViewModel.ACCOUNT_NUMBER_MAX_LENGTH)
                    AddBankAccountViewModel.CODE_ZIP_CODE_WRONG_FORMAT -> getString(R.string.axs_shared_account_field_validation_error_zip_code)
                    else -> null
                }
            }
        }

        model.inputForm.ready.observe(viewLifecycleOwner, Observer {
            binding.axsAddBankAccountAddBtn.isEnabled = it
        })

        model.inputForm.registerRequestFocusOnError(
            this,
            inputs.map { it.view },
            binding.axsAddBankAccountContentGroup
        )

        // Both handlers ignore the tapped view and drawable and open the same help screen.
        val openAccountHelp: (TextView, Drawable) -> Unit = { _, _ ->
            getNavController().navigate(AddBankAccountFragmentDirections.actionAxsAddBankAccountToBankAccountHelp())
        }
        // The listener goes on the inner EditText, so nothing is registered if a layout has no
        // edit text.
        binding.axsAddBankAccountRoutingNumber.editText?.setOnCompoundDrawableClickListener(onCompoundDrawableClickListener = openAccountHelp)
        binding.axsAddBankAccountAccountNumber.editText?.setOnCompoundDrawableClickListener(onCompoundDrawableClickListener = openAccountHelp)

        binding.axsAddBankAccountAddBtn.setOnClickListener {
            model.addAccount()
        }

        model.loader.observeLater(viewLifecycleOwner) {
            // Invisible rather than gone keeps the button's space while the progress view takes
            // its place.
            binding.axsAddBankAccountAddBtn.makeVisibleOrInvisible(!it.isLoading)
            binding.axsAddBankAccountAddProgress.makeVisibleOrInvisible(it.isLoading)
            // The error view is shown only after loading ends with an Error; during a retry it
            // hides again.
            binding.axsAddBankAccountError.makeVisibleOrGone(!it.isLoading && it.data is Account.SimpleResponse.Error)

            // Responses are acted on only once loading has finished. Null data or any other
            // response type falls through to the empty branch.
            if (!it.isLoading) {
                when (val response = it.data) {
                    is Account.SimpleResponse.Success -> {
                        // The true result is set before navigating up so the previous screen can
                        // read it under KEY_IS_ADDED.
                        setFragmentResult(
                            KEY_RESULT,
                            bundleOf(KEY_IS_ADDED to true)
                        )

                        getNavController().navigateUp()
                    }
                    is Account.SimpleResponse.Error -> {
                        // A null message falls back to the generic retry text.
                        binding.axsAddBankAccountError.text = response.message
                            ?: getString(R.string.axs_app_unknown_error_action_retry)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * For a field that is not ready, the helper text reads as required and the hint is wrapped in
     * the required-hint format. For example, the City hint becomes that format string with the
     * City text as its argument. A ready field clears the helper and restores the plain hint.
     */
    private fun updateInputsState(inputs: List<InputData>) {
        inputs.forEach {
            val isReady = it.field.isReady
            it.view.helperText = if (isReady) {
                null
            } else {
                getString(R.string.axs_shared_account_field_required_helper)
            }
            val hintText = getString(it.hintRes)
            it.view.hint = if (isReady) {
                hintText
            } else {
                getString(R.string.axs_add_bank_account_field_hint_required, hintText)
            }
        }
    }

    override fun navigateUp() {
        // view is null once the view is destroyed, in which case only the navigation runs.
        view?.hideKeyboard()
        super.navigateUp()
    }

    override fun onBackPressed(): Boolean {
        // The success handler navigates through the nav controller and never passes through here,
        // so it does not overwrite its true result.
        setFragmentResult(KEY_RESULT, bundleOf(KEY_IS_ADDED to false))

        return super.onBackPressed()
    }

    /**
     * Home shares back's path so it also reports that nothing was added.
     */
    override fun onHomePressed(): Boolean {
        return onBackPressed()
    }

    /**
     * Both the selected view and each dropdown row show titleProvider's text. isSelectedProvider
     * runs each time a dropdown row is bound, so the checkmark follows the model's current value.
     */
    private fun <T> ExtendSpinner.setup(
        data: List<T>,
        titleProvider: (T) -> String,
        isSelectedProvider: (T) -> Boolean,
        selection: Int,
        onSelected: (T) -> Unit
    ) {
        defaultSetup(
            data,
            null,
            { binding: AxsTemplateSpinnerListItemSelectedBinding, item: T ->
                binding.axsListItemSelectedTitle.text = titleProvider(item)
            },
            { binding: AxsTemplateSpinnerListItemDropdownBinding, item: T ->
                binding.axsListItemDropdownTitle.text = titleProvider(item)
                // Resource id 0 means no drawable; only the end slot ever shows the checkmark.
                binding.axsListItemDropdownTitle.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    if (isSelectedProvider(item)) {
                        R.drawable.axs_ic_checkmark
                    } else {
                        0
                    },
                    0
                )
            }
        )

        setOnSelectionChangedListener { item, _ ->
            @Suppress("UNCHECKED_CAST")
            onSelected(item as T)
        }

        // A negative index, meaning no match was found, is clamped to the first item.
        setSelection(if (selection < 0) 0 else selection)
    }

    /**
     * Parses a "code|name" entry, so "AA|Alpha" gives code "AA" and state "Alpha". Any parts after
     * the second are ignored.
     */
    private class State(raw: String) {
        val code: String
        val state: String

        init {
            val splits = raw.split("|")
            code = splits[0]
            state = splits[1]
        }
    }

    /**
     * Links a form item to its input layout and the string resource used to rebuild its hint.
     */
    private data class InputData(
        val field: InputForm.FormItem<String>,
        val view: TextInputLayout,
        @StringRes val hintRes: Int,
    )

    companion object {
        /**
         * Serves both as the fragment result request key and as the prefix of the bundle key.
         */
        const val KEY_RESULT = "com.belrelia.sdk.bank.account.add"
        /**
         * This resolves to "com.belrelia.sdk.bank.account.add.is_added".
         */
        const val KEY_IS_ADDED = "$KEY_RESULT.is_added"
    }
}
