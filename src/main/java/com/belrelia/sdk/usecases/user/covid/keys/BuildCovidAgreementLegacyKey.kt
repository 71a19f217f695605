/*
 * Builds the legacy COVID agreement key for a member and region, which unlike
 * BuildCovidAgreementKey has no client identifier.
 */
package com.belrelia.sdk.usecases.user.covid.keys

import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

class BuildCovidAgreementLegacyKey : SyncUseCase<BuildCovidAgreementLegacyKey.Request,
  BuildCovidAgreementLegacyKey.Response>() {

  override fun execute(request: Request): UseCase.Result<Response> {

    // The parts are joined with hyphens: memberId 42 with regionId 7 gives "42-7".
    val agreementKey = "${request.memberId}-${request.region.regionId}"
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
