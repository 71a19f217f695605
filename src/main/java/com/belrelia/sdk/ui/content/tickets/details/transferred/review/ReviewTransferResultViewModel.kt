/*
 * Holds a revocation flag that starts false; the review screen sets it to true, and clearState
 * resets it to false.
 */
package com.belrelia.sdk.ui.content.tickets.details.transferred.review

import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.AppLiveData

internal class ReviewTransferResultViewModel : BaseViewModel() {

    val isRevoked = AppLiveData(false)

    fun clearState() {
        isRevoked.value = false
    }
}
