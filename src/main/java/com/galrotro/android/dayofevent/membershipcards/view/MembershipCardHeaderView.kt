/*
 * Binds a MembershipCardHeaderUiModel to the header layout: background and logo images, title,
 * colors, an optional barcode, member name and ID text, and the divider. Injection in init
 * supplies the image loader. uiModel must be assigned before onChanged, which reads every value
 * from it and can run again when the model changes. For the barcode, both variants are hidden
 * first and then at most one is shown, chosen by the display mode.
 */
package com.galrotro.android.dayofevent.membershipcards.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.membershipcards.MembershipCardHeaderUiModel
import com.galrotro.android.dayofevent.membershipcards.R
import com.galrotro.android.dayofevent.membershipcards.databinding.SgViewMembershipCardHeaderBinding
import com.galrotro.android.dayofevent.membershipcards.getViewInjector
import com.galrotro.android.dayofevent.repository.image.DayOfEventImage
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import javax.inject.Inject

class MembershipCardHeaderView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @Inject
    @DayOfEventImage
    lateinit var imageLoader: SgImageLoader

    @Inject
    lateinit var resourcesHelper: ResourcesHelper

    private val binding: SgViewMembershipCardHeaderBinding = SgViewMembershipCardHeaderBinding.inflate(layoutInflater(), this)

    // This is lateinit, so calling onChanged before it is assigned throws
    // UninitializedPropertyAccessException.
    lateinit var uiModel: MembershipCardHeaderUiModel

    init {
        // In the layout editor preview, injection is skipped, which leaves imageLoader and
        // resourcesHelper unset.
        if (!isInEditMode) {
            context.getViewInjector().inject(this)
        }
    }

    fun onChanged() {
        imageLoader.load(uiModel.backgroundImageUrl).into(binding.backgroundImage)
        imageLoader.load(uiModel.logoUrl).into(binding.logo)

        binding.title.text = uiModel.title.value
        binding.backgroundImage.setBackgroundColor(uiModel.backgroundColor.toColorInt())
        binding.title.setTextColor(uiModel.title.valueColor.toColorInt())
        binding.labelUnderlay.setBackgroundColor(uiModel.tintColor.toColorInt())

        // The container follows barcode presence alone. A non-null barcode with a display mode
        // other than rectangle or square leaves the container visible but both barcode views
        // hidden.
        binding.barcodeContainer.isVisible = uiModel.barcode != null
        // Both variants are reset on every bind so a barcode from an earlier model does not stay
        // visible when the mode changes or the barcode disappears.
        binding.barcodeRectangle.isVisible = false
        binding.barcodeSquare.isVisible = false
        uiModel.barcode?.let { barcode ->
            when (uiModel.barcodeDisplayMode) {
                EventTicketGroup.DisplayMode.BARCODE_RECTANGLE -> {
                    binding.barcodeRectangle.isVisible = true
                    // A ticket is built from the event ID and barcode, with default Colors and
                    // false for the last flag. The square branch does the same.
                    binding.barcodeRectangle.setData(EventTicket(uiModel.barcodeEventId, barcode = barcode), EventTicketGroup.DisplayMode.BARCODE_RECTANGLE, Colors(), false)
                }

                EventTicketGroup.DisplayMode.BARCODE_SQUARE -> {
                    binding.barcodeSquare.isVisible = true
                    binding.barcodeSquare.setData(EventTicket(uiModel.barcodeEventId, barcode = barcode), EventTicketGroup.DisplayMode.BARCODE_SQUARE, Colors(), false)
                }

                else -> {
                    // no op
                }
            }
        }

        // With no barcode, this passes null.
        binding.ticketText.setTextOrGoneIfEmpty(uiModel.barcode?.displayValue)
        binding.memberName.setTextOrGoneIfEmpty(uiModel.memberName)
        binding.memberId.setTextOrGoneIfEmpty(
            text = if (uiModel.memberId.isNotBlank()) {
                context.getString(R.string.sg_membership_id_format, uiModel.memberId)
            } else {
                null
            },
        )

        binding.divider.isVisible = uiModel.showDivider
    }
}
