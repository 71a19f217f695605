/*
 * Lets the user move a balance to one of their bank accounts. It shows the current balance, takes
 * an amount through a currency field bound two-way to the view model, and offers a spinner of
 * destination accounts that the view model loads. The Next button is enabled only while the view
 * model's input form reports ready, and it passes user, balance, amount and destination on to the
 * review screen. When the review screen posts its result, this fragment forwards the transfer flag
 * under its own result key and navigates up.
 */
package com.belrelia.sdk.ui.content.account.bank.transfer

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import com.belrelia.sdk.models.AXSBankAccount
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.ext.bind
import com.belrelia.sdk.ui.base.utils.ext.hideKeyboard
import com.belrelia.sdk.ui.base.utils.ext.makeVisible
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.widgets.CurrencyEditText
import com.belrelia.sdk.ui.content.account.bank.template.format
import com.belrelia.sdk.ui.databinding.AxsAccountBankTransferBalanceFragmentBinding
import com.belrelia.sdk.ui.databinding.AxsTemplateSpinnerListItemDropdownBinding
import com.belrelia.sdk.ui.databinding.AxsTemplateSpinnerListItemSelectedBinding
import com.belrelia.sdk.ui.utils.defaultSetup
import org.koin.core.parameter.parametersOf
import org.koin.androidx.viewmodel.ext.android.viewModel

class TransferBalanceFragment : BaseFragment<AxsAccountBankTransferBalanceFragmentBinding>() {

    private val args: TransferBalanceFragmentArgs by navArgs()
    /**
     * The view model is created lazily with the user and balance from the navigation arguments, so
     * it first receives them when onViewCreated touches it.
     */
    private val model: TransferBalanceViewModel by viewModel { parametersOf(args.user, args.balance) }

    init {
        configureFragment {
            setLayout(R.layout.axs_account_bank_transfer_balance_fragment)
            setTitle(R.string.axs_transfer_balance_title)
            setHomeIcon(R.drawable.axs_ic_toolbar_back)
            setBotBarVisible(false)
        }
    }

    override fun bind(view: View) = AxsAccountBankTransferBalanceFragmentBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // input fields
        binding.axsTransferBalanceSalesBalance.editText?.setText(model.formattedBalance)
        (binding.axsTransferBalanceAmount.editText as? CurrencyEditText)?.apply {
            val currencyFormat = model.currencyFormat
            val amount = model.amount
            // The first lambda turns the stored amount into display text, using empty text when
            // formatting yields null. The second parses typed text back into the amount. The third
            // always supplies null.
            amount.bind(
                viewLifecycleOwner,
                binding.axsTransferBalanceAmount,
                { currencyFormat.format(it) ?: "" },
                { currencyFormat.parse(it) },
                { null }
            )
            setFormat(currencyFormat, model.currentRegion)
        }

        binding.axsTransferBalanceLoader.axsLoadableScreenReloadBtn.setOnClickListener { model.reload() }
        binding.axsTransferBalanceAccount.setOnSelectionChangedListener { selected, _ ->
            binding.axsTransferBalanceAccountLabel.makeVisible()
            // The cast holds because initBankAccounts fills the spinner only with AXSBankAccount
            // items. Any other item type would throw ClassCastException here.
            model.destination.value = selected as AXSBankAccount
        }

        // actions
        binding.axsTransferBalanceNextBtn.setOnClickListener {
            // Amount and destination are asserted non-null. The button is clickable only while
            // inputForm.ready is true, so the form's readiness must cover both values or this
            // click throws.
            getNavController().navigate(TransferBalanceFragmentDirections.actionAxsTransferBalanceToReviewTransferBalance(
                model.user,
                model.balance,
                model.amount.value!!,
                model.destination.value!!
            ))
        }

        // form
        model.inputForm.ready.observe(viewLifecycleOwner) { ready ->
            binding.axsTransferBalanceNextBtn.isEnabled = ready
        }

        // observe state
        model.bankAccounts.observe(viewLifecycleOwner) { state ->
            binding.axsTransferBalanceLoader.axsLoadableScreenProgress.makeVisibleOrGone(state.isLoading)
            // Loading shows only the progress view. A finished load with no data shows the error
            // group and its reload button. A finished load with data shows the content. For
            // example, isLoading false and data null gives a visible error group and hidden
            // content.
            binding.axsTransferBalanceLoader.axsLoadableScreenErrorGroup.makeVisibleOrGone(!state.isLoading && state.data == null)
            binding.axsTransferBalanceContent.makeVisibleOrGone(!state.isLoading && state.data != null)
            // The accounts are re-bound on every emission that carries data, which also restores
            // the spinner selection from the stored destination.
            if (!state.isLoading && state.data != null) initBankAccounts(state.data!!)
        }

        // handle result from review
        setFragmentResultListener("com.belrelia.sdk.account.balance.transfer.review") { _, bundle ->
            val isTransferred = bundle.getBoolean("com.belrelia.sdk.account.balance.transfer.review.is_transferred")
            // The review flag is relayed under this fragment's own key so the screen that opened
            // the transfer learns whether it went through, and then this screen closes.
            setFragmentResult(KEY_RESULT, bundleOf(KEY_IS_TRANSFERRED to isTransferred))
            navigateUp()
        }
    }

    // bank accounts
    private fun initBankAccounts(accounts: List<AXSBankAccount>) {
        binding.axsTransferBalanceAccount.defaultSetup(
            data = accounts,
            noSelectionLayout = R.layout.axs_account_bank_transfer_balance_no_selection_item,
            selectedBinder = { binding: AxsTemplateSpinnerListItemSelectedBinding, account: AXSBankAccount ->
                binding.axsListItemSelectedTitle.text = account.format(requireContext())
            },
            dropdownBinder = { binding: AxsTemplateSpinnerListItemDropdownBinding, account: AXSBankAccount ->
                binding.axsListItemDropdownTitle.text = account.format(requireContext())
                binding.axsListItemDropdownTitle.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    if (model.isDestinationSelected(account)) R.drawable.axs_ic_checkmark else 0,
                    0
                )
            }
        )
        // indexOf yields -1 when the destination is null or not among the loaded accounts, and
        // that value is what the spinner receives in those cases.
        binding.axsTransferBalanceAccount.setSelection(accounts.indexOf(model.destination.value))
    }

    override fun navigateUp() {
        // The keyboard is hidden before leaving so it does not remain open over the previous
        // screen.
        view?.let { it.hideKeyboard() }
        super.navigateUp()
    }

    companion object {
        /**
         * These keys let the opening screen listen for and read this screen's result.
         */
        const val KEY_RESULT = "com.belrelia.sdk.account.balance.transfer"
        const val KEY_IS_TRANSFERRED = "com.belrelia.sdk.account.balance.transfer.is_transferred"
    }
}
