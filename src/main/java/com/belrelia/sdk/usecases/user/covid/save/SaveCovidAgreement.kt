/*
 * Records a newly accepted COVID agreement on the current user's profile. It loads the profile and
 * appends a CovidNoticeAcceptedInfo made from the request's key, timestamp and region id. It then
 * schedules the backend save, stores the updated profile locally and returns it. Scheduling always
 * runs before the local store, and the results of both calls are ignored.
 */
package com.belrelia.sdk.usecases.user.covid.save

import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.models.AXSUserProfile
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.user.covid.schedule.ScheduleCovidAgreementSaving
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile
import com.belrelia.sdk.usecases.user.profile.StoreUserProfile

/**
 *      Use case to save user accepted covid event agreement to backend
 */

class SaveCovidAgreement(
    private val getCurrentUserProfile: GetCurrentUserProfile,
    private val storeUserProfile: StoreUserProfile,
    private val scheduleCovidAgreementSaving: ScheduleCovidAgreementSaving
) : SyncUseCase<SaveCovidAgreement.Request, SaveCovidAgreement.Response>() {

    override fun execute(request: Request): UseCase.Result<Response> {
        val profileResult = getCurrentUserProfile.invoke(GetCurrentUserProfile.Request())
        val data = profileResult.data
        // With no profile, the lookup's error is returned and nothing is scheduled or stored.
        val profile = data?.profile
            ?: return UseCase.Result(error = profileResult.error)
        // The list is copied before appending, so the loaded profile stays unchanged. An entry
        // with the same key is not replaced, so repeated calls add duplicate entries.
        val changedCovidNotices = profile.covidNoticeAcceptedEvents.toMutableList().apply {
            add(
                AXSUserProfile.CovidNoticeAcceptedInfo(
                    key = request.key,
                    timestamp = request.timestamp,
                    regionId = request.region.regionId
                )
            )
        }
        // copy yields a new profile that differs from the loaded one only in its event list.
        val changedProfile = profile.copy(
            covidNoticeAcceptedEvents = changedCovidNotices
        )
        scheduleCovidAgreementSaving.invoke(
            ScheduleCovidAgreementSaving.Request(
                key = request.key,
                timestamp = request.timestamp,
                regionId = request.region.regionId
            )
        )
        storeUserProfile.invoke(
            StoreUserProfile.Request(profile = changedProfile)
        )
        return UseCase.Result(
            data = Response(
                profile = changedProfile
            )
        )
    }

    data class Request(
        val key: String,
        val region: AXSRegionData,
        val timestamp: Long
    )

    data class Response(
        val profile: AXSUserProfile
    )
}
