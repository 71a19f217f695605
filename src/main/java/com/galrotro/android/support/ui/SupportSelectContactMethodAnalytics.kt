package com.galrotro.android.support.ui

import com.galrotro.android.support.platform.ContactMethod
import com.galrotro.android.support.platform.SupportOrigin

/**
 * Tracks the contact method picked on the support screen.
 */
interface SupportSelectContactMethodAnalytics {
    fun onSupportClickContactMethod(
        supportOrigin: SupportOrigin,
        contactMethods: List<ContactMethod>,
        contactMethod: ContactMethod,
    )
}
