package com.galrotro.android.support.ui

import com.galrotro.android.support.SupportInfoNavigator
import com.galrotro.android.support.platform.ContactMethod

/**
 * The navigator the support screens are given: it hands each call to the delegate the hosting
 * screen sets while it lives, and drops calls while none is set.
 */
class DelegatingSupportInfoNavigator : SupportInfoNavigator {
    private var delegate: SupportInfoNavigator? = null

    fun setDelegate(delegate: SupportInfoNavigator?) {
        this.delegate = delegate
    }

    override fun openCallContactMethod(contactMethod: ContactMethod.CallContactMethod) {
        delegate?.openCallContactMethod(contactMethod)
    }

    override fun openEmailContactMethod(contactMethod: ContactMethod.EmailContactMethod) {
        delegate?.openEmailContactMethod(contactMethod)
    }
}
