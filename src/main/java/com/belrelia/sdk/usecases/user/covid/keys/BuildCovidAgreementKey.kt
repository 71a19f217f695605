/*
 * Builds a COVID agreement key for a member in a region, adding the client identifier given at
 * construction so the same member and region give a different key per client.
 */
package com.belrelia.sdk.usecases.user.covid.keys

import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

class BuildCovidAgreementKey(
  private val clientId: String
) : SyncUseCase<BuildCovidAgreementKey.Request, BuildCovidAgreementKey.Response>() {

  override fun execute(request: Request): UseCase.Result<Response> {

    // The parts are joined with hyphens: memberId 42, regionId 7 and clientId "app" give
    // "42-7-app".
    val agreementKey = "${request.memberId}-${request.region.regionId}-$clientId"
    return UseCase.Result(
      Response(key = agreementKey)
    )
  }

  data class Request(
    val memberId: Long,
    val region: AXSRegionData
  )

  data class Response(
    val key: String
  )
}
