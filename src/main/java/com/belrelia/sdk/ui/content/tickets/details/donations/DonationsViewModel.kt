/*
 * Holds the state for donating to a charity for one order. The donations page URL and the order
 * are looked up once at construction, the user's charity choice is kept in selectedCharity, and
 * donate() sends a request for that order and charity while reporting progress through
 * donationProgress.
 */
package com.belrelia.sdk.ui.content.tickets.details.donations

import com.belrelia.sdk.models.AXSCharity
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.AppLiveData
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.usecases.user.tickets.FindOrderById
import com.belrelia.sdk.usecases.user.tickets.refund.GetDonationsPageUrl
import com.belrelia.sdk.usecases.user.tickets.refund.RequestDonation

class DonationsViewModel(
    orderId: String,
    findOrderById: FindOrderById,
    private val requestDonation: RequestDonation,
    getDonationsPageUrl: GetDonationsPageUrl,
) : BaseViewModel() {
    
    val selectedCharity = AppLiveData<AXSCharity?>(null)
    val donationProgress = LoadableLiveData<AXSCharity?>(null)
    val url: String
    val order: AXSOrder
    
    init {
        // Both lookups run synchronously during init, so url and order are set before any other
        // call.
        url = (getDonationsPageUrl(GetDonationsPageUrl.Request()).data as GetDonationsPageUrl.Response).url
        order = findOrderById(FindOrderById.Request(orderId)).data!!.order
    }
    
    fun selectCharity(charity: AXSCharity?) {
        selectedCharity.postValue(charity)
    }
    
    fun donate() {
        donationProgress.load(scope) {
            // With no charity selected, loading ends with null and no request is sent.
            val charity: AXSCharity = selectedCharity.value ?: return@load null
            val req = RequestDonation.Request(order, charity)
            val res = requestDonation(req)
            // Yields the charity only when the response carries data, so null means either nothing
            // was selected or the request returned no data.
            return@load charity.takeIf { res.data != null }
        }
    }
}
