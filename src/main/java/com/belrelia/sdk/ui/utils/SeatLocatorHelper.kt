/*
 * Builds an off-screen seat-locator card from an order and ticket, renders it into a file in the
 * external cache, and starts an ACTION_SEND share of that file. shareSeatLocator drives the flow:
 * createShareableSeatLocator inflates and fills the card, which is briefly attached to a
 * caller-supplied parent. Once the parent has handled the view, saveSeatLocator writes it through
 * the sharing provider and turns the file into a content URI. The provider's MIME type and
 * extension, and the fixed DOC_WIDTH × DOC_HEIGHT size, are shared by rendering and sharing.
 */
package com.belrelia.sdk.ui.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.FileProvider

import com.belrelia.sdk.models.AXSEvent
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.data.Services
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.content.tickets.details.base.SeatDescriptionBuilder
import com.belrelia.sdk.ui.data.DateFormatStyle
import com.belrelia.sdk.ui.data.dateFormatter
import com.belrelia.sdk.ui.data.dayOfWeekFormatter
import com.belrelia.sdk.ui.data.timeFormatter
import com.belrelia.sdk.ui.databinding.AxsSharedSeatLocatorBinding
import com.belrelia.sdk.ui.utils.sharing.ContentSharingProvider
import com.belrelia.sdk.usecases.user.tickets.mobileid.GenerateDigitalSeatLocatorQR

import java.io.File

class SeatLocatorHelper(
    private val context: Context,
    private val sharingProvider: ContentSharingProvider,
    private val generateDigitalSeatLocatorQR: GenerateDigitalSeatLocatorQR
) {
    companion object {
        /**
         * Pixel size of the rendered card, used both for its layout params and for the file it is
         * saved into.
         */
        private const val DOC_WIDTH = 1080
        private const val DOC_HEIGHT = 1920

        /**
         * Shared by every instance because they live in the companion object.
         */
        private val dayFormatter = Services.dayOfWeekFormatter()
        private val dateFormatter = Services.dateFormatter(DateFormatStyle.Medium)
        private val timeFormatter = Services.timeFormatter(DateFormatStyle.Short)
    }

    /**
     * The view must be in a hierarchy before capture. The temporary parent only hosts it and gets
     * it back removed before the share starts.
     */
    fun shareSeatLocator(context: Context, tempParent: ViewGroup, order: AXSOrder, ticket: AXSTicket) {
        val seatLocator = createShareableSeatLocator(order, ticket)
        tempParent.addView(seatLocator)
        // Deferring with post lets the newly added view go through the parent's pending work
        // before it is captured; capturing right after addView could see an unsized view.
        seatLocator.post {
            val uri = saveSeatLocator(seatLocator, order, ticket)
            tempParent.removeView(seatLocator)

            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_STREAM, uri)
                type = sharingProvider.contentMimeType
                // Without this flag the receiving app could not read the FileProvider URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            context.startActivity(intent)
        }
    }

    private fun saveSeatLocator(view: View, order: AXSOrder, ticket: AXSTicket): Uri {
        val file = createTempFile(ticket, order.event)
        // The name depends only on event title and barcode, so sharing the same ticket again
        // reuses the path; the old file is removed first.
        if (file.exists()) {
            file.delete()
        }
        sharingProvider.saveContentIntoFile(view, file, DOC_WIDTH, DOC_HEIGHT)
        // The authority is the package name, so it must match the FileProvider declared for this
        // app.
        return FileProvider.getUriForFile(context, context.applicationContext.packageName, file)
    }

    private fun createShareableSeatLocator(order: AXSOrder, ticket: AXSTicket): View {
        val themedContext = ContextThemeWrapper(context, R.style.Axs_Theme)
        val binding = AxsSharedSeatLocatorBinding.inflate(LayoutInflater.from(themedContext))

        // Fixes the card to the document size so the saved file matches the rendered layout.
        binding.root.layoutParams = LinearLayout.LayoutParams(DOC_WIDTH, DOC_HEIGHT)

        // Day
        binding.axsSeatLocatorDay.text = order.event.startDate.format(dayFormatter)

        // Date
        binding.axsSeatLocatorDate.text = (order.event.startDate.format(dateFormatter))

        // Title
        binding.axsSeatLocatorTitle.text = order.event.title

        val time = order.event.startDate.format(timeFormatter)
        val doorsOpen = order.event.doorsOpenedTime.format(timeFormatter)
        // Also gates the VIP icon, so a VIP ticket without a price code shows no icon.
        val showPriceCode = !ticket.priceCode.isNullOrBlank()

        // Time
        binding.axsSeatLocatorTime.makeVisibleOrGone(!order.event.isDateOnly)
        // With a doors-open time, both times go into the format string (e.g. start and doors); if
        // it is null, only the start time is shown.
        binding.axsSeatLocatorTime.text = doorsOpen?.let {
            context.getString(R.string.axs_shared_seat_locator_time_format, time, doorsOpen)
        } ?: time

        // VIP
        binding.axsSeatLocatorVipIcon.makeVisibleOrGone(showPriceCode && ticket.isVip)

        // Price Code
        binding.axsSeatLocatorPriceCode.text = ticket.priceCode
        binding.axsSeatLocatorPriceCode.makeVisibleOrGone(showPriceCode)

        // Neighborhood
        binding.axsSeatLocatorNeighborhood.text = ticket.neighborhood
        binding.axsSeatLocatorNeighborhood.makeVisibleOrGone(!ticket.neighborhood.isNullOrBlank())

        // Barcode
        val qrBitmap = generateDigitalSeatLocatorQR(GenerateDigitalSeatLocatorQR.Request(ticket)).data?.qrBitmap
        // If QR generation yields no data, the bitmap is null and the image is left empty.
        binding.axsSeatLocatorBarcode.setImageBitmap(qrBitmap)

        // Seat Description
        val description = SeatDescriptionBuilder.buildSeatDescription(context, ticket, order)
        binding.axsSeatLocatorSeatDescription.makeVisibleOrGone(description.isNotBlank())
        binding.axsSeatLocatorSeatDescription.text = description

        binding.axsSeatLocatorSeat.fromTicket(ticket)
        binding.axsSeatLocatorSuite.text = ticket.flashBarcode

        return binding.root
    }

    private fun createTempFile(ticket: AXSTicket, event: AXSEvent): File {
        // A null or blank title falls back to a stub name.
        val fileName = event.title.takeIf { !it.isNullOrBlank() }
            ?: context.getString(R.string.axs_seat_locator_transfer_pdf_event_stub_name)
        val fileExtension = sharingProvider.fileExtension
        // Path separators become '_', so a title "A/B" gives "A_B - <barcode>.<ext>" rather than a
        // subdirectory.
        return File(context.externalCacheDir, "${fileName.replace(File.separatorChar, '_')} - ${ticket.flashBarcode}.$fileExtension")
    }
}
