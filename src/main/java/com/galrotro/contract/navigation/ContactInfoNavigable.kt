/*
 * Declares navigation to the add-contact-info screen, given an email, a phone number and a
 * collection of ApiErrors.
 */
package com.galrotro.contract.navigation

import androidx.fragment.app.Fragment
import com.galrotro.domain.common.model.error.ApiError

interface ContactInfoNavigable {
    /**
     * launchFrom defaults to null, so a caller that omits it must name the arguments after it.
     */
    fun navigateToAddContactInfo(
        launchFrom: Fragment? = null,
        requestCode: Int,
        email: String,
        phone: String,
        errors: Collection<ApiError>,
    )
}
