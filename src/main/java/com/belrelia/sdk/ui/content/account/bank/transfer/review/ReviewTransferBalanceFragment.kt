/*
 * Shows a summary of a pending bank transfer (amount, remaining balance, destination account) and
 * starts the transfer when the button is tapped. The view model is built from the navigation
 * arguments, and the fragment redraws from its observed state, passing each finished state to the
 * OTP-protected base class through applyOperationState. The overrides below are that base class's
 * hooks. They open the OTP screen, repeat the transfer with an OTP cookie, or report an error. On
 * success the fragment posts a result under KEY_RESULT and navigates back.
 */
package com.belrelia.sdk.ui.content.account.bank.transfer.review

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.belrelia.sdk.models.AXSOtpType
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.navController
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.content.account.bank.template.format
import com.belrelia.sdk.ui.content.auth.base.otp.OtpProtectedActionBaseFragment
import com.belrelia.sdk.ui.content.auth.base.otp.OtpProtectedActionBaseViewModel
import com.belrelia.sdk.ui.databinding.AxsAccountBankReviewTransferBalanceFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ReviewTransferBalanceFragment : OtpProtectedActionBaseFragment<AxsAccountBankReviewTransferBalanceFragmentBinding, ReviewTransferBalanceViewModel>() {

    private val args by navArgs<ReviewTransferBalanceFragmentArgs>()

    /**
     * Arguments go to the view model in this order. Balance and amount are both Float, so swapping
     * them would not be caught by type. The lambda reads the navigation arguments lazily, when the
     * view model is first needed.
     */
    override val model by viewModel<ReviewTransferBalanceViewModel> {
        parametersOf(args.user, args.balance, args.amount, args.account)
    }

    init {
        // Runs in init, so the layout, title, icon and bottom bar setting are all in place before
        // the base class creates the view.
        configureFragment {
            setLayout(R.layout.axs_account_bank_review_transfer_balance_fragment)
            setTitle(R.string.axs_review_transfer_balance_title)
            setHomeIcon(R.drawable.axs_ic_toolbar_back)
            setBotBarVisible(false)
        }
    }

    override fun bind(view: View) = AxsAccountBankReviewTransferBalanceFragmentBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.axsReviewTransferBalanceAmount
            .setSecondaryText(model.formattedAmount)
        binding.axsReviewTransferBalanceRemainingBalance
            .setSecondaryText(model.formattedRemainingBalance)
        binding.axsReviewTransferBalanceDestination
            .setSecondaryText(model.account.format(requireContext()))

        binding.axsReviewTransferBalanceTransferBtn
            .setOnClickListener {
                model.transfer()
            }

        // The observer is tied to the view lifecycle, so updates stop when the view is destroyed.
        // While loading, the button turns invisible but keeps its space. The error view appears
        // only when loading has ended with an OperationFailed result.
        model.state.observe(viewLifecycleOwner) { state ->
            binding.axsReviewTransferBalanceTransferBtn.makeVisibleOrInvisible(!state.isLoading)
            binding.axsReviewTransferBalanceProgress.makeVisibleOrInvisible(state.isLoading)
            binding.axsReviewTransferBalanceError.makeVisibleOrGone(!state.isLoading && state.data is OtpProtectedActionBaseViewModel.State.OperationFailed)

            // Finished states go to the base class only after loading ends, so a state that is
            // still loading never triggers navigation or error handling.
            if (!state.isLoading) {
                applyOperationState(state.data!!)
            }
        }
    }

    /**
     * Repeats the same transfer, this time passing the cookie obtained from the OTP step, which
     * may be null.
     */
    override fun retryOperationWithOtp(otpCookie: String?) {
        super.retryOperationWithOtp(otpCookie)
        model.transfer(otpCookie)
    }

    override fun goToOtp(type: AXSOtpType) {
        super.goToOtp(type)

        navController.navigate(
            ReviewTransferBalanceFragmentDirections
                .actionAxsReviewTransferBalanceToOtp(type = type)
        )
    }

    override fun onOperationSucceeded() {
        super.onOperationSucceeded()

        // Sets the result before navigating up, so the previous screen can read KEY_IS_TRANSFERRED
        // = true once it resumes.
        setFragmentResult(KEY_RESULT, bundleOf(KEY_IS_TRANSFERRED to true))
        navController.navigateUp()
    }

    override fun onOperationFailed(error: String?) {
        super.onOperationFailed(error)
        // Shows a generic retry message when no error text is given.
        binding.axsReviewTransferBalanceError.text = error ?: getString(R.string.axs_app_unknown_error_action_retry)
    }

    companion object {
        const val KEY_RESULT = "com.belrelia.sdk.account.balance.transfer.review"
        const val KEY_IS_TRANSFERRED = "com.belrelia.sdk.account.balance.transfer.review.is_transferred"
    }

}
