/*
 * Builds the shared ticket details screen: on view creation it asks the view model to load its
 * data and either builds the screen or navigates straight back up. Building wires the home button,
 * an optional card flip between two faces, a bottom sheet whose slide offset cross-fades a short
 * and a full event info block, the event image, description, ticket back, safety badges and policy
 * links. Every link goes through getWebPageNavigationDirection, whose base version returns null,
 * so links do nothing unless a subclass supplies a destination. Screen brightness is forced to
 * full while resumed and restored on pause, and the flip state lives in the view model so it is
 * re-applied when the view is built again.
 */
package com.belrelia.sdk.ui.content.tickets.details.base

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import android.webkit.WebViewClient

import androidx.lifecycle.Lifecycle
import androidx.navigation.NavDirections
import androidx.viewbinding.ViewBinding

import com.belrelia.sdk.analytics.AnalyticsProvider
import com.belrelia.sdk.models.AXSEvent
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSSafetyIcon
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.getUI
import com.belrelia.sdk.ui.base.utils.ext.screenBrightness
import com.belrelia.sdk.ui.base.utils.ext.launchGeo
import com.belrelia.sdk.ui.base.utils.ext.makeGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisible
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.marquee
import com.belrelia.sdk.ui.base.utils.ext.setHtmlText
import com.belrelia.sdk.ui.base.utils.ext.getAnalyticsVeritixEventId
import com.belrelia.sdk.ui.base.utils.ext.setWithUrlHandling
import com.belrelia.sdk.ui.base.utils.widgets.LinkTextView
import com.belrelia.sdk.ui.content.tickets.details.base.helpers.TicketDetailsHelper
import com.belrelia.sdk.ui.databinding.AxsTicketsBaseTicketDetailsIncludeBinding
import com.belrelia.sdk.ui.template.AXSEventView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation

import kotlin.math.max
import kotlin.math.pow

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

/**
 * Subclasses supply the binding, view model, order, the included details binding and the view that
 * carries the bottom sheet behaviour; flipData is optional.
 */
internal abstract class TicketDetailsBaseFragment<Binding : ViewBinding, Model : TicketDetailsBaseViewModel> :
    BaseFragment<Binding>() {

    protected abstract val viewModel: Model

    protected abstract val order: AXSOrder

    protected abstract val ticketDetailsBinding: AxsTicketsBaseTicketDetailsIncludeBinding
    protected abstract val bottomSheetView: View

    /**
     * With the default null, the back-info button is hidden and all flip and ticket back handling
     * is skipped.
     */
    protected open val flipData: FlipData? = null

    /**
     * Assigned only at the end of initBottomSheet, so it stays uninitialised when data loading
     * fails; navigateUp checks for that case.
     */
    private lateinit var bottomSheet: BottomSheetBehavior<View>

    /**
     * Captured in onResume before brightness is forced to 1f; reading after the write would save
     * 1f and onPause would then leave the screen at full brightness.
     */
    private var initialBrightness: Float = 0f

    protected val analyticsProvider: AnalyticsProvider by inject()
    /**
     * Evaluated once, on first use; it picks the close or back icon and is sent with every
     * analytics event.
     */
    protected val isUpcomingMode by lazy { getNavController().has(R.id.axs_upcoming_event) }

    /**
     * Lets helpers reach the current order and open links through the same navigation path as this
     * screen, so a null direction silently drops the link.
     */
    protected val ticketDetailsHelperHandler = object : TicketDetailsHelper.SideActionHandler {
        override val order: AXSOrder
            get() = this@TicketDetailsBaseFragment.order

        override fun openWebPage(url: String) {
            getWebPageNavigationDirection(url)?.let { navigationDirection ->
                getNavController().navigate(navigationDirection)
            }
        }
    }

    /**
     * Returning null makes every link click a no-op; subclasses override this to map a URL to a
     * navigation destination.
     */
    protected open fun getWebPageNavigationDirection(url: String): NavDirections? {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When loading fails, navigateUp runs before the bottom sheet exists, so it takes the
        // immediate super path with no collapse delay.
        if (viewModel.loadRequiredData()) init() else navigateUp()
    }

    override fun onResume() {
        super.onResume()
        initialBrightness = requireActivity().screenBrightness
        requireActivity().screenBrightness = 1f
    }

    override fun onPause() {
        super.onPause()
        requireActivity().screenBrightness = initialBrightness
    }

    protected open fun init() {
        ticketDetailsBinding.axsTicketsDetailsHomeButton.setImageResource(
            if (isUpcomingMode) R.drawable.axs_ic_toolbar_close else R.drawable.axs_ic_toolbar_back
        )
        ticketDetailsBinding.axsTicketsDetailsHomeButton.setOnClickListener {
            navigateUp()
        }
        // The policy links group is shown only when the view model reports policy info as
        // supported.
        ticketDetailsBinding.axsTicketDetailsEventPolicyGroup.makeVisibleOrGone(viewModel.policyInfoSupported())
        initFlip()
        initBottomSheet()
        initEventInfo()
        initTicketBack()
        initSafetyBadges()
        initPolicyInfo()
    }

    private fun initPolicyInfo() {
        // The URLs are read once here; if the fragment has no context they are null and the
        // matching clicks do nothing.
        val eventShippingPolicyUrl = context?.getString(R.string.axs_url_jp_event_shipping_policy)
        val eventRefundPolicyUrl = context?.getString(R.string.axs_url_jp_event_refund_policy)
        val eventTokushohoPolicyUrl = context?.getString(R.string.axs_url_jp_event_tokushoho_policy)
        ticketDetailsBinding.axsTicketDetailsEventShippingPolicy.setOnClickListener {
            eventShippingPolicyUrl?.let { url ->
                getWebPageNavigationDirection(url)?.let { navigationDirection ->
                    getNavController().navigate(navigationDirection)
                }
            }
        }
        ticketDetailsBinding.axsTicketDetailsEventRefundPolicy.setOnClickListener {
            eventRefundPolicyUrl?.let { url ->
                getWebPageNavigationDirection(url)?.let { navigationDirection ->
                    getNavController().navigate(navigationDirection)
                }
            }
        }
        ticketDetailsBinding.axsTicketDetailsEventTokushohoPolicy.setOnClickListener {
            eventTokushohoPolicyUrl?.let { url ->
                getWebPageNavigationDirection(url)?.let { navigationDirection ->
                    getNavController().navigate(navigationDirection)
                }
            }
        }
    }

    private fun initEventInfo() {
        // The same blurred drawable serves as placeholder and error image, and a successfully
        // loaded image is blurred by BlurTransformation before display.
        Picasso.get()
            .load(order.event.imageUrl)
            .placeholder(R.drawable.axs_placeholder_event_blurred)
            .error(R.drawable.axs_placeholder_event_blurred)
            .transform(BlurTransformation(context))
            .into(ticketDetailsBinding.axsTicketDetailsImg)
        initShortEventInfo(order.event)
        initFullEventInfo(order.event)
    }

    private fun initSafetyBadges() {
        // Observed on the view lifecycle; null data hides the divider and leaves the badge view
        // untouched.
        viewModel.safetyBadges.observe(viewLifecycleOwner) { safetyBadgesData ->
            ticketDetailsBinding.axsTicketDetailsEventInfoDivider1.makeVisibleOrGone(safetyBadgesData != null)
            safetyBadgesData?.run {
                // The vaccination message is needed when at least one badge category is
                // vaccination-required or negative-test-required.
                val vaccinationMessageRequired =
                    badges.any { it.category in VACCINATION_MSG_REQUIRED_STATUSES }
                ticketDetailsBinding.axsTicketDetailsEventSafetyBadges
                    .setSafetyBadges(badges)
                    .setVenueSafetyUrl(venueUrl, vaccinationMessageRequired) { url ->
                        url?.let(::getWebPageNavigationDirection)?.let { getNavController().navigate(it) }
                    }
            }
        }
    }

    private fun initTicketBack() {
        // Does nothing without flipData; null HTML hides the back-info button, otherwise newlines
        // become line breaks before the HTML reaches the content holder.
        viewModel.ticketBack.observe(viewLifecycleOwner) { ticketBackHtml ->
            flipData?.let { flipData ->
                if (ticketBackHtml != null) {
                    ticketDetailsBinding.axsTicketDetailsEventBackInfo.makeVisible()
                    flipData.contentHolder.setWithUrlHandling(
                        this@TicketDetailsBaseFragment,
                        prepareHtmlText(ticketBackHtml)
                    ) {
                        getWebPageNavigationDirection(it)?.let { dir ->
                            getNavController().navigate(dir)
                        }
                    }
                } else {
                    ticketDetailsBinding.axsTicketDetailsEventBackInfo.makeGone()
                }
            }
        }
    }

    private fun initBottomSheet() {
        // Built into a local first and stored in the field only after the callback, touch listener
        // and expand timer are set up.
        val bottomSheet = BottomSheetBehavior.from(bottomSheetView)

        bottomSheet.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(view: View, offset: Float) {
                // Slide updates are applied only while resumed, so offsets delivered in other
                // lifecycle states do not touch the views.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    updateAnimationState(offset)
                }
            }

            override fun onStateChanged(view: View, state: Int) {
                // Any state other than fully expanded, including dragging and settling, reports
                // false; reaching collapsed also sends an analytics event, including the collapse
                // started by navigateUp.
                viewModel.screenExpanded.value = (state == BottomSheetBehavior.STATE_EXPANDED)
                if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                    trackEvent("ticketBarcodeEventDetails")
                }
            }
        })

        // The sheet starts collapsed and is expanded 250 ms later, so it animates up once the
        // screen is shown.
        bottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
        // Returning false leaves the touch event to the scroll view, so scrolling still works
        // while dragging is paused.
        ticketDetailsBinding.axsTicketDetailsEventInfoScroll.setOnTouchListener { _, event ->
            // Keep the sheet in place while the event info is being scrolled
            bottomSheet.isDraggable =
                event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL
            false
        }

        scope.launch(getUI()) {
            delay(250)
            bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
        }

        this@TicketDetailsBaseFragment.bottomSheet = bottomSheet
    }

    private fun setFlipForwardEnabled(isEnabled: Boolean) {
        ticketDetailsBinding.axsTicketDetailsEventBackInfo.isEnabled = isEnabled
    }

    private fun setFlipBackEnabled(isEnabled: Boolean) {
        // No-op when there is no flipData.
        flipData?.let {
            it.flipBackBtn.isEnabled = isEnabled
        }
    }

    private fun initShortEventInfo(event: AXSEvent) {
        ticketDetailsBinding.axsTicketsDetailsEventShortInfoTitle.text = event.title

        val eventDateInfo = AXSEventView.formatEventDate(requireContext(), event)
        // The time is appended straight after the date with no separator, so any spacing must come
        // from formatEventDate.
        val eventInfo = "${eventDateInfo.day} ${eventDateInfo.date}${eventDateInfo.time}"
        ticketDetailsBinding.axsTicketsDetailsEventShortInfoDate.text =
            if (event.venue.title.isEmpty()) {
                eventInfo
            } else {
                requireContext().getString(R.string.axs_ticket_detail_date_venue_format, eventInfo, event.venue.title)
            }

        ticketDetailsBinding.axsTicketsDetailsEventShortInfoTitle.marquee()
        ticketDetailsBinding.axsTicketsDetailsEventShortInfoDate.marquee()
    }

    private fun initFullEventInfo(event: AXSEvent) {
        val venue = event.venue
        val eventDateInfo = AXSEventView.formatEventDate(requireContext(), event)
        ticketDetailsBinding.axsTicketDetailsEventInfoDay.text = eventDateInfo.day
        ticketDetailsBinding.axsTicketDetailsEventInfoDate.text = eventDateInfo.date
        ticketDetailsBinding.axsTicketDetailsEventInfoTime.text = eventDateInfo.time
        ticketDetailsBinding.axsTicketDetailsEventInfoTitle.text = event.title
        // makeVisibleOrGone returns the view, so the text is set even when hidden; a null
        // presentedBy hides the view and sets empty text.
        ticketDetailsBinding.axsTicketDetailsEventInfoPresentedBy
            .makeVisibleOrGone(event.presentedBy != null)
            .setHtmlText(event.presentedBy.orEmpty())
        ticketDetailsBinding.axsTicketDetailsEventInfoSubTitle
            .makeVisibleOrGone(event.supporting != null)
            .text = event.supporting ?: ""
        // Empty titles and null parts are dropped; for example title "Hall", city "Osaka" and a
        // null state give "Hall, Osaka".
        ticketDetailsBinding.axsTicketDetailsEventInfoLocation.text = listOfNotNull(
            venue.title.takeIf { it.isNotEmpty() },
            venue.city,
            venue.state
        ).joinToString(", ")

        // Shown when both coordinates exist or the venue has a title, so launchGeo can receive
        // null coordinates with only a title.
        ticketDetailsBinding.axsTicketDetailsEventInfoLocateBtn.makeVisibleOrGone(
            (venue.latitude != null && venue.longitude != null) || venue.title.isNotEmpty()
        )
        ticketDetailsBinding.axsTicketDetailsEventInfoLocateBtn.setOnClickListener {
            context?.launchGeo(venue.latitude, venue.longitude, venue.title)
        }

        if (event.description != null) {
            with(ticketDetailsBinding.axsTicketDetailsEventInfoDescription) {
                // With a WebViewClient set, link navigation stays inside the WebView instead of
                // being handed to another app.
                webViewClient = WebViewClient()
                setBackgroundColor(Color.TRANSPARENT)
                // The WebView background colour doesn't style the page itself,
                // so the text colour is set by a style in the HTML
                val htmlData = "<html><head><style type=\"text/css\">body{color: #FFFFFF}</style></head><body>" +
                        "${event.description}</body></html>"
                // The HTML is base64-encoded because plain loadData treats '#' and '%' specially,
                // and the style holds "#FFFFFF"; the charset names the UTF-8 bytes, as the
                // default is US-ASCII.
                loadData(Base64.encodeToString(htmlData.toByteArray(), Base64.NO_PADDING), "text/html; charset=utf-8", "base64")
            }
        } else {
            // With no description, the whole description group is hidden, not just the WebView.
            ticketDetailsBinding.axsTicketDetailsEventInfoDescriptionGroup.makeGone()
        }
    }

    private fun initFlip() {
        ticketDetailsBinding.axsTicketDetailsEventBackInfo
            .makeVisibleOrGone(flipData != null)

        flipData?.let { data ->
            val scale = resources.displayMetrics.density * CAMERA_SCALE_FACTOR
            changeCameraDistance(data.back, scale)
            changeCameraDistance(data.target, scale)

            data.flipBackBtn.setOnClickListener {
                runFlipAnimation(data, false)
            }

            ticketDetailsBinding.axsTicketDetailsEventBackInfo.setOnClickListener {
                runFlipAnimation(data, true)
                trackEvent("ticketBarcodeTicketBack")
            }
        }

        // A restored flipped state is applied without animation: the back face is shown, the front
        // face hidden, and only the flip-back button is enabled.
        if (viewModel.isFlipped) {
            flipData?.let { data ->
                preUpdateViewsVisibility(data, isForwardAnimation = true)
                postUpdateViewsVisibility(data, isForwardAnimation = true)
            }
        }
    }

    private fun updateAnimationState(offset: Float) {
        // Offsets at or below 0.6 give 0; above it the range is stretched to 0..1 and raised to
        // 0.3, so offset 0.8 gives 0.5^0.3 ≈ 0.81 and offset 1 gives 1.
        val alpha = ((max(0.0, offset - ANIMATION_SHIFT)) / (1 - ANIMATION_SHIFT)).pow(0.3).toFloat()
        with(ticketDetailsBinding.axsTicketsDetailsEventShortInfoGroup) {
            this.alpha = alpha

            // Alpha 1 scrolls to 0, and lower alpha scrolls by up to the full height; with height
            // 200 and alpha 0.81 the value is about -37, after truncation toward zero.
            scrollY = ((alpha - 1) * measuredHeight).toInt()
        }

        // The full info block fades opposite to the short one, so a fully expanded sheet shows
        // only the short info.
        ticketDetailsBinding.axsTicketDetailsEventInfoGroup.alpha = 1 - alpha
    }

    /**
     * Turns plain newlines into HTML breaks so multi-line text keeps its lines when rendered as
     * HTML.
     */
    internal fun prepareHtmlText(text: String): String = text.replace("\n", "<br>")

    /**
     * Going forward, the target face plays card_flip and the back face plays card_flip_back at the
     * same time; going back, the roles swap.
     */
    internal fun runFlipAnimation(flipData: FlipData, isForwardAnimation: Boolean) {
        val target = if (isForwardAnimation) flipData.target else flipData.back
        val back = if (isForwardAnimation) flipData.back else flipData.target
        // Both flip buttons are disabled until the end listener runs, so a second flip cannot
        // start mid-animation.
        setFlipForwardEnabled(false)
        setFlipBackEnabled(false)
        val flipAnimator = AnimatorInflater.loadAnimator(context, R.animator.card_flip)
        flipAnimator.setTarget(target)

        preUpdateViewsVisibility(flipData, isForwardAnimation)

        flipAnimator.addListener(
            AnimationEndListener(onEnd = {
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    postUpdateViewsVisibility(flipData, isForwardAnimation)
                    viewModel.isFlipped = isForwardAnimation
                }
            })
        )
        flipAnimator.start()

        val flipAnimatorBack = AnimatorInflater.loadAnimator(context, R.animator.card_flip_back)
        flipAnimatorBack.setTarget(back)
        flipAnimatorBack.start()
    }

    /**
     * The incoming face is made visible before the animation so it can be seen while rotating in.
     */
    private fun preUpdateViewsVisibility(flipData: FlipData, isForwardAnimation: Boolean) {
        val backView = if (isForwardAnimation) flipData.back else flipData.target
        backView.makeVisible()
    }

    /**
     * Hides the outgoing face and enables only the button that flips the other way.
     */
    private fun postUpdateViewsVisibility(flipData: FlipData, isForwardAnimation: Boolean) {
        val fromView = if (isForwardAnimation) flipData.target else flipData.back
        fromView.makeGone()
        setFlipBackEnabled(isForwardAnimation)
        setFlipForwardEnabled(!isForwardAnimation)
    }

    private fun changeCameraDistance(target: View, scale: Float) {
        target.cameraDistance = scale
    }

    // region Track events

    protected fun trackEvent(
        key: String,
        extraParamsProvider: (AXSOrder) -> Map<String, Any?> = { emptyMap() }
    ) {
        // Base keys are merged with the provider's map; with Map plus, the right side wins, so
        // extra params can override any base key.
        val order = viewModel.order

        analyticsProvider.trackEventWithValue(
            key,
            mapOf(
                "portalEventId" to order.event.id,
                "eventName" to order.event.title,
                "fromUpcomingEvent" to isUpcomingMode,
                "veritixEventId" to order.event.getAnalyticsVeritixEventId()
            ) + extraParamsProvider(order)
        )
    }

    // endregion

    override fun navigateUp() {
        // When the sheet exists it is collapsed first and navigation follows 250 ms later, letting
        // the collapse animate; that collapse also sends the collapse analytics event.
        if (this::bottomSheet.isInitialized) {
            bottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
            scope.launch(getUI()) {
                delay(250)
                super.navigateUp()
            }
        } else {
            super.navigateUp()
        }
    }

    /**
     * Back presses are always consumed and go through the same collapse-then-navigate path.
     */
    override fun onBackPressed(): Boolean {
        navigateUp()
        return true
    }

    /**
     * Creates a RenderScript context for each bitmap, blurs a mutable ARGB_8888 copy with radius
     * factor, copies the result back, destroys every RenderScript object, and recycles the source,
     * as Picasso requires when a transformation returns a new bitmap.
     */
    private class BlurTransformation(private val context: Context?, val factor: Float = 3f) : Transformation {
        lateinit var rs: RenderScript

        override fun transform(bitmap: Bitmap): Bitmap {
            rs = RenderScript.create(context)
            val blurredBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            val input = Allocation.createFromBitmap(
                rs, blurredBitmap, Allocation.MipmapControl.MIPMAP_FULL, Allocation.USAGE_SHARED
            )
            val output = Allocation.createTyped(rs, input.type)
            val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            script.setInput(input)
            script.setRadius(factor)
            script.forEach(output)
            output.copyTo(blurredBitmap)
            script.destroy()
            output.destroy()
            input.destroy()
            rs.destroy()

            bitmap.recycle()

            return blurredBitmap
        }

        /**
         * Picasso uses this key for caching, so all instances share the key "blur" whatever their
         * factor.
         */
        override fun key(): String {
            return "blur"
        }
    }

    /**
     * Only the end callback is forwarded; on Android a cancelled animator also calls
     * onAnimationEnd, so onEnd runs after a cancel too.
     */
    private class AnimationEndListener(
        private val onEnd: () -> Unit
    ) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) = onEnd()
    }

    /**
     * target is the face shown when not flipped, back is the face revealed by the forward flip,
     * and contentHolder renders the ticket back HTML.
     */
    data class FlipData(
        val target: View,
        val back: View,
        val flipBackBtn: View,
        val contentHolder: LinkTextView
    )

    data class LivestreamData(
        val url: Uri?,
        val description: String,
        val eventStarted: Boolean
    )

    companion object {
        /**
         * Slide offset below which the short info stays fully hidden.
         */
        private const val ANIMATION_SHIFT = 0.60
        /**
         * Multiplied by display density to give the camera distance of both flip faces.
         */
        private const val CAMERA_SCALE_FACTOR = 8000
        /**
         * Badge categories that require the vaccination message next to the venue safety link.
         */
        private val VACCINATION_MSG_REQUIRED_STATUSES = listOf(
            AXSSafetyIcon.Category.VaccinationRequired, AXSSafetyIcon.Category.NegativeTestRequired
        )
    }

}
