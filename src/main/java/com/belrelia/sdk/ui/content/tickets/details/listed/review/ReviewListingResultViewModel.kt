/*
 * Holds a shared isRetracted flag that starts false, is set true after a successful retract, and
 * is reset by clearState.
 */
package com.belrelia.sdk.ui.content.tickets.details.listed.review

import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.AppLiveData

class ReviewListingResultViewModel: BaseViewModel() {

    val isRetracted = AppLiveData<Boolean>(initialValue = false)

    fun clearState() {
        isRetracted.value = false
    }
}
