/*
 * Declares navigation to the payment-method screen. The call passes an AddEditMode, an optional
 * PaymentMethod, a request code, ApiErrors and three tracker UI-origin enums.
 */
package com.galrotro.contract.navigation

import androidx.fragment.app.Fragment
import com.galrotro.android.contract.AddEditMode
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.java.tracker.TsmEnumUserPaymentEditUiOrigin
import com.galrotro.java.tracker.TsmEnumUserPaymentInfoUiOrigin
import com.galrotro.java.tracker.TsmEnumUserPaymentUiOrigin

interface PaymentMethodsNavigable {
    /**
     * eventId is a String here but a Long in the promo-code and checkout calls, so callers may
     * need to convert it. When launchFrom is left at its null default, the later arguments are
     * passed by name.
     */
    @Suppress("LongParameterList")
    fun navigateToAddPaymentMethod(
        launchFrom: Fragment? = null,
        requestCode: Int,
        clickId: Long?,
        eventId: String,
        tsmEnumUserPaymentUiOrigin: TsmEnumUserPaymentUiOrigin,
        tsmEnumUserPaymentInfoUiOrigin: TsmEnumUserPaymentInfoUiOrigin,
        tsmEnumUserPaymentEditUiOrigin: TsmEnumUserPaymentEditUiOrigin,
        addEditMode: AddEditMode,
        paymentMethod: PaymentMethod?,
        errors: Collection<ApiError>,
    )
}
