/*
 * Displays one event ticket as a multi-state view and picks the layout from the ticket's display
 * mode and barcode type. The init block injects dependencies, starts on the loading layout, and
 * registers per-layout listeners that render the barcode or style the icon card from the fields
 * that setData stores. The view leaves the loading state only through setData. If every input
 * equals the stored one, setData does nothing; otherwise it stores the inputs, registers a fresh
 * rotating-barcode listener, and either rebinds the current layout or transitions to a new one.
 * Secure-entry work goes to the injected provider, and its toggle images are forwarded to
 * onSecureEntryToggled while the view is attached.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.getViewInjector
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.setVectorDrawable
import com.galrotro.barcode.BarcodeImageLoader
import com.galrotro.barcode.BarcodeUtil
import com.galrotro.barcode.generateBarcodeUri
import com.galrotro.domain.common.model.tickets.BarcodeType
import com.galrotro.domain.common.model.tickets.canRotate
import com.galrotro.java.util.toColorIntOrNull
import com.galrotro.msv2.MultiStateViewV2
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import com.uber.autodispose.android.ViewScopeProvider

import java.io.IOException

import javax.inject.Inject

class EventTicketMsv @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MultiStateViewV2(context, attrs, defStyleAttr) {

    /**
     * Used only to report IOExceptions from barcode rendering, which are not rethrown.
     */
    @Inject lateinit var crashReporter: CrashReporter
    /**
     * Turns a generated barcode URI into a bitmap, and is also passed to RotatingBarcode.
     */
    @Inject lateinit var barcodeRequestHandler: BarcodeImageLoader

    @Inject lateinit var secureEntryFeature: SecureEntryFeatureProvider

    /**
     * These fields stay null or false until setData runs, and the layout listeners read them when
     * they bind, not when they are registered.
     */
    private var ticket: EventTicket? = null
    private var displayMode: EventTicketGroup.DisplayMode? = null
    private var colors: Colors = Colors()
    var clickListener: (EventTicket) -> Unit = {}
    /**
     * Replaced through updateLongClick, which RotatingBarcode receives as its update listener.
     */
    var eventLongClickListener: (EventTicket) -> Unit = {}
    private var fullScreen = false
    private var brightnessModeEnabled = false

    var onSecureEntryToggled: (SecureEntryFeatureProvider.ToggleImage) -> Unit = {}

    init {
        // Injection has to come first because the lateinit fields are read later in this block,
        // for example by secureEntryFeature.prep.
        getViewInjector(context).inject(this)

        // The view stays on the loading layout until setData picks a real one.
        transitionTo(R.layout.msv2_state_loading)

        warmUp(
            R.layout.sge_tickets_event_tickets_msv_qrcode,
            object : ViewListener<View>() {
                override fun onBeforeShown(view: View) {
                    // Reads the ticket field when it binds, so the barcode matches the most recent
                    // setData.
                    renderBarcode(view = view)
                }
            },
        )

        warmUp(
            R.layout.sge_tickets_event_tickets_msv_rectangle,
            object : ViewListener<View>() {
                override fun onBeforeShown(view: View) {
                    val layoutParams = view.layoutParams
                    // The height is set to the PDF417 maximum before rendering, and assigning
                    // layoutParams back is what makes Android request a new layout with that
                    // height.
                    layoutParams.height = BarcodeUtil.getPdf417MaxHeight(context = context)
                    view.layoutParams = layoutParams
                    renderBarcode(view = view)
                }
            },
        )

        // The lambda builds Data on every call, so the provider sees current field values and not
        // the null and false values present during init.
        secureEntryFeature.prep(
            parent = this,
            dataProvider = {
                SecureEntryFeatureProvider.Data(
                    ticket = ticket,
                    fullScreen = fullScreen,
                    brightnessModeEnabled = brightnessModeEnabled,
                )
            },
        )

        warmUp(
            R.layout.sge_tickets_event_tickets_msv_icon,
            object : ViewListener<View>() {
                override fun onBeforeShown(view: View) {
                    // Nothing is drawn before setData has set a mode.
                    if (displayMode == null) return
                    view.setOnClickListener {
                        // A click before any ticket is set does nothing.
                        ticket?.let(clickListener)
                    }

                    // displayMode is a mutable property and cannot be smart-cast, so the else
                    // branch is required; for example, PASSES and PLACEHOLDER get the ticket icon
                    // with an empty label.
                    val (drawableRes, labelText) = when (displayMode) {
                        EventTicketGroup.DisplayMode.SCREENSHOT -> R.drawable.sge_ic_ticket to resources.getString(R.string.sge_ticket_screenshot_text)
                        EventTicketGroup.DisplayMode.PDF -> R.drawable.sge_ic_pdf to resources.getString(R.string.sge_ticket_pdf_text)
                        else -> R.drawable.sge_ic_ticket to ""
                    }

                    (view as? FrameLayout)?.foreground =
                        DrawableUtil.getAdaptiveRippleDrawableWithAttrRes(
                            context,
                            R.attr.sgColorRippleHighlight,
                            R.drawable.sg_rounded_mask_all_corners,
                        )

                    // A null color leaves the layout's default icon tint, strip color or
                    // background untouched.
                    val iconTintColor = colors.iconForeground?.toColorIntOrNull()
                    val iconBackgroundColor = colors.iconBackground?.toColorIntOrNull()

                    view.findViewById<ImageView?>(R.id.icon)?.setVectorDrawable(drawableRes, iconTintColor)
                    view.findViewById<View>(R.id.bottom_strip)?.run {
                        if (iconTintColor != null) {
                            setBackgroundColor(iconTintColor)
                        }
                    }

                    val container = view.findViewById<ConstraintLayout>(R.id.container)
                    // For PLACEHOLDER, a guideline at 1f lets the icon fill the whole card and
                    // hides the strip and label. The other branch restores all three, which
                    // matters when a rebound view was last used as a placeholder.
                    if (displayMode == EventTicketGroup.DisplayMode.PLACEHOLDER) {
                        ConstraintSet().apply {
                            clone(container)
                            setGuidelinePercent(R.id.guideline, 1f)
                            setVisibility(R.id.bottom_strip, View.GONE)
                            setVisibility(R.id.label, View.GONE)
                            applyTo(container)
                        }
                    } else {
                        view.findViewById<TextView?>(R.id.label)?.text = labelText

                        ConstraintSet().apply {
                            clone(container)
                            setGuidelinePercent(R.id.guideline, ResourcesCompat.getFloat(view.context.resources, R.dimen.sg_event_tickets_guideline_ratio))
                            setVisibility(R.id.bottom_strip, View.VISIBLE)
                            setVisibility(R.id.label, View.VISIBLE)
                            applyTo(container)
                        }
                    }

                    view.findViewById<View>(R.id.background)?.run {
                        if (iconBackgroundColor != null) {
                            setBackgroundColor(iconBackgroundColor)
                        }
                    }
                }
            },
        )
    }

    /**
     * RotatingBarcode calls this to swap in its own long-click handler.
     */
    internal fun updateLongClick(newListener: (EventTicket) -> Unit) {
        eventLongClickListener = newListener
    }

    private fun renderBarcode(view: View) {
        try {
            val barcodeImageView = view.findViewById<ImageView>(R.id.barcode)
            // A null ticket or a null URI sets a null bitmap and clears any earlier image.
            barcodeImageView?.setImageBitmap(ticket?.generateBarcodeUri()?.let { barcodeRequestHandler.load(it) })
        } catch (e: IOException) {
            crashReporter.failsafe(e)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Runs on every attach so the provider is tied to this view again after a detach.
        secureEntryFeature.reattach(parent = this)

        val provider: ScopeProvider = ViewScopeProvider.from(this)
        // AutoDispose disposes the subscription when the view detaches, so each attach holds
        // exactly one live subscription.
        secureEntryFeature
            .toggleImageChanged
            .`as`(AutoDispose.autoDisposable<SecureEntryFeatureProvider.ToggleImage>(provider))
            .subscribe {
                onSecureEntryToggled(it)
            }
    }

    fun setData(
        ticket: EventTicket,
        displayMode: EventTicketGroup.DisplayMode,
        colors: Colors,
        brightnessModeEnabled: Boolean,
        fullScreen: Boolean = false,
    ) {
        // The inputs are compared with ==, so the equals of EventTicket and Colors decides whether
        // a repeat call is skipped.
        if (
            this.ticket == ticket &&
            this.displayMode == displayMode &&
            this.colors == colors &&
            this.fullScreen == fullScreen &&
            this.brightnessModeEnabled == brightnessModeEnabled
        ) {
            return
        }

        this.ticket = ticket
        this.displayMode = displayMode
        this.colors = colors
        this.fullScreen = fullScreen
        this.brightnessModeEnabled = brightnessModeEnabled

        // The rotating listener is registered again with a data source for the new ticket on every
        // change, even when a different layout is chosen below.
        warmUp(
            R.layout.sge_tickets_event_tickets_msv_rotating,
            RotatingBarcode(
                imageLoader = barcodeRequestHandler,
                dataSource = RotatingBarcodeData(ticket = ticket),
                updateListener = ::updateLongClick,
            ),
        )

        // The when has no else, so adding a DisplayMode needs a new branch here. For example,
        // BARCODE_SQUARE with a rotatable type uses the rotating layout, and a non-rotatable one
        // uses the QR layout.
        val layoutId: Int = when (displayMode) {
            EventTicketGroup.DisplayMode.BARCODE_SQUARE -> {
                // A ticket with no barcode passes a null type to canRotate.
                if (ticket.barcode?.type.canRotate()) {
                    R.layout.sge_tickets_event_tickets_msv_rotating
                } else {
                    R.layout.sge_tickets_event_tickets_msv_qrcode
                }
            }

            EventTicketGroup.DisplayMode.BARCODE_RECTANGLE -> {
                // The provider's layout is used only when the barcode is SECURE_ENTRY and the
                // provider reports that it can handle it; otherwise the layout falls back to the
                // PDF417 rectangle.
                if (ticket.barcode?.type == BarcodeType.SECURE_ENTRY && secureEntryFeature.canHandleSecureEntry) {
                    secureEntryFeature.layoutRes
                } else {
                    R.layout.sge_tickets_event_tickets_msv_rectangle
                }
            }

            EventTicketGroup.DisplayMode.SCREENSHOT,
            EventTicketGroup.DisplayMode.PDF,
            EventTicketGroup.DisplayMode.PASSES,
            EventTicketGroup.DisplayMode.PLACEHOLDER,
            -> R.layout.sge_tickets_event_tickets_msv_icon
        }

        // Rebind when the layout is already displayed, otherwise transition to it
        if (getCurrentLayoutResId() == layoutId) {
            // Rebinding makes the current layout's listener run again with the newly stored
            // fields.
            rebind(layoutId)
        } else {
            transitionTo(layoutId)
        }
    }

    fun onToggleClicked() {
        // The result comes back through toggleImageChanged and reaches onSecureEntryToggled only
        // while the view is attached.
        secureEntryFeature.onToggleClicked()
    }
}
