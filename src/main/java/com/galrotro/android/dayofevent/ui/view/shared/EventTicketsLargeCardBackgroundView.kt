/*
 * Custom ConstraintLayout that draws the large ticket card background: it inflates its layout into
 * itself, gets an image loader and crash reporter injected, and shows the event's background plus
 * optional logos. On each setData it first gives itself, its children and three key views
 * per-event transition names for the ticket-screen shared transition. It then hands the ticket to
 * the inner background view and either loads both logos or clears and hides them. The
 * onImageLoadFinished callback is handed to the background view and to each logo path, so it can
 * be invoked more than once per setData.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.forEach
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImageType
import com.galrotro.android.dayofevent.ui.getViewInjector
import com.galrotro.android.dayofevent.ui.animation.MyTicketsToEventTicketsTransition
import com.galrotro.android.dayofevent.ui.databinding.SgeTicketsEventTicketsLargeCardBackgroundViewBinding
import com.galrotro.android.dayofevent.ui.view.loadHeaderImage
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.transitionNameCompat
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import javax.inject.Inject

internal class EventTicketsLargeCardBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Created once in init, so setData can reuse the same child views every time it is called.
     */
    private val binding: SgeTicketsEventTicketsLargeCardBackgroundViewBinding

    @Inject
    lateinit var crashReporter: CrashReporter

    @Inject
    lateinit var imageLoader: SgImageLoader

    init {
        val layoutInflater = layoutInflater()
        val root = this
        // Passing this as root attaches the inflated children directly to this view, which is why
        // forEach in setData walks them.
        binding = SgeTicketsEventTicketsLargeCardBackgroundViewBinding.inflate(layoutInflater, root)

        // In the layout editor no injector is used, so both lateinit fields stay unset and setData
        // must not run there.
        if (isInEditMode.not()) {
            context.getViewInjector().inject(this@EventTicketsLargeCardBackgroundView)
        }

        // Turning off group mode lets transitions animate each child separately rather than moving
        // this layout as one block.
        root.setTransitionGroupCompat(false)
    }

    fun setData(
        data: EventTicketContent,
        onImageLoadFinished: () -> Unit = {}
    ) {
        val displayInfo = data.displayInfo
        val eventId = data.eventId

        // set transition names on the backgroundView ViewGroup for synchronized background slide animation
        transitionNameCompat = MyTicketsToEventTicketsTransition.backgroundView(eventId)
        // set transition names on the background view ViewGroup's children for complex animations
        forEach { child -> child.transitionNameCompat = MyTicketsToEventTicketsTransition.backgroundChildView(eventId, child) }
        // These run after the loop, so these three views end up with their dedicated names even if
        // the loop had already named them.
        binding.imageLogoPrimary.transitionNameCompat = MyTicketsToEventTicketsTransition.imageLogoPrimary(eventId)
        binding.imageLogoSecondary.transitionNameCompat = MyTicketsToEventTicketsTransition.imageLogoSecondary(eventId)
        binding.viewBackground.transitionNameCompat = MyTicketsToEventTicketsTransition.imageBackgroundView(eventId)

        // Runs before the layout check, so the background loads for every layout, including null
        // and LAYERED_IMAGE.
        binding.viewBackground.setData(data, onImageLoadFinished)

        // A missing displayInfo or layout is shown like a plain ticket: logos are cleared and the
        // callback fires at once.
        val layout = displayInfo?.layout
        if (displayInfo == null || layout == null) {
            loadDefault(onImageLoadFinished)
            return
        }

        // Any layout not matched here, including PERFORMER_IMAGE, takes the default path.
        when (layout) {
            EventTicketDisplayInfoLayout.PERFORMER_IMAGE -> loadDefault(onImageLoadFinished)
            EventTicketDisplayInfoLayout.TWO_LOGO -> {
                // Both logos come from the same image set, picked by the Primary or Secondary
                // header type.
                binding.imageLogoPrimary.loadHeaderImage(
                    imageLoader,
                    displayInfo.images,
                    HeaderImageType.Primary,
                    onImageLoadFinished
                )
                binding.imageLogoPrimary.isVisible = true
                binding.imageLogoSecondary.loadHeaderImage(
                    imageLoader,
                    displayInfo.images,
                    HeaderImageType.Secondary,
                    onImageLoadFinished
                )
                binding.imageLogoSecondary.isVisible = true
            }
            // Reported without throwing, and the logo views keep whatever state an earlier setData
            // left them in.
            EventTicketDisplayInfoLayout.LAYERED_IMAGE -> crashReporter.failsafe(
                IllegalStateException("this view must not be used for custom tickets")
            )
            else -> loadDefault(onImageLoadFinished)
        }
    }

    /**
     * No logo load is started on this path, so the callback is invoked synchronously after hiding
     * both logos.
     */
    private fun loadDefault(onImageLoadFinished: () -> Unit) {
        // always clear the standard logo views if we do not want to show them
        binding.imageLogoSecondary.apply {
            setImageDrawable(null)
            isGone = true
        }
        binding.imageLogoPrimary.apply {
            setImageDrawable(null)
            isGone = true
        }

        onImageLoadFinished()
    }
}
