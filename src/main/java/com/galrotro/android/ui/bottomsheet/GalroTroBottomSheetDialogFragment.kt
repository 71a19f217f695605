package com.galrotro.android.ui.bottomsheet

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet fragment whose dialog is a [GalroTroBottomSheetDialog].
 */
open class GalroTroBottomSheetDialogFragment : BottomSheetDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): GalroTroBottomSheetDialog =
        GalroTroBottomSheetDialog(requireContext(), theme)
}
