/*
 * Shows a summary of a ticket transfer for one event and recipient, and lets the user pick a
 * quantity, go back to edit the recipient, send, or retry after a failure. The create factory
 * packs the event, ticket ids and recipient into an Args parcel, which the fragment-scoped view
 * model receives through MvRx. Listeners set in onViewCreated report user input to the view model.
 * Each state change comes back through invalidate, which shows exactly one of the loading, success
 * and failure groups and binds the summary data. A Sent state ends the flow by dismissing the
 * parent TransferSendFlowFragment.
 */
package com.galrotro.android.transfers.summary

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.airbnb.mvrx.BaseMvRxFragment
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.galrotro.android.transfers.R
import com.galrotro.android.transfers.TransferSendFlowFragment
import com.galrotro.android.transfers.TransferSummaryView
import com.galrotro.android.transfers.api.model.TransfersEventSummaryResponse.QuantityOption
import com.galrotro.android.transfers.recipient.Recipient
import com.galrotro.android.transfers.summary.TransferSummaryViewModel.State
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.adapter.SimpleSpinnerAdapter
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.utilities.findViewLazy
import com.squareup.phrase.Phrase
import kotlinx.parcelize.Parcelize

/**
 * Provides an overview of the event transfer to be made.
 */
public class TransferSummaryFragment : BaseMvRxFragment() {

    public companion object {
        public val TAG: String = TransferSummaryFragment::class.java.name

        public fun create(eventId: Long, ticketIds: Set<String>, recipient: Recipient): TransferSummaryFragment {
            return TransferSummaryFragment().apply {
                // Args go under MvRx.KEY_ARG, the key MvRx reads when it builds the view model's
                // initial state.
                arguments = bundleOf(MvRx.KEY_ARG to Args(eventId, ticketIds, recipient))
            }
        }
    }

    private val viewModel: TransferSummaryViewModel by fragmentViewModel()

    /**
     * The adapter starts empty and is refilled on every Summary state; resources are only read
     * inside makeText, when a label is built, not at construction.
     */
    private val quantityAdapter: SimpleSpinnerAdapter<QuantityOption> = quantitySpinnerAdapter(listOf())

    private val loadingGroup by findViewLazy<Group>(R.id.loading_group)
    private val successGroup by findViewLazy<Group>(R.id.success_group)
    private val failureGroup by findViewLazy<Group>(R.id.failure_group)

    private val transferSummaryView by findViewLazy<TransferSummaryView>(R.id.transfer_summary_view)
    private val recipientTextView by findViewLazy<TextView>(R.id.recipient_text_view)
    private val quantitySpinner by findViewLazy<Spinner>(R.id.quantity_spinner)
    private val sendButton by findViewLazy<Button>(R.id.send_button)
    private val errorTitleTextView by findViewLazy<TextView>(R.id.error_title_text_view)
    private val retryBackButton by findViewLazy<Button>(R.id.retry_button)

    // Override the context with the custom ContextThemeWrapper
    override fun getContext(): Context? {
        // Each call wraps the host context in a new ContextThemeWrapper with the SDK theme, and
        // returns null while the fragment is detached.
        return super.getContext()?.let {
            ContextThemeWrapper(it, SdkTheme.requireTheme())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Cloning the inflater with the themed context from getContext makes the layout's theme
        // attributes resolve against the SDK theme.
        val themedInflater = inflater.cloneInContext(requireContext())
        return themedInflater.inflate(R.layout.sg_transfer_summary_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tapping the recipient first tells the view model editing began, then pops this fragment
        // off the parent's back stack.
        recipientTextView.setOnClickListener {
            viewModel.onRecipientEditStart()
            goBack()
        }
        quantitySpinner.let { spinner ->
            spinner.adapter = quantityAdapter
            // Both callbacks go through updateQuantity, which reads the spinner's current position
            // rather than the pos argument.
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(adapterView: AdapterView<*>?) = updateQuantity()

                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    view: View?,
                    pos: Int,
                    id: Long
                ) {
                    updateQuantity()
                }
            }
            // Only gaining focus is reported; losing focus does nothing.
            spinner.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    viewModel.onQuantityEditStart()
                }
            }
        }
        sendButton.setOnClickListener {
            viewModel.onSend()
        }
        // This button sits in the failure group, so a retry reloads the whole summary.
        retryBackButton.setOnClickListener {
            viewModel.fetchSummary()
        }

        // Called on every view creation, including after the view is recreated.
        viewModel.onShow()
    }

    override fun onPause() {
        super.onPause()

        // Hides any open keyboard whenever the fragment pauses.
        KeyboardUtils.hideKeyboard(view)
    }

    override fun invalidate() {
        withState(viewModel) { state ->
            when (state) {
                is State.Loading -> {
                    loadingGroup.isVisible = true
                    successGroup.isVisible = false
                    failureGroup.isVisible = false
                }
                is State.Summary -> {
                    // Only on the first Summary after loading or failure, the current spinner
                    // selection is pushed to the view model, or reset if nothing is selected. This
                    // runs before the adapter gets the new options below.
                    if (successGroup.visibility != View.VISIBLE) {
                        updateQuantity()
                    }

                    loadingGroup.isVisible = false
                    successGroup.isVisible = true
                    failureGroup.isVisible = false

                    val quantityOptions = state.quantityOptions
                    val quantityOptionsCount = quantityOptions.size

                    transferSummaryView.bind(state.event)
                    recipientTextView.text = state.recipient.recipientText()
                    quantityAdapter.setData(quantityOptions)
                    // The spinner is only enabled with more than one option; with 0 or 1 options
                    // the user cannot change it.
                    quantitySpinner.isEnabled = quantityOptionsCount > 1
                    // The plural form is chosen by the number of options, not by the selected
                    // quantity: 1 option picks the singular label, 3 options the plural.
                    sendButton.text = resources.getQuantityString(
                        R.plurals.sg_send_tickets,
                        quantityOptionsCount
                    )
                }
                is State.Sent -> onSendSuccess()
                is State.Failure -> {
                    loadingGroup.isVisible = false
                    successGroup.isVisible = false
                    failureGroup.isVisible = true

                    // An errorRes of 0 means no string resource was given, so the raw message is
                    // shown instead.
                    errorTitleTextView.text = when (state.errorRes == 0) {
                        true -> state.message
                        else -> getString(state.errorRes)
                    }
                }
            }
        }
    }

    private fun onSendSuccess() {
        // Any other parent, or no parent, leaves the Sent state with no visible effect here.
        when (val parent = parentFragment) {
            is TransferSendFlowFragment -> parent.dismiss()
        }
    }

    private fun Recipient.recipientText(): String {
        return when (this) {
            // None yields empty text; a User shows the full name when present, otherwise "@" plus
            // the username.
            Recipient.None -> ""
            is Recipient.Email -> address
            is Recipient.Phone -> number
            is Recipient.User -> if (user.fullName != null) user.fullName.toString() else "@${user.username}"
            is Recipient.Local.Email -> name
            is Recipient.Local.Phone -> name
        }
    }

    /**
     * Each label uses the option's quantity twice: as the plural selector and as the {quantity}
     * value for Phrase. For quantity 2, the plural form for 2 is picked and 2 is filled in. A null
     * quantity throws at the !!.
     */
    private fun quantitySpinnerAdapter(quantityOptions: List<QuantityOption>): SimpleSpinnerAdapter<QuantityOption> {
        // Same label for the selected item and the drop-down items
        val makeText: (QuantityOption) -> String = { quantityOption ->
            resources.getQuantityString(R.plurals.sg_ticket_quantity_template, quantityOption.quantity!!)
                .let { template ->
                    Phrase.from(template)
                        .put("quantity", quantityOption.quantity!!)
                        .format()
                        .toString()
                }
        }
        return SimpleSpinnerAdapter.Builder<QuantityOption>(makeText, makeText)
            .setData(quantityOptions)
            .setTypeface(R.attr.sgTypefaceText2TitleGrey)
            .setNormalPaddingLeft(0)
            .build()
    }

    private fun goBack() {
        parentFragmentManager.popBackStack()
    }

    private fun updateQuantity() {
        // INVALID_POSITION, for example with an empty adapter, resets the quantity; any other
        // position passes the adapter item at that index.
        when (val position = quantitySpinner.selectedItemPosition) {
            AdapterView.INVALID_POSITION -> viewModel.onQuantityOptionReset()
            else -> viewModel.onQuantityOptionChanged(quantityAdapter.getItem(position))
        }
    }

    /**
     * Parcelize lets Args travel in the fragment arguments bundle and be restored when the
     * fragment is recreated.
     */
    @Parcelize
    public data class Args(val eventId: Long, val ticketIds: Set<String>, val recipient: Recipient) : Parcelable
}
