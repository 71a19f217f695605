/*
 * Holds the donated charity shared between the donations fragment and its host activity.
 */
package com.belrelia.sdk.ui.content.tickets.details.donations

import com.belrelia.sdk.models.AXSCharity
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.AppLiveData

class DonationsSharedViewModel : BaseViewModel() {

    val donatedCharity = AppLiveData<AXSCharity?>(null)

}
