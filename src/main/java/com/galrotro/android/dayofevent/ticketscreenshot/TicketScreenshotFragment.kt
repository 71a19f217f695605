/*
 * Shows a group of event ticket screenshots as full-screen swipeable pages, with a presenter
 * deciding what to show. The start index and ticket group travel in the arguments bundle and reach
 * the presenter in onCreate. The presenter is bound in onStart and unbound in onStop, and in
 * between it calls back into the loading, content, error and navigation-visibility methods. Taps
 * and mainly vertical flings on the pager are forwarded to the presenter. The private adapter
 * reuses detached page views from a stack, keeps one image request per page view, and routes any
 * load error to the error state.
 */
package com.galrotro.android.dayofevent.ticketscreenshot

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.GestureDetectorCompat
import androidx.viewpager.widget.PagerAdapter
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.ticketscreenshot.databinding.SgEventTicketsScreenshotFragmentBinding
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotPresenter
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotView
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotViewModel
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.view.MultiStateView
import com.galrotro.barcode.dagger.Screenshot
import java.util.Stack
import javax.inject.Inject
import kotlin.math.abs

class TicketScreenshotFragment : BaseGalroTroFragment<Parcelable, TicketScreenshotFragmentComponent>(), TicketScreenshotView {
    @Inject
    lateinit var presenter: TicketScreenshotPresenter

    @Screenshot
    @Inject
    lateinit var imageLoader: SgImageLoader

    @Inject
    lateinit var resourcesHelper: ResourcesHelper

    override fun onCreate() {
        super.onCreate()
        // With no arguments bundle, setData is never called. A missing start index defaults to 0,
        // while a missing ticket group fails fast with IllegalArgumentException.
        arguments?.let {
            val startIndex = it.getInt(ARG_START_INDEX, 0)
            val ticketGroup = it.getParcelable<EventTicketGroup>(ARG_TICKET_GROUP) ?: throw IllegalArgumentException("Event ticket group must be provided")
            presenter.setData(startIndex, ticketGroup)
        }
    }

    override fun createInitialState(): Parcelable? = null
    /**
     * The activity component must implement TicketScreenshotFragmentComponentProvider, or this
     * cast throws ClassCastException.
     */
    override fun generateFragmentComponent(activityComponent: Any): TicketScreenshotFragmentComponent = (activityComponent as TicketScreenshotFragmentComponentProvider)
        .ticketScreenShotFragmentComponentBuilder()
        .build()

    override fun injectSelf(ticketScreenshotFragmentComponent: TicketScreenshotFragmentComponent) = ticketScreenshotFragmentComponent.inject(this)

    override fun onStart() {
        super.onStart()
        // Binding here and unbinding in onStop limits presenter callbacks to the started period,
        // when the binding and adapter already exist.
        presenter.bind(this)
    }

    override fun onStop() {
        presenter.unbind()
        super.onStop()
    }

    /**
     * Every context handed out is wrapped in the SDK theme, and onCreateCustomView clones its
     * inflater with this context so the layout is inflated with that theme.
     */
    override fun getContext(): Context? = super.getContext()?.let { context ->
        ContextThemeWrapper(context, SdkTheme.requireTheme())
    }

    companion object {
        private const val ARG_TICKET_GROUP = "arg_ticket_group"
        private const val ARG_START_INDEX = "start_index"
        private const val ARG_TICKET = "arg_ticket"

        fun newInstance(eventTicket: EventTicket, ticketGroup: EventTicketGroup): TicketScreenshotFragment {
            // indexOfFirst gives -1 when no ticket id matches, and coerceAtLeast turns that into
            // 0. For example, the third ticket of a group gives 2, and an absent ticket gives 0.
            val index = ticketGroup.tickets.indexOfFirst { it.id == eventTicket.id }.coerceAtLeast(0)
            return TicketScreenshotFragment().apply {
                arguments = bundleOf(
                    ARG_START_INDEX to index,
                    ARG_TICKET to eventTicket,
                    ARG_TICKET_GROUP to ticketGroup
                )
            }
        }
    }

    private var gestureDetectorCompat: GestureDetectorCompat? = null

    private lateinit var binding: SgEventTicketsScreenshotFragmentBinding
    private lateinit var ticketScreenshotAdapter: TicketScreenshotAdapter

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): CoordinatorLayout? {
        binding = SgEventTicketsScreenshotFragmentBinding.inflate(inflater.cloneInContext(requireContext()), container, false)
        return binding.root
    }

    override fun onAfterCreateView(fragmentCreationState: FragmentCreationState?, savedInstanceState: Bundle?) {
        super.onAfterCreateView(fragmentCreationState, savedInstanceState)
        // The toolbar's icon and title are cleared; backButton is the only way to navigate back
        // here.
        binding.toolbar.navigationIcon = null
        binding.toolbar.title = ""

        binding.backButton.setOnClickListener { presenter.navigateBack() }

        val context = requireContext()

        // The detector sees every pager touch. Its result is returned from the touch listener, so
        // the pager still handles an event itself when the detector reports it as unhandled.
        GestureDetectorCompat(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    presenter.onScreenTouched()
                    return super.onSingleTapUp(e)
                }

                override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                    // Velocity magnitudes are compared, so only a mainly vertical fling counts.
                    if (abs(velocityY) > abs(velocityX)) {
                        presenter.onFling()
                    }
                    return super.onFling(e1, e2, velocityX, velocityY)
                }
            }
        ).also { compat ->
            binding.pager.setOnTouchListener { _, event ->
                compat.onTouchEvent(event)
            }
            // Stored on the fragment so the detector can be reached after this method returns.
            gestureDetectorCompat = compat
        }

        // Passing showErrorState as the callback means a failed load on any single page switches
        // the whole screen to the error state with tap-to-retry.
        ticketScreenshotAdapter = TicketScreenshotAdapter(imageLoader, context, ::showErrorState)
        binding.pager.adapter = ticketScreenshotAdapter
        binding.pagerIndicator.attachToViewPager2(binding.pager, ticketScreenshotAdapter)
        // Selecting a dot in the indicator moves the pager to that page.
        binding.pagerIndicator.setOnPageSelectedListener { binding.pager.currentItem = it }
        binding.pagerIndicator.setColors(
            ContextCompat.getColor(requireContext(), R.color.sg_white_alpha_32),
            ContextCompat.getColor(requireContext(), R.color.sg_palette_white)
        )
    }

    override fun showScreenshots(viewModel: TicketScreenshotViewModel.Content) {
        showContentState()
        // The adapter gets the urls before currentItem is set, so the pager already knows how many
        // pages there are.
        ticketScreenshotAdapter.updateData(viewModel.urls)
        // A start index past the end falls back to the first page. For example, a start index of 3
        // with 2 urls shows page 0.
        val index = if (viewModel.startIndex < viewModel.urls.size) viewModel.startIndex else 0
        binding.pager.currentItem = index
    }

    private fun showContentState() {
        binding.multiStateView.setContentState(MultiStateView.STATE_CONTENT)
        // Retry clicks are replaced with a no-op here and in the loading state, so
        // presenter.reload only runs from the error state.
        binding.multiStateView.setOnTapToRetryClickListener {}
    }

    override fun showErrorState() {
        binding.multiStateView.setContentState(MultiStateView.STATE_ERROR)
        binding.multiStateView.setOnTapToRetryClickListener { presenter.reload() }
    }

    override fun showLoadingState() {
        binding.multiStateView.setContentState(MultiStateView.STATE_LOADING)
        binding.multiStateView.setOnTapToRetryClickListener {}
    }

    override fun showNavigationViews() {
        // The toolbar is made visible when the animation starts and slides back to its laid-out
        // position.
        binding.toolbar.animate()
            .withStartAction { binding.toolbar.visibility = View.VISIBLE }
            .translationY(0f)
            .setInterpolator(DecelerateInterpolator())
            .start()

        binding.pagerIndicator.animate()
            .withStartAction { binding.pagerIndicator.alpha = 0f }
            .withStartAction { binding.pagerIndicator.visibility = View.VISIBLE }
            .alpha(1f)
            .setInterpolator(DecelerateInterpolator())
            .start()
    }

    override fun hideNavigationViews() {
        // Shifting up by the toolbar's bottom edge moves it fully above the top of the screen. Its
        // visibility is left unchanged, so showNavigationViews only needs to reset the
        // translation.
        binding.toolbar.animate()
            .translationY(-binding.toolbar.bottom.toFloat())
            .setInterpolator(AccelerateInterpolator())
            .start()

        // The indicator only fades out and stays VISIBLE.
        binding.pagerIndicator.animate()
            .alpha(0f)
            .setInterpolator(AccelerateInterpolator())
            .start()
    }

    /**
     * Three collections cooperate here. views holds detached page views ready for reuse,
     * viewsActive maps a position to the view currently attached for it, and imageRequests maps a
     * page view to its latest image request.
     */
    private class TicketScreenshotAdapter(
        private val imageLoader: SgImageLoader,
        private val context: Context,
        private val errorCallback: () -> Unit
    ) : PagerAdapter() {
        private var imageRequest: SgImageLoader.Disposable? = null
        private val imageRequests = HashMap<View, SgImageLoader.Disposable?>()
        private val views = Stack<View>()
        private val viewsActive = SparseArray<View>()
        private var urls: List<Uri>? = null

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // When urls is null the count is 0, so the pager does not ask for pages and this
            // lookup is not reached.
            val url = urls?.get(position)
            // Reuse a recycled page view when one is available
            val view = if (views.isEmpty()) LayoutInflater.from(context)
                .inflate(R.layout.sg_event_tickets_ticket_screenshot_view, container, false) else views.pop()
            updateView(view, url)
            container.addView(view)
            // Recording the attached view by position lets updateData reload exactly the pages now
            // on screen.
            viewsActive.put(position, view)
            return view
        }

        private fun updateView(view: View, url: Uri?) {
            val imageView = view.findViewById<ImageView>(R.id.screenshot)!!
            // A request is held per page view, so only this view's previous load is cancelled
            // before this page's load starts.
            imageRequests.remove(view)?.dispose()
            // with brings the RequestLoader scope into play, which is where load and listener are
            // resolved.
            val loader = with(SgImageLoader.RequestLoader) {
                imageLoader.load(url).listener(onError = errorCallback)
            }
            imageRequest = loader.into(imageView)
            imageRequests[view] = imageRequest
        }

        override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
            val v = view as View
            container.removeView(v)
            viewsActive.remove(position)
            // The destroyed view goes back to the pool, and its old image request stays in
            // imageRequests until updateView reuses that view and disposes it.
            views.push(v)
        }

        override fun getCount(): Int = urls?.size ?: 0

        /**
         * Each page's key object is its own view, so identity comparison is enough.
         */
        override fun isViewFromObject(view: View, o: Any): Boolean = view === o

        fun updateData(urls: List<Uri>) {
            // Same data: reload the visible pages instead of rebuilding the pager
            if (this.urls != null && this.urls == urls)
                for (i in 0 until viewsActive.size()) {
                    val position = viewsActive.keyAt(i)
                    // The position key from viewsActive indexes into the unchanged url list, so
                    // each page reloads its own url.
                    updateView(viewsActive.valueAt(i), this.urls?.get(position))
                }
            else {
                this.urls = urls
                notifyDataSetChanged()
            }
        }
    }
}
