/*
 * Shows a preview of a pending listing and lets the user confirm it. The view model is built from
 * the navigation arguments. Tapping the list button calls listTicketsForSale, and
 * operationProgress then drives the spinner, the list button and a result dialog. On success,
 * dismissing the dialog sets isSold in the shared result model, reloads order history and
 * navigates up to order details. On error, a message is shown. The card block appears only when
 * the model has a card, and the 1099 notice appears only when form1099Applicable is true.
 */
package com.belrelia.sdk.ui.content.tickets.details.listed.preview

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.belrelia.sdk.models.AXSCreditCard
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.navController
import com.belrelia.sdk.ui.base.utils.ext.makeGone
import com.belrelia.sdk.ui.base.utils.ext.makeInvisible
import com.belrelia.sdk.ui.base.utils.ext.makeVisible
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.base.utils.ext.setOnClickListenerWithHaptic
import com.belrelia.sdk.ui.content.tickets.details.listed.ListingDetailsFragment
import com.belrelia.sdk.ui.content.tickets.details.listed.ListingDetailsViewModel
import com.belrelia.sdk.ui.content.tickets.sell.SellTicketsResultViewModel
import com.belrelia.sdk.ui.content.tickets.sell.cards.Cards
import com.belrelia.sdk.ui.data.Form1099Helper
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class PreviewListingFragment : ListingDetailsFragment<PreviewListingViewModel>() {

    private val args: PreviewListingFragmentArgs by navArgs()
    private val resultModel: SellTicketsResultViewModel by sharedViewModel()
    override val model: PreviewListingViewModel by viewModel { parametersOf(args.orderId, args.options, args.card, args.ticketIds, args.orderTicketIds) }

    override val title = R.string.axs_listing_details_preview_title

    private val form1099Helper: Form1099Helper by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Invisible keeps the retract button's space in the layout, while the status view is
        // removed entirely with gone.
        binding.axsListingDetailsRetractBtn.makeInvisible()
        binding.axsListingDetailsStatus.makeGone()

        model.operationProgress.observe(viewLifecycleOwner) {
            // The spinner and the list button swap visibility, so only one shows at a time. A
            // result is handled only after loading ends, and null data does nothing.
            binding.axsListingDetailsOperationProgress.makeVisibleOrInvisible(it.isLoading)
            binding.axsListingDetailsListBtn.makeVisibleOrInvisible(!it.isLoading)
            if (!it.isLoading) handleListingOperationResult(it.data)
        }

        binding.axsListingDetailsListBtn.setOnClickListenerWithHaptic {
            model.listTicketsForSale()
        }

        initCreditCard(model.card)
        if (model.form1099Applicable) initForm1099Message()
    }

    private fun handleListingOperationResult(data: ListingDetailsViewModel.OperationResult?) {
        when (data) {
            is ListingDetailsViewModel.OperationResult.Success -> {
                // The dialog cannot be cancelled, so the follow-up steps in the OK handler always
                // run before the screen is left.
                AlertDialog.Builder(context)
                    .setTitle(R.string.axs_listing_notification_success_title)
                    .setCancelable(false)
                    .setMessage(R.string.axs_listing_notification_listing_created)
                    .setNeutralButton(R.string.axs_app_ok) { _, _ ->
                        resultModel.isSold.value = true
                        appModel.reloadOrderHistory(false, false, true)
                        navController.navigateUp(R.id.axs_order_details, true)
                    }.show()
            }
            is ListingDetailsViewModel.OperationResult.Error -> {
                // Null or blank server messages fall back to the generic listing error. For
                // example, "  " becomes the string resource, while "Price too low" is shown as is.
                val message = data.message?.ifBlank { null } ?: getString(R.string.axs_listing_listing_error)
                AlertDialog.Builder(context)
                    .setCancelable(false)
                    .setMessage(message)
                    .setNeutralButton(R.string.axs_app_ok) { dialog, _ -> dialog.dismiss() }
                    .show()
            }
            null -> {}
        }
    }

    private fun initCreditCard(card: AXSCreditCard?) {

        // Without a card, the whole card section is hidden and none of its views are filled in.
        if (card == null) {
            binding.axsListingDetailsCardInfo.makeGone()
            return
        }
        binding.axsListingDetailsCardInfo.makeVisible()

        // The modulo keeps the last two digits of the year, so 2027 is formatted as 27.
        binding.axsListingDetailsCreditCardExpiration.text = getString(
            R.string.axs_credit_card_expiration_date_format,
            card.expirationMonth,
            card.expirationYear % 100
        )

        val cardTypeData = Cards.getCardTypeData(card.type)
        val cardName = getString(cardTypeData.titleRes)
        binding.axsListingDetailsCreditCardName.text = getString(
            R.string.axs_credit_card_title_format, cardName, card.lastDigits
        )

        // The image view is shown only when the card type has an icon; otherwise it is set to
        // gone.
        cardTypeData.iconRes?.let { binding.axsListingDetailsCreditCardImg.setImageResource(it) }
        binding.axsListingDetailsCreditCardImg.makeVisibleOrGone(cardTypeData.iconRes != null)
        // Changing the card simply goes back to the previous screen.
        binding.axsListingDetailsCreditCardChangeBtn.setOnClickListener { navigateUp() }
    }

    private fun initForm1099Message() {
        binding.axsListingDetailsIRS.makeVisible()
        // The explanation URL is resolved on each click using the current context, not when the
        // view is set up.
        binding.axsListingDetailsIRSLink.setOnClickListener {
            navController.navigate(
                PreviewListingFragmentDirections.actionAxsPreviewListingToWebPage(
                    form1099Helper.getExplanationUrl(requireContext())
                )
            )
        }
    }

}
