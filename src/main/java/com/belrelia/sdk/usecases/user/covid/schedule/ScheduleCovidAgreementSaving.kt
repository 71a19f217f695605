/*
 * Declares only the request and response shapes for scheduling a COVID agreement save, and leaves
 * execute to subclasses.
 */
package com.belrelia.sdk.usecases.user.covid.schedule

import com.belrelia.sdk.usecases.base.SyncUseCase

abstract class ScheduleCovidAgreementSaving :
    SyncUseCase<ScheduleCovidAgreementSaving.Request, ScheduleCovidAgreementSaving.Response>() {
    data class Request(
        val key: String,
        val regionId: String,
        val timestamp: Long,
    )

    class Response
}
