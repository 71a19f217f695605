/*
 * Decides whether the user in a given region must fill the 1099 form, and if so shows an alert
 * whose button passes an environment-specific form URL to a caller callback. Every check starts
 * with the Is1099FormRequired use case. reloadStatus adds the Get1099Status result, and
 * shouldShowTooltip adds the tooltip count from stored form data. markTooltipAsShown only forwards
 * to its use case.
 */
package com.belrelia.sdk.ui.data

import android.app.AlertDialog
import android.content.Context

import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.base.AXSEnvironment
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.usecases.user.profile.form1099.Get1099Status
import com.belrelia.sdk.usecases.user.profile.form1099.GetStored1099FormData
import com.belrelia.sdk.usecases.user.profile.form1099.Is1099FormRequired
import com.belrelia.sdk.usecases.user.profile.form1099.Mark1099TooltipAsShown

internal class Form1099Helper(
    private val config: AXSSDK.Config,
    private val is1099FormRequired: Is1099FormRequired,
    private val get1099Status: Get1099Status,
    private val getStored1099FormData: GetStored1099FormData,
    private val mark1099TooltipAsShown: Mark1099TooltipAsShown,
) {

    /**
     * Returns the same flag that decided the alert, so the caller can tell whether a dialog is now
     * on screen.
     */
    fun showFormAlertIfRequired(context: Context, region: AXSRegionData, openForm: (String) -> Unit): Boolean {
        val shouldShow = shouldFillForm(region)
        if (shouldShow) {
            showFormAlert(context, openForm)
        }
        return shouldShow
    }

    /**
     * The dialog has only a positive button, and the form URL is resolved when it is tapped rather
     * than when the dialog is built.
     */
    fun showFormAlert(context: Context, openForm: (String) -> Unit) {
        AlertDialog
            .Builder(context)
            .setTitle(R.string.axs_1099_modal_header)
            .setMessage(R.string.axs_1099_modal_text)
            .setPositiveButton(R.string.axs_1099_modal_btn) { _, _ ->
                openForm(getFormUrl(context))
            }
            .create()
            .show()
    }

    fun getExplanationUrl(context: Context) = context.getString(R.string.axs_url_form_1099_explanation)

    /**
     * Expects the use case result to carry data; a null data throws NullPointerException through
     * the !! operator.
     */
    fun shouldFillForm(region: AXSRegionData) = is1099FormRequired.invoke(Is1099FormRequired.Request(region)).data!!.mustFill1099

    /**
     * forced is passed on as forceReload. When the region does not require the form, this returns
     * false without asking Get1099Status, so both checks must say true.
     */
    suspend fun reloadStatus(forced: Boolean, region: AXSRegionData): Boolean {
        if (!shouldFillForm(region)) return false
        return get1099Status
            .invoke(Get1099Status.Request(forceReload = forced))
            .data!!.mustFill1099

    }

    fun shouldShowTooltip(region: AXSRegionData): Boolean {
        if (!is1099FormRequired.invoke(Is1099FormRequired.Request(region)).data!!.mustFill1099) return false
        val data = getStored1099FormData.invoke(GetStored1099FormData.Request()).data!!.data
        // Missing stored data means no tooltip. With MAX_TOOLTIPS = 3, a count of 2 gives true and
        // a count of 3 gives false.
        return data != null && data.tooltipsShown < MAX_TOOLTIPS
    }

    fun markTooltipAsShown() {
        mark1099TooltipAsShown.invoke(Mark1099TooltipAsShown.Request())
    }

    /**
     * Any environment other than PRODUCTION gets the QA URL.
     */
    private fun getFormUrl(context: Context) = context.getString(
        if (config.environment == AXSEnvironment.PRODUCTION) R.string.axs_url_form_1099_prod else R.string.axs_url_form_1099_qa
    )

    companion object {
        private const val MAX_TOOLTIPS = 3
    }

}
