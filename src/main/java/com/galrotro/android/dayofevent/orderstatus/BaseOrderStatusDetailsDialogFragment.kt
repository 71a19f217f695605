/*
 * A dialog fragment that shows an order's status title and message, with an optional button that
 * opens the order page through an authenticated redirect. newInstance packs the event id, title,
 * message and URL into the arguments bundle, and onCreateDialog reads them back. Fields are
 * injected in onCreate from the parent component, which must implement Injector. The custom tabs
 * controller is bound in onCreate and unbound in onDestroy. Showing the dialog and clicking the
 * link are both reported to analytics with the event id.
 */
package com.galrotro.android.dayofevent.orderstatus

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.galrotro.android.authorized_redirector.AuthenticatedRedirector
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository
import com.galrotro.android.ui.ComponentProviderUtils
import com.galrotro.android.utilities.chrome.CustomTabsController
import javax.inject.Inject

/**
 * The details of an order that is not ready yet: its status text, and a link to the order
 * page that opens with the user's session.
 */
open class BaseOrderStatusDetailsDialogFragment : DialogFragment() {

    @Inject lateinit var analytics: OrderStatusAnalytics
    @Inject lateinit var eventTicketsRepository: EventTicketsRepository
    @Inject lateinit var customTabsController: CustomTabsController
    @Inject lateinit var authenticatedRedirector: AuthenticatedRedirector

    /**
     * This throws if the fragment has no arguments or no event id, which happens when it was not
     * created through newInstance.
     */
    private val eventId: String get() = requireArguments().getString(KEY_EVENT_ID)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (ComponentProviderUtils.findParentComponent(this) as Injector).inject(this)
        customTabsController.bind(this)
    }

    override fun onDestroy() {
        // Unbinding comes before super.onDestroy, which mirrors the order used for binding in
        // onCreate.
        customTabsController.unbind(this)
        super.onDestroy()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        analytics.onDetailsShown(eventId)
        val args = requireArguments()
        val url = args.getString(KEY_URL)
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(KEY_TITLE))
            .setMessage(args.getString(KEY_MESSAGE))
            .setNegativeButton(android.R.string.ok, null)
            .apply {
                // With a null URL, only the OK button is shown and openUrl can never run.
                if (url != null) {
                    setPositiveButton(R.string.sg_order_status_details_link) { _, _ -> openUrl(url) }
                }
            }
            .create()
    }

    private fun openUrl(url: String) {
        analytics.onLinkClick(eventId, url)
        // The URL is not opened directly. It is handed to the redirector together with the
        // analytics target and the query parameter name.
        authenticatedRedirector.loadAuthenticatedUri(Uri.parse(url), ANALYTICS_TARGET, QUERY_PARAM_NAME)
    }

    interface Injector {
        fun inject(fragment: BaseOrderStatusDetailsDialogFragment)
    }

    companion object {
        private const val KEY_EVENT_ID = "order_status_event_id"
        private const val KEY_TITLE = "order_status_title"
        private const val KEY_MESSAGE = "order_status_message"
        private const val KEY_URL = "order_status_url"
        private const val ANALYTICS_TARGET = "order_status"
        private const val QUERY_PARAM_NAME = "redirect_url"

        /**
         * Title, message and URL may be null. bundleOf stores the nulls, and getString returns
         * them as null.
         */
        fun newInstance(eventId: String, title: String?, message: String?, url: String?) =
            BaseOrderStatusDetailsDialogFragment().apply {
                arguments = bundleOf(KEY_EVENT_ID to eventId, KEY_TITLE to title, KEY_MESSAGE to message, KEY_URL to url)
            }
    }
}
