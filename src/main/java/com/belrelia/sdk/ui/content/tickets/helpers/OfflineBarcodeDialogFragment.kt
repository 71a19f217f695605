/*
 * Shows the signed-in user's mobile ID barcodes in a bottom sheet with a transparent background, a
 * refresh timer, the user's email and a pager indicator. onCreate dismisses the sheet when the
 * profile has no linked flash users, and otherwise records the current secure state. onCreateView
 * sets binding, which onViewCreated then uses to configure and start the barcode view. onResume
 * turns on secure mode and the activity window's FLAG_SECURE, and onDismiss puts back the secure
 * state recorded in onCreate.
 */
package com.belrelia.sdk.ui.content.tickets.helpers

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.belrelia.sdk.repositories.branding.BrandingManager
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.ext.getSecure
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.setSecure
import com.belrelia.sdk.ui.databinding.AxsDialogOfflineBarcodeBinding
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject

class OfflineBarcodeDialogFragment : BottomSheetDialogFragment() {
    private lateinit var binding: AxsDialogOfflineBarcodeBinding
    private var wasSecure = false

    private val getCurrentUserProfile: GetCurrentUserProfile by inject()
    private val brandingManager: BrandingManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val linkedUsers =
            getCurrentUserProfile(GetCurrentUserProfile.Request()).data?.profile?.linkedFlashUsers
        // return dismiss() yields Unit, so this also skips recording wasSecure; it stays false,
        // and onDismiss then calls setSecure(false).
        if (linkedUsers.isNullOrEmpty()) return dismiss()
        // Captured before onResume forces secure mode on, so onDismiss can restore whatever was in
        // effect before the sheet appeared.
        wasSecure = getSecure()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.axs_dialog_offline_barcode, container, true)
        // binding is lateinit and is read throughout onViewCreated, so it must be assigned here
        // first.
        binding = AxsDialogOfflineBarcodeBinding.bind(view)
        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener runs only once the dialog is shown, when the Material sheet container with
        // id design_bottom_sheet exists.
        dialog.setOnShowListener { dialogInterface: DialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val parent: FrameLayout? =
                bottomSheetDialog.findViewById(R.id.design_bottom_sheet)
            if (parent != null) {
                parent.setBackgroundResource(android.R.color.transparent)
                // A single empty state set matches every view state, so the tint is transparent
                // whether the sheet is pressed, focused or idle.
                val col = ColorStateList(arrayOf(intArrayOf()), intArrayOf(Color.TRANSPARENT))
                parent.backgroundTintList = col
            }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Manual refresh and the notice are turned off before show(); the timer and refresh
        // listeners keep the text and indicator in step with the barcodes.
        binding.axsOfflineBarcodeMobileIdView.init(this)
            .setManualRefreshEnabled(false)
            .setCovidNoticeEnabled(false)
            .setOnTimerTickListener {
                binding.axsOfflineBarcodeTimer.text = getString(
                    R.string.axs_your_tickets_offline_barcode_refresh_timer,
                    it
                )
            }
            .setOnRefreshListener {
                // With one barcode the indicator is gone; with two or more it is shown.
                binding.axsOfflineBarcodePagerIndicator.makeVisibleOrGone(it.itemsCount > 1)
                binding.axsOfflineBarcodePagerIndicator.flush(true)
            }.show()

        // Each indicator view is marked activated only while its page is the selected one in the
        // barcode pager.
        binding.axsOfflineBarcodePagerIndicator.bind(
            binding.axsOfflineBarcodeMobileIdView.barcodesViewPager,
            R.layout.axs_indicator
        ) { view, _, selected ->
            view.isActivated = selected
        }

        // A second profile lookup; if any step in the chain is null, the text is set to null and
        // the field shows empty.
        binding.axsOfflineBarcodeEmail.text =
            getCurrentUserProfile(GetCurrentUserProfile.Request()).data
                ?.profile?.email

        val users = binding.axsOfflineBarcodeMobileIdView.users
        // True when at least one user's region needs branding; an empty user list gives false,
        // which hides the background.
        val branding = users.any { brandingManager.isAxsBrandingRequired(it.region) }

        binding.axsOfflineBarcodeBrandingBg.makeVisibleOrGone(branding)
    }

    override fun onResume() {
        super.onResume()
        setSecure(true)
        // FLAG_SECURE on the activity window keeps the barcodes out of screenshots and off
        // non-secure displays while the sheet is in front.
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        setSecure(wasSecure)
    }
}
