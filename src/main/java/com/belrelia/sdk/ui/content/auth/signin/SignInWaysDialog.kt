/*
 * Shows a bottom sheet of extra social sign-in buttons and reports which one the user picked.
 * Callers build its arguments with getBundle, which stores the supported AXSSocialLoginOption
 * values by enum name. When the view is created, those names are turned back into options, and
 * each of four fixed options is paired with its button. A button's visibility follows whether its
 * option was passed in. Tapping a button posts the option as a fragment result under KEY_RESULT
 * and closes the sheet.
 */
package com.belrelia.sdk.ui.content.auth.signin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.belrelia.sdk.models.AXSSocialLoginOption
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.databinding.AxsAuthSignInWaysDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Allows user to pick a more sign in way
 */
class SignInWaysDialog : BottomSheetDialogFragment() {

    companion object {
        private const val ARG_PROVIDERS = "com.belrelia.sdk.auth.signin.more_ways.providers"

        const val KEY_RESULT = "com.belrelia.sdk.auth.signin.more_ways"
        const val KEY_SELECTED = "com.belrelia.sdk.auth.signin.more_ways.selected"

        /**
         * Options are stored as their enum names so they travel as strings; onViewCreated reads
         * them back with enumValueOf, which throws if a name matches no constant.
         */
        fun getBundle(supportedProviders: List<AXSSocialLoginOption>): Bundle {
            return bundleOf(
                ARG_PROVIDERS to supportedProviders.map { it.name }
            )
        }
    }

    private lateinit var binding: AxsAuthSignInWaysDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.axs_auth_sign_in_ways_dialog, container, true)
        binding = AxsAuthSignInWaysDialogBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments or no list the result is empty, so all four buttons are hidden.
        val supportedProviders = arguments?.getStringArrayList(ARG_PROVIDERS)?.map { enumValueOf<AXSSocialLoginOption>(it) }
            ?: emptyList()

        mapOf(
            AXSSocialLoginOption.FACEBOOK to binding.axsSignInWayFB,
            AXSSocialLoginOption.APPLE to binding.axsSignInWayApple,
            AXSSocialLoginOption.PLUS_ID to binding.axsSignInWayPlusId,
            AXSSocialLoginOption.BLIZZARD to binding.axsSignInWayBlizzard
        ).forEach { (option, button) ->
            button.makeVisibleOrGone(supportedProviders.contains(option))
            // The result bundle carries the chosen enum under KEY_SELECTED; listeners registered
            // for KEY_RESULT receive it before the sheet closes.
            button.setOnClickListener {
                setFragmentResult(KEY_RESULT, bundleOf(KEY_SELECTED to option))
                dismiss()
            }
        }
    }
}
