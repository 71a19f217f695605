/*
 * A dialog listing generic content items under an optional banner. newInstance stores the banner
 * and items in the arguments, but the content context is set by a plain call and not saved, so a
 * recreated fragment uses OrderStatusHeader. onAttach injects fields from the parent component;
 * onCreateView stacks the banner over an Epoxy-fed RecyclerView; item taps come back through
 * onAction to open links.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.fragment

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.authorized_redirector.AuthenticatedRedirector
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.GenericContentEpoxyTransformer
import com.galrotro.android.dayofevent.tracking.DayOfEventTracking
import com.galrotro.android.dayofevent.widgets.genericlist.GenericContentAnalytics
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListBannerView
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.ComponentProviderUtils
import com.galrotro.android.utilities.chrome.CustomTabsController
import com.galrotro.domain.common.model.content.GenericContent
import javax.inject.Inject

/**
 * A list of generic content items under an optional banner, shown over the screen that opened it
 * (an event's widget). Links open in the browser, through the signed-in redirect where the item
 * asks for it.
 */
class GenericListFragment : DialogFragment(), GenericContentEpoxyTransformer.Listener {
    /**
     * All five injected fields are set in onAttach; being lateinit, reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var customTabController: CustomTabsController

    @Inject
    lateinit var authenticatedRedirector: AuthenticatedRedirector

    @Inject
    lateinit var dayOfEventTracking: DayOfEventTracking

    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory2

    @Inject
    lateinit var analytics: GenericContentAnalytics

    private var genericContentContext: GenericContentContext? = null

    /**
     * Takes effect only if called before onCreateView, which reads the value once when building
     * the models.
     */
    fun setGenericContentContext(context: GenericContentContext) {
        genericContentContext = context
    }

    /**
     * The parent component must implement Injector; this is a plain cast, so any other component
     * throws ClassCastException here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (ComponentProviderUtils.findParentComponent(this) as Injector).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Throws IllegalStateException when the fragment has no arguments, so it must be created
        // through newInstance.
        val arguments = requireArguments()
        val items = arguments.getParcelableArrayList<GenericContent.Item>(ARG_LIST).orEmpty()
        val controller = NoDuplicateSimpleEpoxyController()
        // This fragment is the transformer's listener, so item actions in the list call onAction.
        controller.setModels(GenericContentEpoxyTransformer.convert(genericContentContext ?: GenericContentContext.OrderStatusHeader(), items, this))
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            arguments.getParcelable<GenericContent.Item.ItemImage>(ARG_BANNER)?.let { banner ->
                addView(GenericListBannerView(context).apply { setData(banner) })
            }
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = controller.adapter
            })
        }
    }

    override fun onAction(action: GenericContent.Item.ItemAction.Action) {
        val meta = action.meta
        // An action with no meta or no URL is ignored.
        val url = meta?.url ?: return
        // Only webview meta with the redirect flag goes through the redirector, with its analytics
        // target and redirect_url as the query parameter name; every other link opens in whatever
        // app handles the URL.
        if (meta is GenericContent.Item.ItemAction.Action.Meta.WebviewMeta && meta.useAuthenticatedRedirect) {
            authenticatedRedirector.loadAuthenticatedUri(Uri.parse(url), meta.targetForAnalytics, QUERY_PARAM_NAME)
        } else {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                // No app on the device opens the link; the list stays as it is.
            }
        }
    }

    companion object {
        private const val ARG_BANNER = "arg_banner"
        private const val ARG_LIST = "arg_list"
        private const val QUERY_PARAM_NAME = "redirect_url"

        fun newInstance(bannerData: GenericContent.Item.ItemImage?, list: List<GenericContent.Item>): GenericListFragment =
            GenericListFragment().apply {
                // The list is copied into a new ArrayList, so later changes to the caller's list
                // do not reach the arguments; a null banner is stored as null and yields no banner
                // view.
                arguments = bundleOf(ARG_BANNER to bannerData, ARG_LIST to ArrayList(list))
            }

        interface Injector {
            fun inject(fragment: GenericListFragment)
        }
    }
}
