/*
 * Holds a transferred flag that starts false and that clearState sets back to false.
 */
package com.belrelia.sdk.ui.content.tickets.details.transferred.preview

import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.AppLiveData

class PreviewTransferResultViewModel : BaseViewModel() {

  val isTransferred: AppLiveData<Boolean> = AppLiveData(false)

  fun clearState() {
    isTransferred.value = false
  }
}
