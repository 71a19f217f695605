package com.galrotro.android.dayofevent.membershipcards.inject

import com.galrotro.android.dayofevent.membershipcards.MembershipCardComponent

/**
 * Hands the membership card sheet its component.
 */
interface MembershipCardHost {
    fun membershipCardComponent(): MembershipCardComponent
}
