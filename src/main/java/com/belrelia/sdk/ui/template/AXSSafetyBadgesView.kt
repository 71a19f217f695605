/*
 * Shows safety badge icons in horizontal pages of up to four, with a page indicator, above a
 * description text that ends in a venue-site span or a vaccination message. An optional tint is
 * read from XML attributes during construction and applied to the titles, the description texts,
 * and each badge's title and image. setSafetyBadges splits the badges into chunks; each chunk is
 * bound by a SafetyBadgePage, which fills its own horizontal list of SafetyBadgeHolder items.
 * setVenueSafetyUrl replaces the default description built in init, and both setters return the
 * view so calls can be chained.
 */
package com.belrelia.sdk.ui.template

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrelia.sdk.core.utils.SpannableBuilder
import com.belrelia.sdk.models.AXSSafetyIcon
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.adapters.SimpleRecyclerViewAdapter
import com.belrelia.sdk.ui.base.utils.adapters.SimpleViewHolder
import com.belrelia.sdk.ui.base.utils.ext.getThemeColor
import com.belrelia.sdk.ui.base.utils.ext.load
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.setHtmlText
import com.belrelia.sdk.ui.data.AXSSafetyBadgesData
import com.belrelia.sdk.ui.databinding.AxsWidgetSafetyBadgesBinding
import com.belrelia.sdk.ui.databinding.AxsWidgetSafetyBadgesListItemBadgeBinding
import com.belrelia.sdk.ui.databinding.AxsWidgetSafetyBadgesListItemBadgePageBinding
import com.squareup.picasso.Picasso

class AXSSafetyBadgesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = AxsWidgetSafetyBadgesBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Null leaves the layout's own colors in place; it is set once in the init block and read by
     * init() and every badge holder.
     */
    private val tintColor: Int?

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.AXSSafetyBadgesView, defStyleAttr, 0)
        // A color of 0 means no tint was set
        tintColor = a.getColor(R.styleable.AXSSafetyBadgesView_axsUISafetyBadgeTint, 0).let {
            if (it == 0) null else it
        }
        a.recycle() // Always call this to ensure TypedArray references are released.

        // Must run after tintColor is assigned, because init() reads it.
        init()
    }

    private fun init() {
        // Needed so that clickable spans and HTML links in these texts respond to taps instead of
        // being inert text.
        binding.axsSafetyBadgesDescription.movementMethod = LinkMovementMethod.getInstance()
        binding.axsSafetyBadgesVaccinationRequirementMessage.movementMethod = LinkMovementMethod.getInstance()

        if (tintColor != null) {
            binding.axsSafetyBadgesTitle.setTextColor(tintColor)
            binding.axsSafetyBadgesDescription.setTextColor(tintColor)
            binding.axsSafetyBadgesVaccinationRequirementMessage.setTextColor(tintColor)
        }

        // Default description until setVenueSafetyUrl is called: the venue-site text in regular
        // font with no click action, the same as the blank-URL case there.
        setDescription(SpannableBuilder.SpanData(context.getString(R.string.axs_widget_safety_badges_visit_the_venue_site), R.font.axs_sdk_font_regular))
    }

    fun setSafetyBadges(badges: List<AXSSafetyIcon>): AXSSafetyBadgesView {
        // chunked splits the badges into pages of up to four, so 10 badges give pages of 4, 4 and
        // 2, and an empty list gives no pages.
        val adapter = SimpleRecyclerViewAdapter(
            badges.chunked(MAX_VISIBLE_SAFETY_ICONS),
            { hashCode().toLong() },
            this::SafetyBadgePage
        )
        binding.axsSafetyBadgesList.adapter = adapter
        // Shown only when there is more than one page: 4 badges fit one page and hide it, 5 badges
        // make two pages and show it.
        binding.axsSafetyBadgesIndicator.makeVisibleOrGone(badges.size > MAX_VISIBLE_SAFETY_ICONS)
        // Links the indicator to the page list; the lambda marks an indicator item activated when
        // its page is the selected one.
        binding.axsSafetyBadgesIndicator.bind(
            binding.axsSafetyBadgesList,
            R.layout.axs_indicator
        ) { item, _, isSelected -> item.isActivated = isSelected }

        binding.axsSafetyBadgesIndicator.flush(true)

        return this
    }

    fun setVenueSafetyUrl(
        venueUrl: String?,
        vaccinationRequired: Boolean = false,
        onClick: (url: String?) -> Unit
    ): AXSSafetyBadgesView {
        // With vaccination required, the description becomes a plain string and the HTML message
        // carries the link, whose clicks are passed to onClick.
        if (vaccinationRequired) {
            binding.axsSafetyBadgesDescription.text = context.getString(R.string.axs_widget_safety_badges_description_for_vaccination_requirement)
            binding.axsSafetyBadgesVaccinationRequirementMessage.setHtmlText(AXSSafetyBadgesData.getVaccinationRequirementMessage(context, venueUrl))
            binding.axsSafetyBadgesVaccinationRequirementMessage.setOnLinkClickListener { _, url -> onClick(url) }
        } else {
            val venueLinkSpan =
                if (venueUrl.isNullOrBlank()) {
                    SpannableBuilder.SpanData(context.getString(R.string.axs_widget_safety_badges_visit_the_venue_site), R.font.axs_sdk_font_regular)
                } else {
                    SpannableBuilder.SpanData(
                        text = context.getString(R.string.axs_widget_safety_badges_visit_the_venue_site),
                        fontRes = R.font.axs_sdk_font_bold,
                        color = context!!.getThemeColor(R.attr.colorPrimaryVariant),
                        onClick = { onClick(venueUrl) }
                    )
                }
            setDescription(venueLinkSpan)
        }

        return this
    }

    /**
     * The description is the fixed description string followed by the given span, joined into one
     * spannable.
     */
    private fun setDescription(venueLinkSpan: SpannableBuilder.SpanData) {
        SpannableBuilder.buildSpannable(
            context = context,
            data = listOf(SpannableBuilder.SpanData(context.getString(R.string.axs_widget_safety_badges_description), R.font.axs_sdk_font_regular), venueLinkSpan)
        ).let { binding.axsSafetyBadgesDescription.text = it }
    }

    /**
     * Holds a single badge; the tint is applied once at creation because holders are reused and
     * bind never changes colors.
     */
    private inner class SafetyBadgeHolder(parent: ViewGroup) :
        SimpleViewHolder<AXSSafetyIcon>(R.layout.axs_widget_safety_badges_list_item_badge, parent) {

        private val itemBinding = AxsWidgetSafetyBadgesListItemBadgeBinding.bind(itemView)

        init {
            if (tintColor != null) {
                itemBinding.axsSafetyBadgesItemTitle.setTextColor(tintColor)
                itemBinding.axsSafetyBadgesItemImage.setColorFilter(tintColor)
            }
        }

        override fun bind(item: AXSSafetyIcon) {
            Picasso.get().load(item.url, itemBinding.axsSafetyBadgesItemImage)
            itemBinding.axsSafetyBadgesItemTitle.text = AXSSafetyBadgesData.getLabel(context, item)
        }
    }

    /**
     * Holds one page of badges in a nested horizontal list whose adapter starts empty and is
     * refilled on each bind.
     */
    private inner class SafetyBadgePage(parent: ViewGroup) :
        SimpleViewHolder<List<AXSSafetyIcon>>(R.layout.axs_widget_safety_badges_list_item_badge_page, parent) {

        private val itemBinding = AxsWidgetSafetyBadgesListItemBadgePageBinding.bind(itemView)

        private val adapter = SimpleRecyclerViewAdapter(
            emptyList<AXSSafetyIcon>(),
            { id.toLong() },
            this@AXSSafetyBadgesView::SafetyBadgeHolder
        )

        init {
            itemBinding.axsSafetyBadgesPageItemList.adapter = adapter
            itemBinding.axsSafetyBadgesPageItemList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }

        override fun bind(item: List<AXSSafetyIcon>) {
            adapter.setData(item)
            // The whole list is swapped in at once, so the adapter is told to redraw everything.
            adapter.notifyDataSetChanged()
            // The layout params are copied into FrameLayout params to set gravity. The first page
            // is always centered, and so is any full page. A later page with fewer than four
            // badges is aligned to the start, so a final page of 2 lines up under the page before
            // it.
            itemBinding.axsSafetyBadgesPageItemList.layoutParams = itemBinding.axsSafetyBadgesPageItemList.layoutParams.let { lp ->
                with(FrameLayout.LayoutParams(lp)) {
                    gravity = if (adapterPosition > 0 && item.size < MAX_VISIBLE_SAFETY_ICONS) {
                        Gravity.START
                    } else {
                        Gravity.CENTER_HORIZONTAL
                    }
                    this
                }
            }
        }
    }

    companion object {
        /**
         * Sets both the page size and the badge count above which the indicator is shown.
         */
        private const val MAX_VISIBLE_SAFETY_ICONS = 4
    }

}
