/*
 * Offers to list tickets on the marketplace from a bottom sheet with a message and a list button.
 * The request is rebuilt from the arguments that create stored: strings, an int, and the price as
 * plain text so BigDecimal reads it back exactly, e.g. 19.90 returns as 19.90. A tap disables the
 * button and sends the request on the IO scheduler, handling the answer on the main thread.
 * Success dismisses the sheet; failure re-enables the button and shows the error text.
 */
package com.galrotro.android.dayofevent.ticketsale.listongalrotro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.ticketsale.R
import com.galrotro.android.dayofevent.ticketsale.listongalrotro.dagger.ListOnGalroTroInjector
import com.galrotro.api.model.sales.MarketplaceListingRequest
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.math.BigDecimal

/**
 * Offers to list the tickets just sold elsewhere on the marketplace as well, and lists them.
 */
class ListOnGalroTroBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private var request: MarketplaceListingRequest? = null
    private var listing: Subscription? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val args = requireArguments()
        // Built once per instance and kept in the field, so a later view creation reuses it
        // instead of parsing the arguments again.
        val request = request ?: MarketplaceListingRequest(
            ticketGroupId = args.getString(KEY_TICKET_GROUP_ID)!!,
            quantity = args.getInt(KEY_QUANTITY),
            pricePerTicket = BigDecimal(args.getString(KEY_PRICE)),
            payoutMethodId = args.getString(KEY_PAYOUT_METHOD_ID),
        ).also { request = it }
        val message = TextView(context).apply { setText(R.string.sg_list_on_galrotro_message) }
        val button = Button(context).apply { setText(R.string.sg_ticket_sale_list) }
        button.setOnClickListener {
            button.isEnabled = false
            // The controller is looked up from the context's view component on each tap rather
            // than held in a field.
            val injector = GalroTroDaggerUtils.getViewComponent<ListOnGalroTroInjector>(context)
            // The button stays disabled while this runs, so only one listing subscription is live
            // at a time; onDestroyView unsubscribes it so neither callback reaches a destroyed
            // view.
            listing = injector.marketplaceController.createListing(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ dismiss() }, {
                    button.isEnabled = true
                    message.setText(R.string.sg_ticket_sale_error)
                })
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(message)
            addView(button)
        }
    }

    override fun onDestroyView() {
        listing?.unsubscribe()
        super.onDestroyView()
    }

    companion object {
        private const val KEY_TICKET_GROUP_ID = "list_on_galrotro_ticket_group_id"
        private const val KEY_QUANTITY = "list_on_galrotro_quantity"
        private const val KEY_PRICE = "list_on_galrotro_price"
        private const val KEY_PAYOUT_METHOD_ID = "list_on_galrotro_payout_method_id"

        fun create(request: MarketplaceListingRequest): ListOnGalroTroBottomSheetDialogFragment =
            ListOnGalroTroBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_TICKET_GROUP_ID, request.ticketGroupId)
                    putInt(KEY_QUANTITY, request.quantity)
                    // toPlainString avoids exponent form, which keeps the string readable by the
                    // BigDecimal constructor in onCreateView.
                    putString(KEY_PRICE, request.pricePerTicket.toPlainString())
                    putString(KEY_PAYOUT_METHOD_ID, request.payoutMethodId)
                }
            }
    }
}
