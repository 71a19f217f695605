/*
 * Loads the credit cards of an order's member and exposes them, along with the current selection,
 * through cards. The order is looked up once, at construction. reload fetches the cards again and
 * can move a given card to the front. selectCard changes only the selection.
 */
package com.belrelia.sdk.ui.content.tickets.sell.cards

import com.belrelia.sdk.models.AXSCreditCard
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.ui.base.utils.LoadableLiveDataState
import com.belrelia.sdk.ui.content.tickets.sell.SellOptions
import com.belrelia.sdk.usecases.user.bank.GetCreditCards
import com.belrelia.sdk.usecases.user.flash.GetDefaultFlashUser
import com.belrelia.sdk.usecases.user.tickets.FindOrderById

internal class ChooseCreditCardViewModel (
    orderId: String,
    val sellOptions: SellOptions,
    val ticketsIds: List<String>,

    private val getCreditCards: GetCreditCards,
    private val getDefaultFlashUser: GetDefaultFlashUser,
    findOrderById: FindOrderById
) : BaseViewModel() {

    data class CardsData(
        val cards: List<AXSCreditCard>,
        var selectedCard: AXSCreditCard?
    )

    val cards = LoadableLiveData<CardsData>(null)

    /**
     * Resolved once, while the view model is built. Every reload reuses this order for its member
     * id and region.
     */
    val order: AXSOrder = findOrderById(FindOrderById.Request(orderId)).data!!.order

    /**
     * This runs after cards and order are initialized, because property initializers and init
     * blocks run in the order they are written.
     */
    init {
        reload()
    }

    /**
     * The block returns null, leaving no CardsData, if it finds no member id, no response data or
     * no card list.
     */
    fun reload(selectedCardSettlementId: String? = null) = cards.load(scope) {
        // If the order has no member id, the member id of the default flash user is used instead.
        val memberId = order.memberId ?: getDefaultFlashUser(GetDefaultFlashUser.Request()).data?.user?.memberId
        memberId ?: return@load null
        val result = getCreditCards(GetCreditCards.Request(memberId, order.region)).data ?: return@load null
        val cards = result.cards?.toMutableList() ?: return@load null
        // For example, with cards [A, B, C] and the id of C, the list becomes [C, A, B] and C is
        // selected. With a null or unmatched id, the order stays the same and A is selected. With
        // an empty list, the selection is null.
        val selectedCard = getCardBySettlementId(cards, selectedCardSettlementId)
        // The requested card is moved to the top of the list
        if (selectedCard != null) {
            if (cards.remove(selectedCard)) {
                cards.add(0, selectedCard)
            }
        }
        CardsData(cards, selectedCard ?: cards.firstOrNull())
    }

    /**
     * This copies the current data with the new card as the selection and keeps the card order. If
     * nothing is loaded, the new state holds null.
     */
    fun selectCard(card: AXSCreditCard) { cards.value = LoadableLiveDataState(cards.data?.copy(selectedCard = card)) }

    /**
     * The settlement id is compared with each card's id field.
     */
    private fun getCardBySettlementId(cards: List<AXSCreditCard>, settlementId: String?): AXSCreditCard? {
        settlementId ?: return null
        return cards.firstOrNull { it.id == settlementId }
    }
}
