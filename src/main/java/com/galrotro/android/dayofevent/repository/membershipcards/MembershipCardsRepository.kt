/*
 * Declares the membership-cards repository as a day-of-event repository typed to the membership
 * cards response.
 */
package com.galrotro.android.dayofevent.repository.membershipcards

import com.galrotro.android.dayofevent.membershipcards.api.model.MembershipCardsResponse
import com.galrotro.android.dayofevent.repository.shared.DayOfEventRepository

interface MembershipCardsRepository : DayOfEventRepository<MembershipCardsResponse>
