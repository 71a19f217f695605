/*
 * Shows the personal-details form for one step of the PlusId sign-in flow and links each input to
 * a field of PlusIdDetailsViewModel. onViewCreated binds the text fields both ways, with their own
 * error messages, and sets up gender and prefecture spinners whose selection is stored in the view
 * model. Continue is enabled only while isInputReady is true, and tapping it calls save. While the
 * loader reports loading, a progress indicator replaces the button. Sign-in errors go to
 * showAuthError, which adds a warning banner the user can close on top of the base handling.
 */
package com.belrelia.sdk.ui.content.auth.plusid

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.belrelia.sdk.api.models.user.auth.AXSSignInError
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.LoadableLiveDataState
import com.belrelia.sdk.ui.base.utils.ext.bind
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.base.utils.ext.setText
import com.belrelia.sdk.ui.base.utils.widgets.ExtendSpinner
import com.belrelia.sdk.ui.content.auth.base.AuthStepFragment
import com.belrelia.sdk.ui.databinding.AxsAuthPlusIdDetailsBinding
import com.belrelia.sdk.ui.template.AXSBanner
import com.belrelia.sdk.ui.utils.defaultSetup
import com.belrelia.sdk.usecases.user.auth.AuthFlow
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * # PlusIdDetailsFragment
 *
 * Step-specific fragment for PlusId Authentication flow.
 * Collects the user's personal details: names, birthday, gender, address and phone numbers.
 */
internal class PlusIdDetailsFragment : AuthStepFragment<AxsAuthPlusIdDetailsBinding>() {

    /**
     * Runs at construction, before any lifecycle callback, so the layout is configured before the
     * fragment creates its view.
     */
    init {
        configureFragment {
            layout = R.layout.axs_auth_plus_id_details
        }
    }

    /**
     * Resolved through Koin. The same instance is handed to the base step logic by
     * getAuthStepViewModel.
     */
    val model: PlusIdDetailsViewModel by viewModel()

    override fun getAuthStepViewModel(): PlusIdDetailsViewModel = model

    override fun bind(view: View): AxsAuthPlusIdDetailsBinding = AxsAuthPlusIdDetailsBinding.bind(view)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model.lastName.bind(viewLifecycleOwner, binding.axsAuthPlusIdDetailsLastName)
        model.firstName.bind(viewLifecycleOwner, binding.axsAuthPlusIdDetailsFirstName)
        // Both transforms pass the text through unchanged. The error handler supplies the
        // katakana-required message for this field, and the first-name field below does the same.
        model.lastNameAlt.bind(
                viewLifecycleOwner,
                binding.axsAuthPlusIdDetailsLastNameAlt,
                transformIn = { it },
                transformOut = { it },
                errorHandler = { getString(R.string.axs_auth_plus_id_details_error_katakana_required) }
        )
        model.firstNameAlt.bind(
                viewLifecycleOwner,
                binding.axsAuthPlusIdDetailsFirstNameAlt,
                transformIn = { it },
                transformOut = { it },
                errorHandler = { getString(R.string.axs_auth_plus_id_details_error_katakana_required) }
        )
        // Birthday and zip code get their own format messages. The other fields keep bind's
        // default error handling.
        model.birthday.bind(viewLifecycleOwner, binding.axsAuthPlusIdDetailsBirthday, errorHandler = { getString(R.string.axs_auth_plus_id_details_error_birthdate_format) })
        model.country.bind(viewLifecycleOwner, binding.axsAuthPlusIdDetailsCountry)
        model.zipCode.bind(viewLifecycleOwner, binding.axsAuthPlusIdDetailsZipcode, errorHandler = { getString(R.string.axs_auth_plus_id_details_error_zip_code_format) })
        model.city.bind(viewLifecycleOwner, binding.axsAuthPlusIdDetailsCity)
        model.address1.bind(viewLifecycleOwner, binding.axsAuthPlusIdDetailsAddress1)
        model.address2.bind(viewLifecycleOwner, binding.axsAuthPlusIdDetailsAddress2)
        model.phoneNumber1.bind(viewLifecycleOwner, binding.axsAuthPlusIdDetailsPhoneNumber1)
        model.phoneNumber2.bind(viewLifecycleOwner, binding.axsAuthPlusIdDetailsPhoneNumber2)

        // The options are every Gender constant in declaration order. indexOf returns -1 when the
        // stored gender is null or not in the list, so nothing is preselected.
        val genders = PlusIdDetailsViewModel.Gender.values().toList()
        binding.axsAuthPlusIdDetailsGender.setup(
                data = genders,
                noSelection = getString(R.string.axs_auth_plus_id_details_gender),
                titleProvider = { it.getGenderName() },
                isSelectedProvider = { model.gender.value == it },
                selection = genders.indexOf(model.gender.value),
                onSelected = { model.gender.value = it }
        )

        // The prefecture choices are plain strings from the view model, used directly as titles.
        // If the stored prefecture is not among them, the selection index is -1.
        val prefectures = model.prefectures
        binding.axsAuthPlusIdDetailsPrefecture.setup(
                data = prefectures,
                noSelection = getString(R.string.axs_auth_plus_id_details_prefecture),
                titleProvider = { it },
                isSelectedProvider = { model.prefecture.value == it },
                selection = prefectures.indexOf(model.prefecture.value),
                onSelected = { model.prefecture.value = it }
        )

        // The button state follows the view model's readiness flag for as long as the view
        // lifecycle lasts.
        model.isInputReady.observe(viewLifecycleOwner) {
            binding.axsAuthPlusIdDetailsContinue.isEnabled = it
        }
        binding.axsAuthPlusIdDetailsContinue.setOnClickListener { model.save() }
        // While a save is loading, the progress view is shown and the Continue button is hidden.
        // When loading ends, the two swap back, so the button cannot be tapped twice during one
        // save.
        model.loader.observe(viewLifecycleOwner, Observer<LoadableLiveDataState<AuthFlow.Result>> { state ->
            binding.axsAuthPlusIdDetailsProgress.makeVisibleOrInvisible(state.isLoading)
            binding.axsAuthPlusIdDetailsContinue.makeVisibleOrInvisible(state.isLoading.not())
        })

        // The country field is filled with the fixed Japan label.
        binding.axsAuthPlusIdDetailsCountry.setText(R.string.axs_auth_plus_id_details_country_jp)
    }

    /**
     * The base handling runs first. The banner is then reset and filled with a warning, and its
     * close icon hides it again.
     */
    override fun showAuthError(error: AXSSignInError?) {
        super.showAuthError(error)
        binding.axsAuthPlusIdDetailsBanner
                .reset()
                .message(AXSBanner.Type.Warning, R.string.axs_app_unknown_error_action_close)
                .icon(R.drawable.axs_ic_close) { binding.axsAuthPlusIdDetailsBanner.hide() }
                .show()
    }

    /**
     * The when covers every Gender constant, so adding a constant without a label here fails to
     * compile.
     */
    private fun PlusIdDetailsViewModel.Gender.getGenderName() = getString(
            when (this) {
                PlusIdDetailsViewModel.Gender.Male -> R.string.axs_auth_plus_id_details_gender_male
                PlusIdDetailsViewModel.Gender.Female -> R.string.axs_auth_plus_id_details_gender_female
                PlusIdDetailsViewModel.Gender.NotSpecified -> R.string.axs_auth_plus_id_details_gender_no_choice
            }
    )

    private fun <T> ExtendSpinner.setup(data: List<T>, noSelection: String, titleProvider: (T) -> String, isSelectedProvider: (T) -> Boolean, selection: Int, onSelected: (newSelection: T) -> Unit) {
        this.defaultSetup(
                data,
                // With nothing picked the field shows its name.
                { it.axsListItemNoSelection.hint = noSelection },
                { view, item -> view.axsListItemSelectedTitle.text = titleProvider(item) },
                { view, item ->
                    view.axsListItemDropdownTitle.text = titleProvider(item)
                    // Evaluated whenever a dropdown row is drawn, so the highlight follows the
                    // view model's current value and not the index passed in.
                    view.root.isSelected = isSelectedProvider(item)
                }
        )
        // The listener reports the newly selected item; forward it with the spinner's element type
        @Suppress("UNCHECKED_CAST")
        setOnSelectionChangedListener { item, _ -> onSelected(item as T) }
        // The listener is attached before the initial selection is applied, so if applying it
        // reports a change, that change also goes through onSelected.
        setSelection(selection)
    }
}
