/*
 * Holds the settlement id of a newly added card for observers. notifyCardAdded sets it, and
 * clearNotification resets it to null.
 */
package com.belrelia.sdk.ui.content.tickets.sell.cards

import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.AppLiveData

internal class CreditCardsSharedViewModel : BaseViewModel() {

    val cardAddedSettlementId = AppLiveData<String?>(null)

    fun notifyCardAdded(settlementId:String){
        cardAddedSettlementId.setValue(settlementId)
    }
    fun clearNotification(){
        cardAddedSettlementId.setValue(null)
    }

}
