/*
 * Chooses the legacy COVID agreement key for an order, passing Flash-system orders to
 * BuildCovidAgreementLegacyKey and giving an empty key for every other system.
 */
package com.belrelia.sdk.usecases.user.covid.keys.order

import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.user.covid.keys.BuildCovidAgreementLegacyKey

class BuildCovidAgreementLegacyKeyForOrder(
  private val buildCovidAgreementLegacyKey: BuildCovidAgreementLegacyKey
) : SyncUseCase<BuildCovidAgreementLegacyKeyForOrder.Request,
  BuildCovidAgreementLegacyKeyForOrder.Response>() {

  override fun execute(request: Request): UseCase.Result<Response> {
    val response = Response(
      key = request.order.run {
        if (system == AXSOrder.System.Flash) {
          // As in the non-legacy version, memberId must be non-null and the result's data must be
          // present; if either is null, the !! operators throw a NullPointerException.
          buildCovidAgreementLegacyKey.invoke(
            BuildCovidAgreementLegacyKey.Request(
              memberId = memberId!!,
              region = region
            )
          ).data!!.key
        } else {
          ""
        }
      }
    )
    return UseCase.Result(response)
  }

  data class Request(
    val order: AXSOrder
  )

  data class Response(
    val key: String
  )
}
