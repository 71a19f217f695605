/*
 * Shows the ticket headline on a transparent card, with an offline group that appears only when
 * the response came from cache and has ticket group data. Callers assign eventTicketsResponse,
 * isViewed and listener before calling setData, which reads them all. If isViewed is true, the
 * download icon is set straight to its finished state. Otherwise a downloading animation plays
 * once, and its text changes when the animation ends. animationHasPlayed stops later setData calls
 * from touching the icon after the animation has started.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.databinding.SgeTicketsEventTicketsHeaderHeadlineViewBinding
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

class EventTicketsHeaderHeadlineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {

    val binding = SgeTicketsEventTicketsHeaderHeadlineViewBinding.inflate(layoutInflater(), this)

    var eventTicketsResponse: EventTicketsResponse? = null
    /**
     * This defaults to true, so unless a caller clears it, setData shows the finished icon and
     * text with no animation.
     */
    var isViewed: Boolean = true

    private var animationHasPlayed = false

    var listener: Listener? = null

    fun setData() {
        binding.headlineText.text = eventTicketsResponse?.ticketGroups?.header

        binding.root.background = ColorDrawable(Color.TRANSPARENT)

        val isEventTicketsFromCache = eventTicketsResponse?.meta?.cache ?: false
        // For example, a cached response with an empty or null ticket group list keeps the offline
        // group hidden.
        val showAvailableOffline = isEventTicketsFromCache && eventTicketsResponse?.ticketGroups?.data.isNotNullOrEmpty()

        binding.availableOfflineGroup.isVisible = showAvailableOffline
        // The listener is read at click time, so it can be assigned or replaced after setData.
        binding.availableOfflineGroup.setOnClickListener {
            listener?.openAvailableOffline()
        }

        if (!animationHasPlayed) {
            if (isViewed) {
                binding.downloadIcon.setImageResource(R.drawable.ic_downloaded_white)
                binding.downloadText.text = context.getString(R.string.downloaded_to_app)
            } else {
                binding.downloadIcon.setImageResource(R.drawable.avd_downloading)
                // If the resource does not load as an AnimatedVectorDrawable, the cast gives null,
                // so nothing animates and the text is not changed.
                val animatedVectorDrawable: AnimatedVectorDrawable? = binding.downloadIcon.drawable as? AnimatedVectorDrawable

                animatedVectorDrawable?.registerAnimationCallback(object : Animatable2.AnimationCallback() {
                    override fun onAnimationEnd(drawable: Drawable?) {
                        binding.downloadText.text = context.getString(R.string.downloaded_to_app)
                    }
                })

                animatedVectorDrawable?.start()

                // This is set only on the animated path, so calls with isViewed true can keep
                // resetting the finished icon.
                animationHasPlayed = true
            }
        }
    }

    interface Listener {
        fun openAvailableOffline()
    }
}
