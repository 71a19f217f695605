/*
 * Declares navigation to the shipping-address screen. The companion constants name the values
 * callers pass as actionCode.
 */
package com.galrotro.contract.navigation

import androidx.fragment.app.Fragment
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.checkout.ShippingAddress
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.java.tracker.TsmEnumUserShippingUiOrigin

interface ShippingAddressNavigable {
    companion object {
        /**
         * The three codes are distinct, from 1 to 3. Changing one changes the meaning of every
         * actionCode already built with it.
         */
        const val ACTION_CODE_ADD = 1
        const val ACTION_CODE_EDIT = 2
        const val ACTION_CODE_ENTRY = 3
    }

    /**
     * actionCode is a plain Int, so the type does not limit it to the three constants.
     * shippingAddress and paymentMethod may be null.
     */
    @Suppress("LongParameterList")
    fun navigateToAddShippingAddress(
        launchFrom: Fragment? = null,
        requestCode: Int,
        tsmEnumUserShippingUiOrigin: TsmEnumUserShippingUiOrigin,
        actionCode: Int,
        shippingAddress: ShippingAddress?,
        errors: Collection<ApiError>,
        paymentMethod: PaymentMethod?,
    )
}
