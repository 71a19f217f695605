package com.galrotro.android.dayofevent.membershipcards

import com.galrotro.android.dayofevent.membershipcards.api.model.MembershipCardsResponse

/**
 * The membership card sheet's state: which card, and what is known of it.
 */
data class MembershipCardState(
    val cardId: String,
    val card: MembershipCardsResponse? = null,
    val loading: Boolean = true,
    val error: Throwable? = null,
)
