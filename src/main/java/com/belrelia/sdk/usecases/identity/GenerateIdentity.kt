/*
 * Builds a new AXSIdentity synchronously from the device info and short client id supplied at
 * construction; the empty Request carries no input.
 */
package com.belrelia.sdk.usecases.identity

import com.belrelia.sdk.models.AXSDeviceInfo
import com.belrelia.sdk.models.AXSIdentity
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase
import java.util.UUID

class GenerateIdentity(
    private val shortClientId: Int,
    private val device: AXSDeviceInfo
) : SyncUseCase<GenerateIdentity.Request, GenerateIdentity.Response>() {

    class Request

    data class Response(
        val identity: AXSIdentity
    )

    override fun execute(request: Request): Result<Response> {

        /**
         * The client id is "A-" plus a random UUID, so each call gives a different identity. A
         * null versionName becomes an empty string, and shortClientId becomes its decimal text, so
         * 42 becomes "42".
         */
        return Result(data = Response(identity = AXSIdentity(
            clientId = "A-${UUID.randomUUID()}",
            deviceId = device.name,
            platform = device.os,
            deviceType = device.type,
            appVersion = device.versionName ?: "",
            device = device.networkCarrier,
            shortClientId = shortClientId.toString()
        )))
    }
}
