package com.galrotro.android.dayofevent.membershipcards

/**
 * What the membership card sheet reports. The SDK binds a stand-in that sends nothing.
 */
interface MembershipCardAnalytics {
    fun onCardShown(cardId: String) {}
}
