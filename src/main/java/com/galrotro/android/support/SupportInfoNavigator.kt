package com.galrotro.android.support

import com.galrotro.android.support.platform.ContactMethod

/**
 * Opens the dialer or mail app for a picked support contact method.
 */
interface SupportInfoNavigator {
    fun openCallContactMethod(contactMethod: ContactMethod.CallContactMethod)
    fun openEmailContactMethod(contactMethod: ContactMethod.EmailContactMethod)
}
