/*
 * Reuses the create-password screen to confirm an account. Once the base fragment reports the
 * account created, it signs in again through ConfirmAccountViewModel and tells the caller under
 * KEY_RESULT whether confirmation succeeded. A load that ends with data sends true and navigates
 * up, while back or home sends false.
 */
package com.belrelia.sdk.ui.content.account.info.password.confirm_account

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.ext.makeGone
import com.belrelia.sdk.ui.base.utils.observeLater
import com.belrelia.sdk.ui.content.account.info.password.create.CreatePasswordFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConfirmAccountFragment : CreatePasswordFragment() {
    companion object {
        /**
         * @apiNote Возвращаемый аргумент: Boolean
         */
        const val KEY_RESULT = "com.belrelia.sdk.account.confirmation"

        /**
         * @apiNote Возвращаемый аргумент: аккаунт успешно подтвержден
         */
        const val KEY_IS_CONFIRMED = "com.belrelia.sdk.account.confirmation.is_confirmed"
    }

    private val model: ConfirmAccountViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.axsCreatePasswordMessage.makeGone()

        model.profileLoader.observeLater(viewLifecycleOwner) {
            applyLoadingState(it.isLoading)
            // The retry error text is passed only when loading has finished without data. While
            // loading, or after a successful load, null is passed.
            applyErrorState(
                if (!it.isLoading && it.data == null)
                    getString(R.string.axs_app_unknown_error_action_retry)
                else null
            )
            if (!it.isLoading && it.data != null) {
                setFragmentResult(
                    KEY_RESULT,
                    bundleOf(
                        KEY_IS_CONFIRMED to true
                    )
                )
                navigateUp()
            }
        }
    }

    override fun onAccountCreated() {
        // Signs in with the email and new password that the base fragment's createPasswordModel
        // just used.
        model.reloadProfile(createPasswordModel.user.email, createPasswordModel.newPassword)
    }

    override fun onBackPressed(): Boolean {
        setFragmentResult(
            KEY_RESULT,
            bundleOf(
                KEY_IS_CONFIRMED to false
            )
        )
        // The false result is set before returning false, so the caller reads KEY_IS_CONFIRMED as
        // false whenever the user leaves by back or, through onHomePressed, by home.
        return false
    }

    override fun onHomePressed(): Boolean {
        return onBackPressed()
    }
}
