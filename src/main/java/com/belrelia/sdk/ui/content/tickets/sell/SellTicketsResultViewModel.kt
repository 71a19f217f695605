/*
 * Holds two boolean results, both created with false; clearState sets both back to false so a new
 * flow starts without earlier values.
 */
package com.belrelia.sdk.ui.content.tickets.sell

import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.AppLiveData

class SellTicketsResultViewModel : BaseViewModel() {
    val isSold = AppLiveData(false)
    val isConversionInProgress = AppLiveData(false)
    
    fun clearState() {
        isSold.value = false
        isConversionInProgress.value = false
    }
}
