/*
 * Shows a non-cancelable agreement dialog whose message holds tappable legal links, records when
 * the user agrees, and reports whether the prompt is still needed. Each public showAlert overload
 * binds an order or a user to the matching save use case, then hands off to one private builder.
 * Lambda-style callbacks are wrapped into Listener and SourceListener first, so a single path
 * builds the dialog. Link URLs are fetched on demand from the supported-locales legal data.
 * dialogRef is assigned only after show(), so link handlers rely on hyperlinks being enabled in
 * that same step.
 */
package com.belrelia.sdk.managers.covid

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import com.belrelia.sdk.core.utils.SpannableBuilder
import com.belrelia.sdk.managers.Listener
import com.belrelia.sdk.managers.R
import com.belrelia.sdk.managers.SourceListener
import com.belrelia.sdk.models.AXSFlashUser
import com.belrelia.sdk.models.AXSLegalData
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.usecases.locales.GetSupportedLocales
import com.belrelia.sdk.usecases.user.covid.save.SaveCovidAgreementForOrder
import com.belrelia.sdk.usecases.user.covid.save.SaveCovidAgreementForUser
import com.belrelia.sdk.usecases.user.covid.shouldshow.ShouldShowCovidAgreementForOrder
import com.belrelia.sdk.usecases.user.covid.shouldshow.ShouldShowCovidAgreementForUser

/**
 * Holds only use cases injected through the constructor and no mutable state, so separate
 * showAlert calls share nothing except those use cases.
 */
class CovidUIManager(
  private val shouldShowCovidAgreementForOrder: ShouldShowCovidAgreementForOrder,
  private val shouldShowCovidAgreementForUser: ShouldShowCovidAgreementForUser,
  private val saveCovidAgreementForOrder: SaveCovidAgreementForOrder,
  private val saveCovidAgreementForUser: SaveCovidAgreementForUser,
  private val getSupportedLocales: GetSupportedLocales
) {

  fun showAlert(context: Context, order: AXSOrder, onAgree: (() -> Unit)? = null, onNavigateToWebPage: (AlertDialog, String) -> Unit) {
    // A null style makes the builder fall back to the context's default dialog theme.
    showAlert(context, order, null, onAgree, onNavigateToWebPage)
  }

  fun showAlert(context: Context, order: AXSOrder, @StyleRes dialogStyle: Int?, onAgree: (() -> Unit)? = null, onNavigateToWebPage: (AlertDialog, String) -> Unit) {
    // The lambda receives the agreement time in milliseconds and stores it against this order.
    showAlert(context, dialogStyle, onAgree, onNavigateToWebPage) { saveUserOption ->
      saveCovidAgreementForOrder(SaveCovidAgreementForOrder.Request(order, saveUserOption))
    }
  }

  fun showAlert(context: Context, user: AXSFlashUser, onAgree: (() -> Unit)? = null, onNavigateToWebPage: (AlertDialog, String) -> Unit) {
    showAlert(context, user, null, onAgree, onNavigateToWebPage)
  }

  fun showAlert(context: Context, user: AXSFlashUser, @StyleRes dialogStyle: Int?, onAgree: (() -> Unit)? = null, onNavigateToWebPage: (AlertDialog, String) -> Unit) {
    // Same flow as the order variant, except the agreement time is saved against the user.
    showAlert(context, dialogStyle, onAgree, onNavigateToWebPage) { saveUserOption ->
      saveCovidAgreementForUser(SaveCovidAgreementForUser.Request(user, saveUserOption))
    }
  }

  fun showAlert(context: Context, order: AXSOrder, onAgree: Listener<Unit>? = null, onNavigateToWebPage: SourceListener<AlertDialog, String>) {
    showAlert(context, order, null, onAgree, onNavigateToWebPage)
  }

  fun showAlert(context: Context, order: AXSOrder, @StyleRes dialogStyle: Int?, onAgree: Listener<Unit>? = null, onNavigateToWebPage: SourceListener<AlertDialog, String>) {
    // Listener-based twin of the lambda overload for orders; both end in the same private builder.
    showAlert(context, dialogStyle, onAgree, onNavigateToWebPage) { saveUserOption ->
      saveCovidAgreementForOrder(SaveCovidAgreementForOrder.Request(order, saveUserOption))
    }
  }

  fun showAlert(context: Context, user: AXSFlashUser, onAgree: Listener<Unit>? = null, onNavigateToWebPage: SourceListener<AlertDialog, String>) {
    showAlert(context, user, null, onAgree, onNavigateToWebPage)
  }

  fun showAlert(context: Context, user: AXSFlashUser, @StyleRes dialogStyle: Int?, onAgree: Listener<Unit>? = null, onNavigateToWebPage: SourceListener<AlertDialog, String>) {
    // Listener-based twin of the lambda overload for users.
    showAlert(context, dialogStyle, onAgree, onNavigateToWebPage) { saveUserOption ->
      saveCovidAgreementForUser(SaveCovidAgreementForUser.Request(user, saveUserOption))
    }
  }

  fun shouldShowCovidAgreement(order: AXSOrder): Boolean {
    // Read synchronously; the !! throws a NullPointerException when the use case returns no data
    // instead of falling back to false.
    return shouldShowCovidAgreementForOrder(ShouldShowCovidAgreementForOrder.Request(order)).data!!.shouldShowAgreement
  }

  fun shouldShowCovidAgreement(user: AXSFlashUser): Boolean {
    // Like the order check, this throws when data is null.
    return shouldShowCovidAgreementForUser(ShouldShowCovidAgreementForUser.Request(user)).data!!.shouldShowAgreement
  }

  private fun loadTermsUrl(onLoaded: (String?) -> Unit) {
    loadUrl(onLoaded, AXSLegalData::termsUrl)
  }

  internal fun loadPurchaseAgreementUrl(onLoaded: (String?) -> Unit) {
    loadUrl(onLoaded, AXSLegalData::purchaseAgreementUrl)
  }

  /**
   * urlSelector picks one field from AXSLegalData, so every legal link shares a single locale
   * lookup path.
   */
  private fun loadUrl(onLoaded: (String?) -> Unit, urlSelector: (AXSLegalData) -> String?) {
    // When the result, its data or its legals are null, onLoaded still runs, but with null.
    getSupportedLocales(GetSupportedLocales.Request()) { result ->
      onLoaded(result.data?.legals?.let { urlSelector(it) })
    }
  }

  private fun showAlert(context: Context, @StyleRes dialogStyle: Int?, onAgree: (() -> Unit)?, onNavigateToWebPage: (AlertDialog, String) -> Unit, saveCovidPrompt: (saveUserOption: Long) -> Unit) {
    // Adapts the plain lambdas to the listener types; a null onAgree becomes a listener that does
    // nothing.
    showAlert(context, dialogStyle, Listener { onAgree?.invoke() }, SourceListener { source, data ->
      onNavigateToWebPage(source, data)
    }, saveCovidPrompt)
  }

  private fun showAlert(context: Context, @StyleRes dialogStyle: Int? = null, onAgree: Listener<Unit>?, onNavigateToWebPage: SourceListener<AlertDialog, String>, saveCovidPrompt: (saveUserOption: Long) -> Unit) {
    // It is non-null by the time any link is tapped, because links become clickable only in the
    // statement that assigns it.
    var dialogRef: AlertDialog? = null //set once the dialog is shown; used by the link click handler
    // Click handlers drop null URLs, so a failed lookup makes a tap do nothing.
    val text = SpannableBuilder
      .newBuilder(context, linkColor = ContextCompat.getColor(context, R.color.axsAlertLinkColor)) { onLinkClick ->
        onLinkClick { url -> if (url != null) onNavigateToWebPage(dialogRef!!, url) }
      }
      .text(R.string.axs_shared_covid_alert_message_start)
      .link(R.string.axs_shared_covid_alert_message_terms, ::loadTermsUrl)
      .text(R.string.axs_shared_covid_alert_message_separator_1)
      .link(R.string.axs_shared_covid_alert_message_purchase, ::loadPurchaseAgreementUrl)
      .text(R.string.axs_shared_covid_alert_message_separator_2)
      .link(R.string.axs_shared_covid_alert_message_liability) { callback -> loadPurchaseAgreementUrl { purchaseAgreementUrl ->
        purchaseAgreementUrl
          ?.let { context.getString(R.string.axs_shared_covid_alert_message_risk_assumption_format, it) }
          ?.let { callback(it) }
      }}
      .text(R.string.axs_shared_covid_alert_message_end)
      .build()

    // setCancelable(false) blocks back-press and outside-touch dismissal, so the neutral button is
    // the only way to close the dialog.
    val dialog = (dialogStyle?.let { AlertDialog.Builder(context, it) } ?: AlertDialog.Builder(context))
      .setTitle(R.string.axs_shared_covid_alert_title)
      .setCancelable(false)
      .setMessage(text)
      .setNeutralButton(R.string.axs_shared_covid_alert_btn, DialogInterface.OnClickListener { _, _ ->
        saveCovidPrompt(System.currentTimeMillis())
        // Runs after saveCovidPrompt, so the agreement is already recorded when the caller reacts.
        onAgree?.invoke(Unit)
      })
      .show()

    // Must follow show(), because the message view is looked up on the dialog and it is not
    // reachable before the dialog is shown.
    dialogRef = dialog.enableHyperlinks()
  }

  private fun AlertDialog.enableHyperlinks(): AlertDialog {
    // If no message TextView is found, nothing is set and the links remain plain text.
    findViewById<TextView>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
    // Returning the same dialog lets enabling the links and assigning dialogRef happen in one
    // expression.
    return this
  }
}
