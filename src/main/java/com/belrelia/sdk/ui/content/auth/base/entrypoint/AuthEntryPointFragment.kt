package com.belrelia.sdk.ui.content.auth.base.entrypoint

import android.net.Uri
import androidx.viewbinding.ViewBinding
import com.belrelia.sdk.core.utils.SpannableBuilder
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.ext.launchInBrowser
import com.belrelia.sdk.ui.content.auth.base.AuthStepFragment
import com.belrelia.sdk.ui.template.AXSBanner

abstract class AuthEntryPointFragment<Binding : ViewBinding> : AuthStepFragment<Binding>() {

    /**
     * The [AuthEntryPointViewModel] for this fragment.
     */
    override fun getAuthStepViewModel(): AuthEntryPointViewModel = model

    /**
     * Subclasses supply the view model here; authStepViewModel returns this same instance on every
     * read.
     */
    protected abstract val model: AuthEntryPointViewModel

    /**
     * Shows a [SpannableBuilder]-based Distil error in the provided [banner].
     *
     * Clicking the action text opens the web browser to the URL provided by
     * [distilHelpUrl][AuthEntryPointViewModel.distilHelpUrl] using [launchInBrowser].
     *
     * @param banner The [AXSBanner] to show the error in.
     */
    @Suppress("UNUSED") protected fun showDistilError(banner: AXSBanner) {
        // The message span is regular and the action span is bold; only the action span is
        // clickable. The help URL is read at click time, so it follows the region current when
        // tapped.
        val messageData = listOf(
            SpannableBuilder.SpanData(
                text = getString(R.string.axs_app_distil_blocked_error_msg),
                fontRes = R.font.axs_sdk_font_regular
            ),
            SpannableBuilder.SpanData(
                text = getString(R.string.axs_app_distil_blocked_error_action),
                fontRes = R.font.axs_sdk_font_bold,
                onClick = {
                    context?.launchInBrowser(Uri.parse(model.distilHelpUrl))
                }
            )
        )

        // The banner is built with requireContext(), while the click handler uses the nullable
        // context and opens nothing if the fragment is detached by then.
        banner.reset()
            .message(
                type = AXSBanner.Type.Warning,
                message = SpannableBuilder.buildSpannable(requireContext(), messageData)
            )
            .icon(R.drawable.axs_ic_close)
            .show()
    }
}
