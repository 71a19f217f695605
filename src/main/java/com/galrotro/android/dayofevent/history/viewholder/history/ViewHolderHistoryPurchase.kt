/*
 * Binds a purchase into a history row, filling the summary, status, payment, order number and
 * market views. The summary uses the Total line item's price when there is one, and otherwise a
 * plural string with no price. Status and its date come from fulfillment when it exists, and
 * otherwise from statusDetails. The payment section is reset first and then set by payment type,
 * and for Android Pay a JSON document is also parsed into extra description lines. The purchase's
 * market name is matched against the given markets list to choose a display name.
 */
package com.galrotro.android.dayofevent.history.viewholder.history

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.widget.TextViewCompat
import com.galrotro.android.dayofevent.history.R
import com.galrotro.android.gson.GalroTroGson
import com.galrotro.android.ui.utilities.toCardDrawableResId
import com.galrotro.android.utilities.CurrencyFormatting
import com.galrotro.android.utilities.DateHelper
import com.galrotro.android.utilities.LineItemsUtil
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.checkout.AndroidPayInstrumentationDoc
import com.galrotro.api.model.checkout.LineItemRole
import com.galrotro.api.model.checkout.Purchase
import com.galrotro.api.model.checkout.PurchasePaymentType
import com.galrotro.api.model.markets.LegacyMarket

class ViewHolderHistoryPurchase(
    itemView: View,

    authUser: AuthUser

) : ViewHolderHistory(itemView, authUser) {

    private val layoutPayment: ViewGroup = itemView.findViewById(R.id.layout_payment)
    private val textPayment: TextView = itemView.findViewById(R.id.text_payment)
    private val textPaymentInfo: TextView = itemView.findViewById(R.id.text_payment_info)
    private val textContact: TextView? = itemView.findViewById(R.id.text_contact)
    private val textMarket: TextView = itemView.findViewById(R.id.text_market)
    private val textOrderNumber: TextView = itemView.findViewById(R.id.text_order_number)

    /**
     * Market matched in the most recent bindData call, or null if none matched.
     */
    private var market: LegacyMarket? = null

    fun bindData(purchase: Purchase, markets: List<LegacyMarket>) = with(purchase) {
        val resources = itemView.resources

        // A non-null fulfillment takes priority; otherwise statusDetails must be present or the
        // assertion throws.
        val status = if (fulfillment == null) statusDetails!!.displayStatus else fulfillment!!.displayStatus
        val statusDateTime = if (fulfillment == null) statusDetails!!.dateTime else fulfillment!!.dateTime

        val total = LineItemsUtil.getByRole(lineItems, LineItemRole.Total)
        // Without a Total line item the summary drops the price but still picks the plural form by
        // product quantity.
        if (total == null) {
            textSummary.text = resources.getQuantityString(R.plurals.sg_ticket_history_summary_purchase_missing_price, product!!.quantity, product!!.quantity)
        } else {
            val totalFormatted = CurrencyFormatting.getDecimalCurrencyFormat().format(total.totalPrice)
            textSummary.text = resources.getQuantityString(R.plurals.sg_ticket_history_summary_purchase, product!!.quantity, product!!.quantity, totalFormatted)
        }

        textInfo.text = resources.getString(R.string.sg_ticket_history_status_info, status, DateHelper.getDate(itemView.context, statusDateTime!!.time, true))

        // Rows are recycled, so the visibility and payment info left by a previous purchase are
        // reset before the payment type sets them again.
        layoutPayment.visibility = View.VISIBLE
        textPaymentInfo.text = null
        textPaymentInfo.visibility = View.GONE

        val paymentMethod = purchase.paymentMethod
        if (paymentMethod != null) {
            when (paymentMethod.type) {
                // Unknown payment type: hide the payment section entirely
                null -> layoutPayment.visibility = View.GONE
                // Both Apple Pay variants show the Apple Pay label with the icon for the card type
                // in the payment data.
                PurchasePaymentType.APPLE_PAY, PurchasePaymentType.BRAINTREE_APPLE_PAY -> {
                    textPayment.setText(R.string.sg_apple_pay)
                    val drawable = AppCompatResources.getDrawable(itemView.context, paymentMethod.data!!.cardType.toCardDrawableResId())
                    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(textPayment, drawable, null, null, null)
                }
                PurchasePaymentType.ANDROID_PAY -> {
                    textPayment.setText(R.string.sg_android_pay)
                    val drawable = AppCompatResources.getDrawable(itemView.context, R.drawable.sg_ic_android_pay_horizontal)
                    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(textPayment, drawable, null, null, null)

                    // Any failure here, including a null paymentDescriptions, is reported through
                    // crashReporter, and the extra info line stays hidden while the label and icon
                    // remain.
                    try {
                        GalroTroGson.standardGson.fromJson(
                            paymentMethod.data!!.instrumentTransactionDoc,
                            AndroidPayInstrumentationDoc::class.java
                        )?.let {
                            // Each payment description goes on its own line; for example, two
                            // entries give two lines of text.
                            textPaymentInfo.text = TextUtils.join("\n", it.paymentDescriptions!!)
                            textPaymentInfo.visibility = View.VISIBLE
                        }
                    } catch (e: Exception) {
                        crashReporter.failsafe(e)
                    }
                }
                PurchasePaymentType.GOOGLE_PAY -> {
                    textPayment.setText(R.string.sg_google_pay)
                    val drawable = AppCompatResources.getDrawable(itemView.context, R.drawable.googleg_standard_color_18)
                    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(textPayment, drawable, null, null, null)
                }
                PurchasePaymentType.GOOGLE_WALLET -> {
                    textPayment.setText(R.string.sg_google_wallet)
                    val drawable = AppCompatResources.getDrawable(itemView.context, R.drawable.sg_ic_google_wallet_logo)
                    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(textPayment, drawable, null, null, null)
                }
                else -> {
                    // Any other type is shown as a card: the last four digits as text, with the
                    // icon for the card type.
                    textPayment.text = paymentMethod.data!!.lastFourDigits
                    val drawable = AppCompatResources.getDrawable(itemView.context, paymentMethod.data!!.cardType.toCardDrawableResId())
                    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(textPayment, drawable, null, null, null)
                }
            }
        } else {
            // When there is no payment method at all, the whole payment section is hidden.
            layoutPayment.visibility = View.GONE
        }

        textOrderNumber.text = orderId
        userAvatarView.user = authUser
        // Names are compared ignoring case, so a purchase market "ABC" matches a market named
        // "abc"; both names are asserted non-null.
        val foundMarket = markets.find { it.name!!.equals(purchase.market!!, true) }
        this@ViewHolderHistoryPurchase.market = foundMarket

        // With no match, the raw market string from the purchase is shown instead of a display
        // name.
        val marketDisplayValue = if (foundMarket == null) purchase.market else foundMarket.displayName

        textMarket.text = marketDisplayValue
        // textContact is nullable because the layout may lack that view; the ?. call skips it in
        // that case.
        textContact?.text = resources.getString(R.string.sg_ticket_history_contact_info, marketDisplayValue)
    }
}
