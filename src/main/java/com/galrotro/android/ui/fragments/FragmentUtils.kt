package com.galrotro.android.ui.fragments

import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.domain.common.model.error.ApiError

object FragmentUtils {

    /** Shows the error's message, or the generic one when it has none. */
    @JvmStatic
    fun showError(fragment: BaseGalroTroFragment<*, *>, error: ApiError) {
        val message = error.message
        if (message.isNullOrEmpty()) {
            fragment.showError(com.galrotro.android.ui.R.string.sg_error_unknown)
        } else {
            fragment.showError(message)
        }
    }
}
