/*
 * Chooses the COVID agreement key for an order: Flash-system orders get a member-and-region key
 * from the injected BuildCovidAgreementKey, and every other order uses its event id.
 */
package com.belrelia.sdk.usecases.user.covid.keys.order

import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.user.covid.keys.BuildCovidAgreementKey

class BuildCovidAgreementKeyForOrder(
  private val buildCovidAgreementKey: BuildCovidAgreementKey
) : SyncUseCase<BuildCovidAgreementKeyForOrder.Request,
  BuildCovidAgreementKeyForOrder.Response>() {

  override fun execute(request: Request): UseCase.Result<Response> {
    val response = Response(
      key = request.order.run {
        // A Flash order must carry a non-null memberId, and the delegate's result must hold data;
        // if either is null, the !! operators throw a NullPointerException.
        if (system == AXSOrder.System.Flash) {
          buildCovidAgreementKey.invoke(
            BuildCovidAgreementKey.Request(
              memberId = memberId!!,
              region = region
            )
          ).data!!.key
        } else {
          event.id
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
