/*
 * Adapts SdkApi to the DayOfEventApi contract so the shared day-of-event repository can fetch
 * membership cards.
 */
package com.galrotro.android.dayofevent.repository.membershipcards

import com.galrotro.android.dayofevent.api.core.DayOfEventApi
import com.galrotro.android.dayofevent.membershipcards.api.model.MembershipCardsResponse
import com.galrotro.android.sdk.network.SdkApi
import io.reactivex.Single
import javax.inject.Inject

/**
 * One membership card from the API, by its id.
 */
class MembershipCardsApiService @Inject constructor(private val api: SdkApi) : DayOfEventApi<MembershipCardsResponse> {
    /**
     * The eventId argument is sent as the card id, and refreshCount is not used.
     */
    override fun response(eventId: String, refreshCount: Long?): Single<MembershipCardsResponse> = api.membershipCard(eventId)
}
