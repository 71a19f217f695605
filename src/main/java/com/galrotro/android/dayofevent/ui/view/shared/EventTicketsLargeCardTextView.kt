/*
 * Custom ConstraintLayout for the large ticket card's text: it names itself and its children for
 * the shared transition, then fills the title, date/time and venue labels, hiding a label when its
 * text is empty. Titles prefer shortTitle over title. Custom tickets may replace both title lines
 * with a single override and show the date and venue labels fully opaque. The default dimming is
 * applied again at the start of each setData, so a reused view that was made opaque returns to the
 * dimmed look.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.forEach
import androidx.core.view.isVisible
import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.ui.getViewInjector
import com.galrotro.android.dayofevent.ui.animation.MyTicketsToEventTicketsTransition
import com.galrotro.android.dayofevent.ui.databinding.SgeTicketsEventTicketsLargeCardViewTextBinding
import com.galrotro.android.dayofevent.ui.view.getFormattedLocalDatetime
import com.galrotro.android.dayofevent.ui.view.isCustomTicket
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.android.ui.utilities.transitionNameCompat
import javax.inject.Inject

internal class EventTicketsLargeCardTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Public so callers can reach the inner text views directly.
     */
    val binding: SgeTicketsEventTicketsLargeCardViewTextBinding

    /**
     * Default dimming for the date/time (0.7) and venue (0.5) labels; only the allLabelsOpaque
     * flag raises them to 1.0.
     */
    private var textDateTimeAlpha = 0.7f
    private var textInfoAlpha = 0.5f

    @Inject
    lateinit var imageLoader: SgImageLoader

    init {
        val layoutInflater = layoutInflater()
        val root = this
        binding = SgeTicketsEventTicketsLargeCardViewTextBinding.inflate(layoutInflater, root)

        if (isInEditMode.not()) {
            context.getViewInjector().inject(this@EventTicketsLargeCardTextView)
        }

        // Children animate separately, matching the per-child transition names set in setData.
        root.setTransitionGroupCompat(false)
    }

    fun setData(
        data: EventTicketContent
    ) {
        val displayInfo = data.displayInfo
        val eventId = data.eventId

        // set transition names on the root for synchronized background slide animation
        transitionNameCompat = MyTicketsToEventTicketsTransition.titleTextView(eventId)
        // set transition names on the root's children for synchronized background slide animation
        forEach { it.transitionNameCompat = MyTicketsToEventTicketsTransition.titleTextChildView(eventId, it) }

        // Applied before any branch, so opacity from a previous custom ticket never carries over.
        binding.textDatetime.setTextAlpha(textDateTimeAlpha)
        binding.textInfo.setTextAlpha(textInfoAlpha)

        // For example, shortTitle null and title set gives title; displayInfo null gives null, and
        // both title views receive null.
        val shortTitle = displayInfo?.shortTitle
            ?: displayInfo?.title

        // isCustomTicket takes the nullable displayInfo, so the safe calls inside this branch are
        // still required.
        if (displayInfo.isCustomTicket()) {
            val titleOverride = displayInfo?.layoutStyles?.layeredImage?.eventTitleOverride
            // With an override, the secondary title is hidden even when shortTitle has one; an
            // empty override also hides the primary.
            if (titleOverride != null) {
                binding.textTitlePrimary.setTextOrGoneIfEmpty(titleOverride)
                binding.textTitleSecondary.isVisible = false
            } else {
                binding.textTitlePrimary.setTextOrGoneIfEmpty(shortTitle?.primary)
                binding.textTitleSecondary.setTextOrGoneIfEmpty(shortTitle?.secondaryWithPrefix)
            }

            // A missing flag counts as false and keeps the default dimming.
            val allLabelsOpaque = displayInfo?.layoutStyles?.layeredImage?.allLabelsOpaque ?: false
            if (allLabelsOpaque) {
                binding.textDatetime.setTextAlpha(1.0f)
                binding.textInfo.setTextAlpha(1.0f)
            }
        } else {
            binding.textTitlePrimary.setTextOrGoneIfEmpty(shortTitle?.primary)
            binding.textTitleSecondary.setTextOrGoneIfEmpty(shortTitle?.secondaryWithPrefix)
        }

        val schedule = data.schedule
        // With no schedule the label gets null instead of formatted text.
        val scheduleText = if (schedule != null) schedule.getFormattedLocalDatetime(context) else null
        binding.textDatetime.setTextOrGoneIfEmpty(scheduleText)

        val venue = data.venue
        binding.textInfo.setTextOrGoneIfEmpty(venue?.name)
    }
}
